/*
 * Base fragment that fills its root LinearLayout with an image grid of a category's subcategories.
 * Each image cell is tagged with its Rubro and wired to the subclass's click listener.
 * cargarRubros replaces the root's children on each call and records the category code, which
 * getRubroID reads back. When attached, a missing category or subcategory list shows the host's
 * no-connection screen instead.
 */
package com.selbezo.interfaces;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.entities.Rubro;
import com.selbezo.frontend.ActivityMainRedesign;
import com.selbezo.utils.CenterBottomImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class ActivityMainFragment extends Fragment {

    /**
     * Stays "-1" until cargarRubros receives a category.
     */
    private String rubroID="-1";

    public abstract View.OnClickListener getOnClickListener();

    public String getRubroID(){
        return this.rubroID;
    }

    // Arma una grilla de 3x3 con las imágenes de los subrubros del rubro recibido
    public void cargarRubros(Rubro rubro){
        // llparams gives each row equal weight; llparamsPadre, shared by every cell, adds a
        // 5-pixel margin.
        LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        LinearLayout.LayoutParams llparamsPadre = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        llparamsPadre.setMargins(5,5,5,5);

        LinearLayout llPadre = new LinearLayout(getContext());
        llPadre.setLayoutParams(llparams);
        llPadre.setPaddingRelative(5,5,5,5);
        llPadre.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_fondo_toolbar));
        llPadre.setOrientation(LinearLayout.VERTICAL);

        // Requires the host activity to be ActivityMainRedesign.
        if((rubro == null || rubro.getRubros() == null) && getActivity() != null) {
                ((ActivityMainRedesign) getActivity()).toggleNoConnectionScreen(true, true, null, null);
            return;
        }

        rubroID=rubro.getCodRubro();
        // Row i covers indices i*3 to i*3+2, with x counting its three slots. Indices past the
        // list end and null entries add no cell, so a list of 7 gives rows of 3, 3 and 1, and
        // entries beyond the ninth are not shown.
        for (int i=0;i<3;i++){
            LinearLayout llTemp = new LinearLayout(getContext());
            llTemp.setLayoutParams(llparams);
            llTemp.setOrientation(LinearLayout.HORIZONTAL);
            int x = 0;
            for ( int j=(i * 3); x < 3;j++){
                if(rubro.getRubros() != null && j<rubro.getRubros().size()) {
                    Rubro r = (Rubro) rubro.getRubros().get(j);
                    if (r == null) {
                        x++;
                        continue;
                    }
                    LinearLayout finalRubro = new LinearLayout(getContext());
                    CenterBottomImageView ivRubro = new CenterBottomImageView(getContext());
                    finalRubro.addView(ivRubro);
                    finalRubro.setLayoutParams(llparamsPadre);
                    ivRubro.setScaleType(ImageView.ScaleType.MATRIX);
                    // The tag carries the Rubro so the click listener can read it from the tapped
                    // view.
                    finalRubro.setOnClickListener(getOnClickListener());
                    finalRubro.setTag(r);

                    RequestBuilder<Drawable> request = Glide.with(
                            getContext()).load(r.getUrlImagen());

                    // Images are cached on disk as decoded resources but bypass the memory cache,
                    // showing a progress drawable while loading.
                    request.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(true)
                            .placeholder(R.drawable.progress)
                            .into(ivRubro);
                    llTemp.addView(finalRubro);
                }
                x++;
            }
            llPadre.addView(llTemp);
        }
        ((LinearLayout)getView()).removeAllViews();
        ((LinearLayout) getView()).addView(llPadre);
    }
}

/*
 * A RecyclerView adapter that shows Espacio items as suggestion cards, each with a title, a
 * formatted price and a Glide-loaded photo, and reports card taps to a listener. updateData swaps
 * the backing list and redraws every row. getItemCount caps the visible rows to a multiple of
 * three once there are more than three items. Stable ids come from the product code hash, so
 * RecyclerView can match rows across full refreshes.
 */
package com.selbezo.frontend.adapters.home;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.Espacio;
import com.selbezo.utils.AndroidUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class AdapterHomeHistoric extends RecyclerView.Adapter<AdapterHomeHistoric.ViewHolderSuggestions> {

    /**
     * Starts empty so counting and binding work before the first updateData; updateData then
     * stores the caller's list reference itself.
     */
    private List<Espacio> listProductos = new ArrayList<>();
    private final OnItemClickListener clickListener;

    public AdapterHomeHistoric(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
        // Stable ids must be turned on before the adapter is attached; with them,
        // notifyDataSetChanged can keep rows matched through getItemId.
        setHasStableIds(true);
    }

    public void updateData(List<Espacio> list) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null;
        // notifyDataSetChanged rebinds every visible row.
        this.listProductos = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolderSuggestions onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_suggestions, parent, false);
        return new ViewHolderSuggestions(view);
    }

    @Override
    public void onBindViewHolder(AdapterHomeHistoric.ViewHolderSuggestions holder, int position) {
        final Espacio espacio = listProductos.get(position);

        String nombre = espacio.publicacion.nombre;
        String precioFormateado = AndroidUtils.INSTANCE.getPriceFormat(espacio.publicacion.monedaSimbolo, espacio.publicacion.precio);
        // Stays empty when there are no photos, and that empty value picks the sin_imagen
        // placeholder below instead of the progress one.
        String imageUrl = "";

        if (espacio.publicacion.fotos != null && !espacio.publicacion.fotos.isEmpty())
            imageUrl = espacio.publicacion.fotos.get(0).trim();

        holder.title.setText(nombre);
        holder.price.setText(precioFormateado);

        Resources resources = holder.itemView.getResources();
        // Decode width is the fixed card width minus two small margins, clamped to at least 1 so
        // override never gets zero or negative; for example 120 px minus 2 × 8 px gives 104 px.
        int imageWidth = Math.max(
                1,
                resources.getDimensionPixelSize(R.dimen.item_suggestion_fixed_width)
                        - (resources.getDimensionPixelSize(R.dimen.margin_small) * 2)
        );
        // A positive layout height is used as is; match or wrap values are negative, so it falls
        // back to 112 dp in pixels, e.g. 224 px at density 2.0.
        int imageHeight = holder.photo.getLayoutParams() != null && holder.photo.getLayoutParams().height > 0
                ? holder.photo.getLayoutParams().height
                : (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        112f,
                        resources.getDisplayMetrics()
                );

        // RGB_565 uses half the memory per pixel of ARGB_8888, dontAnimate avoids a fade on
        // recycled rows, and sin_imagen covers both load errors and a null model.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(imageWidth, imageHeight)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .downsample(DownsampleStrategy.AT_MOST)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .placeholder(imageUrl.isEmpty() ? R.drawable.sin_imagen : R.drawable.progress)
                .error(R.drawable.sin_imagen)
                .fallback(R.drawable.sin_imagen);

        // Loading through the ImageView cancels any earlier request on a recycled holder;
        // thumbnail(0.25f) shows a quarter-size version first.
        Glide.with(holder.photo).load(imageUrl).thumbnail(0.25f).apply(options).into(holder.photo);

        // The lambda captures the Espacio bound here, and each rebind replaces the listener with
        // the one for the new item.
        holder.suggestionCardView.setOnClickListener(view -> {
            clickListener.onItemSuggestionClick(espacio);
        });
    }

    @Override
    public long getItemId(int position) {
        // A missing publicacion, a bad position or any other exception yields NO_ID, as does a
        // null product code.
        try {
            Espacio espacio = listProductos.get(position);
            if (espacio != null && espacio.publicacion.codProducto != null)
                return espacio.publicacion.codProducto.hashCode();
        } catch (Exception ignored) {
        }
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemCount() {
        if (listProductos == null)
            return 0;

        int totalItems = listProductos.size();
        // Up to three items all show; beyond that the remainder is dropped, e.g. 7 gives 6, 5
        // gives 3 and 9 stays 9.
        if (totalItems <= 3)
            return totalItems;

        int remainder = totalItems % 3;
        return totalItems - remainder;
    }

    /**
     * Caches the row's view lookups once per inflated layout so binding only sets values.
     */
    public static class ViewHolderSuggestions extends RecyclerView.ViewHolder {
        TextView title;
        TextView price;
        ImageView photo;
        Group containerData;
        CardView suggestionCardView;

        public ViewHolderSuggestions(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.textViewTitle);
            this.price = itemView.findViewById(R.id.textViewPrice);
            this.photo = itemView.findViewById(R.id.photoImageView);
            this.containerData = itemView.findViewById(R.id.groupData);

            this.suggestionCardView = itemView.findViewById(R.id.suggestionCardView);
        }
    }

    /**
     * Reads the full list, so it also resolves positions beyond the trimmed count and throws past
     * the list's end.
     */
    public Espacio getItem(int position) {
        return listProductos.get(position);
    }

    /**
     * Implemented by the owner screen to receive the Espacio whose card was tapped.
     */
    public interface OnItemClickListener {
        void onItemSuggestionClick(Espacio itemEspacio);
    }
}

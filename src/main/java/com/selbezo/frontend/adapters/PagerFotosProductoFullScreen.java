/*
 * Pages through a product's photos full screen, with one inflated page per entry in
 * producto.fotosProducto, each loaded into its ImageView by Glide as a bitmap. The page view
 * itself is the key object returned to the pager, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.selbezo.frontend.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.selbezo.R;
import com.selbezo.entities.ProductoLocal;
import com.bumptech.glide.Glide;

public class PagerFotosProductoFullScreen extends PagerAdapter {
    private final Context context;
    private final ProductoLocal producto;
    public PagerFotosProductoFullScreen(Context context, ProductoLocal producto) {
        this.context = context;
        this.producto = producto;
    }

    @Override
    public int getCount() {
        // The page count follows the size of the photo list at the time of the call.
        return producto.fotosProducto.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent, then added to the container by hand below.
        RelativeLayout view = (RelativeLayout) layoutInflater.inflate(R.layout.item_producto_full_screen, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.producto_full_screen_foto);
        Glide.with(context)
                .asBitmap()
                .load(producto.fotosProducto.get(position).url)
                .placeholder((producto.fotosProducto.get(position).url != null && !producto.fotosProducto.get(position).url.trim().isEmpty()) ? R.drawable.progress : R.drawable.sin_imagen)
                .into(imageView);

        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((RelativeLayout) object);
    }
}

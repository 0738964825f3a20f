/*
 * Binds a list of ProductoLocal to suggestion cards in a RecyclerView, each card showing name,
 * price and photo, and forwards card taps with the adapter's fixed SuggestionType. The list starts
 * empty and updateData replaces it wholesale, which redraws every row. onCreateViewHolder inflates
 * item_suggestions, ViewHolderSuggestions caches the card's views, and onBindViewHolder fills them
 * for each position.
 */
package com.selbezo.frontend.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.ProductoLocal;
import com.selbezo.utils.AndroidUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AdapterSuggestions extends RecyclerView.Adapter<AdapterSuggestions.ViewHolderSuggestions> {
    List<ProductoLocal> listProductos = new ArrayList<>();
    private final OnItemClickListener clickListener;
    /**
     * Set once per adapter and sent back on every click, so one listener can tell apart the
     * adapters it serves.
     */
    private final SuggestionType suggestionType;

    public AdapterSuggestions(OnItemClickListener clickListener, SuggestionType suggestionType) {
        this.clickListener = clickListener;
        this.suggestionType = suggestionType;
    }

    /**
     * Keeps the caller's list reference instead of copying it, and notifyDataSetChanged rebinds
     * every row. Null is accepted, since getItemCount treats it as empty.
     */
    public void updateData(List<ProductoLocal> listProductos) {
        this.listProductos = listProductos;
        notifyDataSetChanged();
    }

    public enum SuggestionType {
        relatedProducts,
        shopSuggestions
    }

    public interface OnItemClickListener {
        void onItemSuggestionClick(SuggestionType suggestionType, ProductoLocal selectedProductoLocal);
    }

    @Override
    public ViewHolderSuggestions onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_suggestions, null, false);

        return new ViewHolderSuggestions(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderSuggestions holder, int position) {
        ProductoLocal localData = listProductos.get(position);
        String price;
        String urlPhoto;

        holder.title.setText(localData.nombre);
        // Uses precioMinorista when it is above 0 and falls back to precio otherwise; for example,
        // precioMinorista 0 with precio 1500 shows the 1500 price.
        price = localData.precioMinorista > 0 ? AndroidUtils.INSTANCE.getPriceFormat(localData.monedaSimbolo, localData.precioMinorista) : AndroidUtils.INSTANCE.getPriceFormat(localData.monedaSimbolo, localData.precio);
        // A null foto becomes an empty string, which selects the sin_imagen placeholder; a
        // non-empty URL shows the progress drawable while the image loads.
        urlPhoto = localData.foto == null ? "" : localData.foto.trim();

        holder.price.setText(price);
        Glide.with(holder.itemView.getContext())
                .load(urlPhoto)
                .placeholder(urlPhoto != null && !urlPhoto.isEmpty() ? R.drawable.progress : R.drawable.sin_imagen)
                .into(holder.photo);

        // The lambda captures this row's item, so a tap reports the product bound at that moment.
        holder.suggestionCardView.setOnClickListener((view -> {
            clickListener.onItemSuggestionClick(suggestionType, localData);
        }));
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        if (listProductos == null || listProductos.isEmpty())
            return 0;
        else
            return listProductos.size();
    }

    public static class ViewHolderSuggestions extends RecyclerView.ViewHolder {
        TextView title;
        TextView price;
        ImageView photo;
        Group containerData;
        CardView suggestionCardView;

        public ViewHolderSuggestions(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.textViewTitle);
            price = (TextView) itemView.findViewById(R.id.textViewPrice);
            photo = (ImageView) itemView.findViewById(R.id.photoImageView);
            containerData = (Group) itemView.findViewById(R.id.groupData);
            suggestionCardView = itemView.findViewById(R.id.suggestionCardView);
        }
    }
}

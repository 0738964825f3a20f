/*
 * Shows search result photos as thumbnails, loading each Foto's url_thumb with Glide. A tap on any
 * thumbnail calls the single listener callback without saying which item was tapped. updateData
 * swaps in the given list and redraws, and a null list simply yields no rows.
 */
package com.selbezo.frontend.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.Foto;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearchResults extends RecyclerView.Adapter<AdapterSearchResults.ViewHolderSearchResults> {

    private List<Foto> list = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClicked();
    }

    public AdapterSearchResults(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Keeps the given list reference rather than copying it; null is allowed and counts as zero
     * items.
     */
    public void updateData(List<Foto> fotoList){
        list = fotoList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolderSearchResults onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout width and height declared on the item's root are
        // not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search,null,false);
        return new ViewHolderSearchResults(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderSearchResults holder, int position) {
        // Each bind sets the photo's click listener, so a recycled view always calls the same
        // callback.
        Glide.with(holder.itemView.getContext()).load(list.get(position).url_thumb).into(holder.photo);
        holder.photo.setOnClickListener(view -> listener.onItemClicked());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        if (list == null){
            return 0;
        }
        return list.size();
    }

    /**
     * Looks up the card's views once; this adapter binds only the photo.
     */
    public class ViewHolderSearchResults extends RecyclerView.ViewHolder {

        ImageView photo;
        TextView textTitle;
        TextView textViewSubtitle;
        TextView textViewPrecio;
        TextView textViewPrecioAnterior;
        TextView textViewDireccion;

        public ViewHolderSearchResults(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.imageViewCard);
            textTitle = itemView.findViewById(R.id.textViewTitle);
            textViewSubtitle = itemView.findViewById(R.id.textViewSubtitle);
            textViewPrecio = itemView.findViewById(R.id.textViewPrecio);
            textViewPrecioAnterior = itemView.findViewById(R.id.textViewPrecioAnterior);
            textViewDireccion = itemView.findViewById(R.id.textViewDireccion);
        }
    }
}

/*
 * Shows photos in a RecyclerView, loading each photo's thumbnail URL with Glide and reporting taps
 * through onPhotoClickListener. updateData swaps the whole list and redraws all rows.
 */
package com.selbezo.frontend.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.Foto;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AdapterFullscreenPhoto extends RecyclerView.Adapter<AdapterFullscreenPhoto.ViewHolderFullcreenPhoto> {

    /**
     * Replaced wholesale by updateData. It may become null, which getItemCount treats as empty.
     */
    List<Foto> list = new ArrayList<>();
    private onPhotoClickListener clickListener;

    public AdapterFullscreenPhoto(onPhotoClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void updateData(List<Foto> list){
        this.list = list;
        // notifyDataSetChanged rebinds every visible row, because no per-item changes are
        // computed.
        notifyDataSetChanged();
    }
    @Override
    public AdapterFullscreenPhoto.ViewHolderFullcreenPhoto onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( parent.getContext() ).inflate(R.layout.item_fullscreen_photo,null,false);

        return new ViewHolderFullcreenPhoto(view);
    }

    @Override
    public void onBindViewHolder(AdapterFullscreenPhoto.ViewHolderFullcreenPhoto holder, int position) {

        String imageUrl = list.get(position).url_thumb;

        Glide.with(holder.itemView.getContext()).load(imageUrl).into(holder.photo);

        // The click passes back the same thumbnail URL that was loaded, not the Foto object.
        holder.photo.setOnClickListener(v -> clickListener.onPhotoItemClicked(imageUrl));
    }

    @Override
    public int getItemCount() {
        if(list==null)
            return 0;
        return list.size();
    }

    public static class ViewHolderFullcreenPhoto extends RecyclerView.ViewHolder{

        ImageView photo;

        public ViewHolderFullcreenPhoto(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.imageViewPhoto);
        }
    }

    /**
     * Implemented by the owner to react to a tapped photo; it receives the thumbnail URL.
     */
    public interface onPhotoClickListener{
        void onPhotoItemClicked(String photo);
    }
}

/*
 * Feeds a media gallery: updateData flattens at most one video and the photo list into a single
 * item list, with the video always first, and onBindViewHolder loads each item's image with Glide.
 * Video items show a play overlay and report their URL on tap; photo items report their index
 * within the photo list, not their adapter position. When the gallery has exactly one item its
 * image is widened to the screen width; otherwise the width from the layout is restored.
 */
package com.selbezo.frontend.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.Foto;
import com.selbezo.entities.Video;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class AdapterPhotoDetail extends RecyclerView.Adapter<AdapterPhotoDetail.ViewHolderPhotoDetail> {

    /**
     * Tap callbacks; photo indices count only photos, so with a video first, adapter position 2
     * reports photo index 1.
     */
    public interface OnItemClickListener {
        void onPhotoItemClick(int photoIndex);
        void onVideoItemClick(String videoUrl);
    }

    /**
     * One gallery entry: for videos only thumbnailUrl and videoUrl are set, for photos only photo
     * and photoIndex.
     */
    private static class Item {
        boolean isVideo;
        String thumbnailUrl;
        Foto photo;
        int photoIndex;
        String videoUrl;

        static Item photoItem(Foto photo, int photoIndex){
            Item item = new Item();
            item.isVideo = false;
            item.photo = photo;
            item.photoIndex = photoIndex;
            return item;
        }

        static Item videoItem(String thumbnailUrl, String videoUrl){
            Item item = new Item();
            item.isVideo = true;
            item.thumbnailUrl = thumbnailUrl;
            item.videoUrl = videoUrl;
            return item;
        }
    }

    /**
     * Owned by the adapter and rebuilt in place by updateData.
     */
    private final List<Item> items = new ArrayList<>();
    private OnItemClickListener clickListener;

    public AdapterPhotoDetail(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Photos only, with no video entry.
     */
    public void updateData(List<Foto> list){
        updateData(list, null);
    }

    public void updateData(List<Foto> list, List<Video> videoList){
        // Clearing first means each call replaces the whole gallery.
        items.clear();

        // El video siempre va antes que las fotos
        if (videoList != null) {
            // Takes only the first non-null video that has a usable URL, preferring playbackUrl,
            // then streamUrl, then embedUrl; later videos are skipped. An empty thumbnail URL
            // becomes null.
            for (Video video : videoList) {
                if (video == null) {
                    continue;
                }

                final String thumbnailUrl = !TextUtils.isEmpty(video.thumbnailUrl) ? video.thumbnailUrl : null;
                final String playbackUrl = !TextUtils.isEmpty(video.playbackUrl)
                        ? video.playbackUrl
                        : (!TextUtils.isEmpty(video.streamUrl) ? video.streamUrl : video.embedUrl);

                if (!TextUtils.isEmpty(playbackUrl)) {
                    items.add(Item.videoItem(thumbnailUrl, playbackUrl));
                    break;
                }
            }
        }

        // Each photo keeps its position in the given list as photoIndex, whether or not a video
        // precedes it.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                items.add(Item.photoItem(list.get(i), i));
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolderPhotoDetail onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_detail, parent, false);
        return new ViewHolderPhotoDetail(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolderPhotoDetail holder, int position) {
        Context context = holder.itemView.getContext();

        // Si hay un solo elemento, la foto ocupa todo el ancho de la pantalla.
        if (items.size() == 1) {
            // Reads the full display size and sets the image width to its x value.
            WindowManager window = (WindowManager) context.getSystemService(Activity.WINDOW_SERVICE);
            Display display = window.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);

            ViewGroup.LayoutParams layoutParams = holder.photo.getLayoutParams();
            layoutParams.width = point.x;
            holder.photo.setLayoutParams(layoutParams);
        } else if (holder.photo.getLayoutParams().width != holder.defaultPhotoWidth) {
            ViewGroup.LayoutParams layoutParams = holder.photo.getLayoutParams();
            layoutParams.width = holder.defaultPhotoWidth;
            holder.photo.setLayoutParams(layoutParams);
        }
        Item item = items.get(position);
        String imageUrl;
        if (item.isVideo){
            imageUrl = item.thumbnailUrl;
        } else {
            // Photos prefer the thumbnail URL and fall back to the full URL when the thumbnail is
            // empty; a missing photo gives a null URL.
            imageUrl = item.photo != null
                    ? (!TextUtils.isEmpty(item.photo.url_thumb) ? item.photo.url_thumb : item.photo.url)
                    : null;
        }

        // Video thumbnails are cropped to fill the view, while photos are scaled to fit inside it.
        if (item.isVideo) {
            Glide.with(holder.itemView.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.progress)
                    .centerCrop()
                    .into(holder.photo);
        } else {
            Glide.with(holder.itemView.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.progress)
                    .fitCenter()
                    .into(holder.photo);
        }

        holder.playOverlay.setVisibility(item.isVideo ? View.VISIBLE : View.GONE);

        // The lambda captures this bind's item, so a tap reports the data the row was last bound
        // with; with no listener, taps are ignored.
        holder.photo.setOnClickListener(view -> {
            if (clickListener == null) {
                return;
            }
            if (item.isVideo) {
                clickListener.onVideoItemClick(item.videoUrl);
            } else {
                clickListener.onPhotoItemClick(item.photoIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolderPhotoDetail extends RecyclerView.ViewHolder {
        AppCompatImageView photo;
        View playOverlay;
        int defaultPhotoWidth;

        public ViewHolderPhotoDetail(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.imageViewDetail);
            // Captured once from the inflated layout, before any bind changes it, as the width to
            // restore later.
            defaultPhotoWidth = photo.getLayoutParams().width;
            playOverlay = itemView.findViewById(R.id.imageViewPlayOverlay);
        }


    }
}

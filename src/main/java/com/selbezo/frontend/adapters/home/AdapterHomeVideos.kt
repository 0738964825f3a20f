/*
 * Shows a strip of muted, looping video previews, in which each holder owns at most one ExoPlayer
 * that is rebuilt only when its stream URL changes. The adapter keeps a set of live holders so
 * that pauseAll and releaseAll can reach every player. It pauses and resumes playback as views
 * detach and attach, and frees a holder's player when RecyclerView recycles it. A thumbnail is
 * drawn with Glide on every bind and hidden once a player is attached.
 */
package com.selbezo.frontend.adapters.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The callback receives the adapter position captured at bind time along with the item.
 */
class AdapterHomeVideos(
    private val onItemClick: (position: Int, item: VideoDisplayItem) -> Unit
) : RecyclerView.Adapter<AdapterHomeVideos.VideoVH>() {

    private val items = mutableListOf<VideoDisplayItem>()
    /**
     * Holders are added at creation and on each bind and removed on recycle; only pauseAll and
     * releaseAll read the set.
     */
    private val holders = mutableSetOf<VideoVH>()

    fun updateData(newItems: List<VideoDisplayItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    class VideoVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val img: ImageView = itemView.findViewById(R.id.imgThumb)
        private val title: TextView = itemView.findViewById(R.id.txtTitle)
        private val playerView: PlayerView = itemView.findViewById(R.id.playerView)

        /**
         * Owned by this holder; release() must run before it is replaced or discarded.
         */
        private var player: ExoPlayer? = null
        /**
         * The URL the current player was built for, which lets bind skip rebuilding when the same
         * item is bound again.
         */
        private var currentUrl: String? = null

        fun bind(item: VideoDisplayItem) {
            title.text = item.title ?: ""

            // Mostrar thumbnail por defecto
            img.visibility = View.VISIBLE
            Glide.with(itemView.context)
                .load(item.thumbnailUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(img)

            // Configurar PlayerView y ExoPlayer
            val streamUrl = item.streamUrl
            // Without a stream, only the thumbnail is shown and currentUrl is cleared, so a later
            // bind with any URL builds a new player.
            if (streamUrl.isNullOrBlank()) {
                // Si no hay streamUrl, desvincular el player de la vista
                playerView.player = null
                currentUrl = null
                return
            }

            if (currentUrl != streamUrl) {
                // Frees any previous player before building one for the new URL.
                release()
                currentUrl = streamUrl
                val exo = ExoPlayer.Builder(itemView.context)
                    .setMediaSourceFactory(DefaultMediaSourceFactory(itemView.context))
                    .build().apply {

                        val pv = playerView
                        pv.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                        playerView.player = this
                        repeatMode = Player.REPEAT_MODE_ALL
                        // The preview is muted, loops and starts on its own once prepare has
                        // buffered enough.
                        volume = 0f
                        setMediaItem(MediaItem.fromUri(streamUrl))
                        prepare()
                        addListener(object : Player.Listener {})
                        playWhenReady = true
                    }
                player = exo
                // Posted so the thumbnail is hidden after the view has taken the new player.
                playerView.post { img.visibility = View.GONE }
            } else {
                val pv = playerView
                pv.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                playerView.player = player
                // For the same URL, the existing player is reattached and the thumbnail stays
                // visible until it is actually playing.
                img.visibility = if (player?.isPlaying == true) View.GONE else View.VISIBLE
            }
        }

        /**
         * Also clears currentUrl, so the next bind always creates a fresh player.
         */
        fun release() {
            playerView.player = null
            player?.release()
            player = null
            currentUrl = null
        }

        fun pause() { player?.playWhenReady = false }
        fun resume() { player?.playWhenReady = true }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoVH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_home_video, parent, false)
        val screenW = parent.resources.displayMetrics.widthPixels
        // Each card takes the screen width divided by 2.5; on a 1080 px screen itemW is 432, and
        // the video box below is 570 px tall (432 × 1.32 = 570.24, truncated).
        val itemW = (screenW / 2.5f).toInt()   // ajustá 2.2f~2.8f a gusto
        val lp = v.layoutParams ?: ViewGroup.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.width = itemW
        v.layoutParams = lp

        // ▶ Ajustar también el contenedor de video y el textview
        val videoContainer: View = v.findViewById(R.id.videoContainer)
        val txtTitle: View = v.findViewById(R.id.txtTitle)

        // calcula altura del video (1.32 * itemW)
        val videoH = (itemW * 1.32f).toInt()

        // The container fills the card width and gets the fixed computed height.
        val lpVideo = videoContainer.layoutParams ?: ViewGroup.LayoutParams(itemW, videoH)
        lpVideo.width = ViewGroup.LayoutParams.MATCH_PARENT      // ocupar todo el ancho del item
        lpVideo.height = videoH
        videoContainer.layoutParams = lpVideo

        val lpTitle = txtTitle.layoutParams ?: ViewGroup.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT)
        lpTitle.width = ViewGroup.LayoutParams.MATCH_PARENT     // ocupar todo el ancho del item
        txtTitle.layoutParams = lpTitle

        // Registered at creation, so pauseAll reaches holders even before they are bound.
        return VideoVH(v).also { holders.add(it) }
    }

    override fun onBindViewHolder(holder: VideoVH, position: Int) {
        val item = items[position]
        // Added again on bind because onViewRecycled removes it; the set ignores duplicates.
        holders.add(holder)
        holder.bind(item)
        holder.itemView.setOnClickListener { onItemClick(position, item) }
    }

    override fun getItemCount() = items.size

    /**
     * Recycling releases the player, so a reused holder always builds a new one on its next bind.
     */
    override fun onViewRecycled(holder: VideoVH) {
        super.onViewRecycled(holder)
        holder.release()
        holders.remove(holder)
    }

    /**
     * Detach pauses and attach resumes, so only holders attached to the window keep playing.
     */
    override fun onViewDetachedFromWindow(holder: VideoVH) {
        super.onViewDetachedFromWindow(holder)
        holder.pause()
    }

    override fun onViewAttachedToWindow(holder: VideoVH) {
        super.onViewAttachedToWindow(holder)
        holder.resume()
    }

    /**
     * pauseAll keeps players and their URLs; releaseAll frees every player and empties the set,
     * after which holders rebuild their players on the next bind.
     */
    fun pauseAll() { try { holders.forEach { it.pause() } } catch (_: Exception) {} }
    fun releaseAll() { try { holders.forEach { it.release() }; holders.clear() } catch (_: Exception) {} }
}

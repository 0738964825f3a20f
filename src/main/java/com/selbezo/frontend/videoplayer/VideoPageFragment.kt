package com.selbezo.frontend.videoplayer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.selbezo.R
import com.selbezo.frontend.ActivityTabsDetalle
import com.selbezo.responses.Response
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.bumptech.glide.Glide
import retrofit2.Call
import retrofit2.Callback

/**
 * Each instance is one page of the video feed pager. It owns its own ExoPlayer from onViewCreated
 * to onDestroyView, and it plays only while it is the pager's current item.
 */
@OptIn(UnstableApi::class)
class VideoPageFragment : Fragment() {
    private var playerView: PlayerView? = null
    private var exoPlayer: ExoPlayer? = null
    // Product UI
    private var cardView: View? = null
    private var imgProduct: ImageView? = null
    private var txtName: TextView? = null
    private var txtDesc: TextView? = null
    private var txtPrice: TextView? = null
    private var imgFavorite: ImageView? = null
    // Mute toggle UI (top-right)
    private var imgMuteToggle: ImageView? = null
    private var productIdArg: String? = null
    private var localIdArg: String? = null
    private var isFavorite: Boolean = false
    private var isMuted: Boolean = false
    // Set once an error has triggered a re-prepare; cleared when playback becomes ready or on resume.
    private var errorRetried: Boolean = false

    // Guardamos el índice de la página para comparar
    private var pagePosition: Int = -1

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_URL = "arg_url"
        private const val ARG_PRODUCT_IMAGE = "arg_product_image"
        private const val ARG_PRODUCT_NAME = "arg_product_name"
        private const val ARG_PRODUCT_DESC = "arg_product_desc"
        private const val ARG_PRODUCT_PRICE = "arg_product_price"
        private const val ARG_PRODUCT_ID = "arg_product_id"
        private const val ARG_LOCAL_ID = "arg_local_id"
        private const val ARG_IS_FAVORITE = "arg_is_favorite"
        private const val ARG_POSITION = "arg_position"

        fun newInstance(
            title: String,
            url: String,
            productImage: String?,
            productName: String?,
            productDesc: String?,
            productPrice: Double?,
            productId: String?,
            localId: String?,
            isFavorite: Boolean,
            position: Int
        ): VideoPageFragment {
            val fragment = VideoPageFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_URL, url)
            args.putString(ARG_PRODUCT_IMAGE, productImage)
            args.putString(ARG_PRODUCT_NAME, productName)
            args.putString(ARG_PRODUCT_DESC, productDesc)
            // The price is omitted rather than stored as null, because the reader treats an absent
            // key as no price.
            if (productPrice != null) args.putDouble(ARG_PRODUCT_PRICE, productPrice)
            args.putString(ARG_PRODUCT_ID, productId)
            args.putString(ARG_LOCAL_ID, localId)
            args.putBoolean(ARG_IS_FAVORITE, isFavorite)
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playerView = view.findViewById(R.id.player_view)
        // Modo FIT: el vídeo se muestra completo (contain)
        playerView?.resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT

        // Tap to play/pause on the player view
        playerView?.setOnClickListener {
            // A tap on the video toggles play and pause only. The volume and mute icon are left as
            // they are.
            val player = exoPlayer ?: return@setOnClickListener
            if (player.isPlaying) {
                player.pause()
            } else {
                player.play()
            }
        }

        // El long-press no consume el evento
        playerView?.setOnLongClickListener {
            false
        }

        // mute toggle binding
        imgMuteToggle = view.findViewById(R.id.img_mute_toggle)
        imgMuteToggle?.setOnClickListener {
            val player = exoPlayer ?: return@setOnClickListener
            // This button pairs mute with pause. While playing, it mutes and pauses. While paused,
            // it unmutes and plays. The icon shows the resulting mute state.
            if (player.isPlaying) {
                // If video is playing, single tap pauses it
                isMuted = true
                player.volume = 0f
                player.pause()
                // keep icon indicator but paused
            } else {
                // If paused, resume and unmute
                isMuted = false
                player.volume = 1f
                player.play()
             }
            updateMuteIcon()
        }

        // Product UI binding
        cardView = view.findViewById(R.id.card_product)
        imgProduct = view.findViewById(R.id.img_product)
        txtName = view.findViewById(R.id.txt_product_name)
        txtDesc = view.findViewById(R.id.txt_product_description)
        txtPrice = view.findViewById(R.id.txt_product_price)
        imgFavorite = view.findViewById(R.id.img_favorite)

        // Read args (if any)
        val productImage = arguments?.getString(ARG_PRODUCT_IMAGE)
        val productName = arguments?.getString(ARG_PRODUCT_NAME)
        val productDesc = arguments?.getString(ARG_PRODUCT_DESC)
        // newInstance stores no price when it is null, so the NaN default marks a missing price
        // and is turned back into null. A real 0.0 price is kept and shown as "$0".
        val productPrice = arguments?.getDouble(ARG_PRODUCT_PRICE, Double.NaN).let { if (it != null && it.isNaN()) null else it }
        productIdArg = arguments?.getString(ARG_PRODUCT_ID)
        localIdArg = arguments?.getString(ARG_LOCAL_ID)
        isFavorite = arguments?.getBoolean(ARG_IS_FAVORITE, false) ?: false
        // A missing position key reads as 0, not -1. The -1 applies only when there are no
        // arguments at all.
        pagePosition = arguments?.getInt(ARG_POSITION) ?: -1

        // The card is shown if a name, an image or a price is present. A description alone does
        // not show it.
        val hasProduct = !(productName.isNullOrBlank() && productImage.isNullOrBlank() && productPrice == null)

        if (hasProduct) {
            cardView?.visibility = View.VISIBLE
            txtName?.text = productName ?: ""
            txtDesc?.text = productDesc ?: ""
            if (productPrice != null) {
                txtPrice?.text = formatCurrency(productPrice)
            } else {
                txtPrice?.text = ""
            }

            if (!productImage.isNullOrBlank()) {
                Glide.with(view.context)
                    .load(productImage)
                    .into(imgProduct!!)
            } else {
                imgProduct?.setImageDrawable(null)
            }

            cardView?.setOnClickListener {
                // Open product detail for this product id
                openProductDetail()
            }

            // Ensure favorite icon matches state
            updateFavoriteIcon()

            imgFavorite?.setOnClickListener {
                toggleFavorite()
            }
        } else {
            cardView?.visibility = View.GONE
        }

        // Apply insets to move the product card above the system bars
        cardView?.let { card ->
            ViewCompat.setOnApplyWindowInsetsListener(card) { v, insets ->
                val navInsets = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
                    val params = v.layoutParams
                    if (params is ViewGroup.MarginLayoutParams) {
                        // Guardar bottomMargin original la primera vez
                        val originalBottom = (v.getTag(R.id.card_product) as? Int)
                            ?: params.bottomMargin.also { v.setTag(R.id.card_product, it) }
                        params.bottomMargin = originalBottom + navInsets.bottom
                        v.layoutParams = params
                    }

                // Insets are returned unconsumed, so sibling and child views still receive them.
                insets
            }

            ViewCompat.requestApplyInsets(card)
        }

        // Aquí solo se prepara el reproductor; el play se decide en onResume
        // según si el fragment es la página visible del ViewPager
        setupPlayer()
        updateMuteIcon()
    }

    override fun onResume() {
        super.onResume()
        // Re-attach the player to the view
        val player = exoPlayer ?: return

        errorRetried = false
        // onPause detaches the player, so it is attached again here.
        playerView?.player = player
        // Asegurar que el PlayerView usa modo FIT y un color de fondo negro
        playerView?.apply {
            resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
            setShutterBackgroundColor(android.graphics.Color.BLACK)
            // Keep native controls hidden so our custom tap handles pause/play
            useController = false
        }

        // The player outlives pause and resume, so the volume is restored from isMuted each time.
        player.volume = if (isMuted) 0f else 1f
        updateMuteIcon()

        val hostActivity = activity as? VideoFeedActivity
        val viewPager = hostActivity?.viewPager
        // With no VideoFeedActivity host or no pager, the left side is null and never equals
        // pagePosition, so the page is treated as not visible and stays paused.
        val isVisibleInPager = viewPager?.currentItem == pagePosition

        // An ended player has nothing left to play, so it is rewound before playWhenReady is set.
        if (player.playbackState == Player.STATE_ENDED) {
            try { player.seekTo(0L) } catch (_: Exception) {}
        }

        player.playWhenReady = isVisibleInPager

        // The listener is added on every resume and removed in onPause, so only one registration
        // is active while resumed.
        player.addListener(playerListener)
    }

    override fun onPause() {
        super.onPause()
        // Remove listener and pause playback
        exoPlayer?.let { player ->
            try { player.removeListener(playerListener) } catch (_: Exception) {}
        }
        exoPlayer?.playWhenReady = false
        // Minimize work: detach player from PlayerView
        playerView?.player = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // The player is tied to the view. onViewCreated builds a new one through setupPlayer,
            // so the old one is released here.
            exoPlayer?.release()
        } catch (_: Exception) {}
        exoPlayer = null
    }

    // Llamar desde la Activity cuando la página esté visible/invisible en el ViewPager
    fun setPagerVisibility(isVisibleInPager: Boolean) {
        // This does nothing when no player exists, meaning before the view is created or after it
        // is destroyed.
        val player = exoPlayer ?: return
        if (isVisibleInPager) {
            // Restart if ended and play
            if (player.playbackState == Player.STATE_ENDED) {
                try { player.seekTo(0L) } catch (_: Exception) {}
            }
            player.volume = if (isMuted) 0f else 1f
            playerView?.let { if (it.player != player) it.player = player }
            // Asegurar modo de escalado correcto (FIT)
            playerView?.apply {
                resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
            // También forzar igualmente en el ExoPlayer para evitar estados por defecto
            exoPlayer?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            playerView?.requestLayout()
            player.playWhenReady = true
            // Log VideoStart analytics (siempre disparar al volverse visible)
            val pid = productIdArg ?: arguments?.getString(ARG_URL) ?: ""
            if (pid.isNotBlank()) {
                AnalyticsService.videoStart(requireContext(), pid)
            }
        } else {
            // Pause playback when not visible
            player.playWhenReady = false
        }
    }

    /**
     * This listener is registered only between onResume and onPause.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            if (playbackState == Player.STATE_READY) errorRetried = false
            if (playbackState == Player.STATE_ENDED) {
                // Avanzar automáticamente al siguiente ítem en el ViewPager si existe
                val hostActivity = activity as? VideoFeedActivity
                val viewPager = hostActivity?.viewPager
                // Only the current page may advance the pager. An offscreen page that reaches its
                // end must not move it.
                if (viewPager != null && viewPager.currentItem == pagePosition) {
                    val next = viewPager.currentItem + 1
                    val total = viewPager.adapter?.itemCount ?: 0
                    // On the last page there is nothing to advance to, so the video rewinds and
                    // stays paused.
                    if (next < total) {
                        viewPager.setCurrentItem(next, true)
                    } else {
                        // Si no hay siguiente, dejar pausado en el primer frame
                        exoPlayer?.seekTo(0)
                        exoPlayer?.pause()
                    }
                }
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
            // Cuando conocemos tamaño del stream, volver a aplicar el escalado
            applyScalingMode(videoSize)
        }

        // Volver a aplicar el escalado cuando el primer frame se renderiza
        override fun onRenderedFirstFrame() {
            // Forzar modo de escalado desde el PlayerView y desde el propio ExoPlayer
            playerView?.resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
            exoPlayer?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            playerView?.requestLayout()
        }

        override fun onPlayerError(error: PlaybackException) {
            if (errorRetried) return
            errorRetried = true
            // Reinicializar para limpiar estados si ocurrió un error
            try {
                exoPlayer?.seekTo(0)
                exoPlayer?.prepare()
                // Solo reproducir automáticamente si esta página es la actual
                val hostActivity = activity as? VideoFeedActivity
                val viewPager = hostActivity?.viewPager
                val isVisibleInPager = viewPager?.currentItem == pagePosition
                // After recovering from an error, playback resumes only on the visible page and
                // only when it is not muted. A muted page stays paused.
                exoPlayer?.playWhenReady = isVisibleInPager && !isMuted
            } catch (_: Exception) {}
        }
    }




    private fun formatCurrency(value: Double): String {
        // Format currency without thousand separators (eg. $1629).
        // If value has no decimals show as integer, otherwise show with 2 decimal places.
        return try {
            // Whole values print without decimals, and others print with two: 1629.0 gives "$1629"
            // and 12.5 gives "$12.50". The decimal separator follows the default locale.
            val formatted = if ((value % 1.0) == 0.0) {
                value.toInt().toString()
            } else {
                String.format("%.2f", value)
            }
            "$$formatted"
        } catch (e: Exception) {
            "$$value"
        }
    }

    private fun openProductDetail() {
        // Nothing opens without a non-blank product id.
        val prodId = productIdArg ?: return
        if (prodId.isBlank()) return
        try {
            val intent = Intent(requireContext(), ActivityTabsDetalle::class.java)
                .putExtra("id_producto_to_scroll", prodId)
            startActivity(intent)
            // Playback stops so the video does not keep playing behind the detail screen.
            exoPlayer?.playWhenReady = false
        } catch (e: Exception) {
        }
    }

    private fun updateFavoriteIcon() {
        val ctx = context ?: return
        imgFavorite?.setImageDrawable(if (isFavorite) ContextCompat.getDrawable(ctx, R.drawable.icon_heart_favorite_on) else ContextCompat.getDrawable(ctx, R.drawable.icon_heart_favorite_off))
    }

    private fun toggleFavorite() {
        val ctx = context ?: return
        val prodId = productIdArg ?: return

        // Update UI optimistically
        isFavorite = !isFavorite
        updateFavoriteIcon()

        // Call backend
        val deviceId = Utils.getDeviceId(ctx)
        val clave = ctx.getString(R.string.clave_servicios)
        // The hash is the MD5 of the device id followed by the service key. The raw device id is
        // sent alongside it.
        val hash = Utils.md5(deviceId + clave)
        val accessToken = AccessUtils.getAccessToken()
        val tenantId = Utils.getTenant()

        val api = ApiUtils.getApiServiceVendedor()
        val call = api.setProductoFavorito(accessToken, tenantId, prodId, hash, Utils.getDeviceId(ctx))
        call.enqueue(object : Callback<Response> {
            override fun onResponse(call: Call<Response>, response: retrofit2.Response<Response>) {
                // Only HTTP 200 with a body whose errorCode is 0 counts as success. An empty body
                // also reverts.
                if (response.code() == 200) {
                    val body = response.body()
                    if (body != null && body.errorCode == 0) {
                        // no-op
                    } else {
                        // revert
                        isFavorite = !isFavorite
                        updateFavoriteIcon()
                        val msg = body?.message ?: ctx.getString(R.string.error_generico)
                        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    isFavorite = !isFavorite
                    updateFavoriteIcon()
                    Toast.makeText(ctx, ctx.getString(R.string.error_generico), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<Response>, t: Throwable) {
                // revert on failure
                isFavorite = !isFavorite
                updateFavoriteIcon()
                Toast.makeText(ctx, ctx.getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun toggleMute() {
        val player = exoPlayer ?: return
        isMuted = !isMuted
        player.volume = if (isMuted) 0f else 1f
        updateMuteIcon()
    }

    private fun updateMuteIcon() {
        val ctx = context ?: return
        val resId = if (isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_on
        imgMuteToggle?.setImageDrawable(ContextCompat.getDrawable(ctx, resId))
    }

    private fun buildCloudflareStreamPlayableUrl(inputUrl: String): String {
        // Si ya es un manifiesto m3u8, no tocar.
        if (inputUrl.contains("/manifest/") || inputUrl.endsWith(".m3u8", ignoreCase = true)) return inputUrl
        // Si termina en /watch convertir a /manifest/video.m3u8
        if (inputUrl.endsWith("/watch")) {
            return inputUrl.removeSuffix("/watch") + "/manifest/video.m3u8"
        }
        return inputUrl
    }

    // Vuelve a aplicar el modo de escalado cuando el video tiene dimensiones válidas
    private fun applyScalingMode(videoSize: VideoSize) {
        val pv = playerView ?: return
        val vw = videoSize.width
        val vh = videoSize.height
        // Zero or negative dimensions mean the size is not known yet, so scaling is not applied.
        if (vw <= 0 || vh <= 0) return

        // Forzar FIT consistente (video completo, sin recorte)
        pv.resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
        exoPlayer?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        pv.requestLayout()
    }

    private fun setupPlayer() {
        val ctx = requireContext()
        // The cache is used only on Wi-Fi. On mobile data, every read goes straight to the
        // network.
        val useCache = com.selbezo.utils.AndroidUtils.isWifiConnected(ctx)
        lateinit var mediaSourceFactory: DefaultMediaSourceFactory

        val httpDsFactory = DefaultHttpDataSource.Factory()
            .setUserAgent("AAT-Android")
            .setConnectTimeoutMs(15000)
            .setReadTimeoutMs(30000)
            .setAllowCrossProtocolRedirects(true)

        if (useCache) {
            val cache = VideoCacheProvider.getCache(ctx)
            // Si el caché falla, leer directamente de la red
            val cacheFactory = CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(httpDsFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            mediaSourceFactory = DefaultMediaSourceFactory(cacheFactory)
        } else {
            // Sin caché en datos móviles
            mediaSourceFactory = DefaultMediaSourceFactory(httpDsFactory)
        }

        // A missing URL argument becomes an empty URI. The player is still built and prepared.
        val rawUrl = arguments?.getString(ARG_URL) ?: ""
        val playableUrl = buildCloudflareStreamPlayableUrl(rawUrl)

        exoPlayer = ExoPlayer.Builder(ctx)
            .setMediaSourceFactory(mediaSourceFactory)
            .build().apply {
                // Forzar modo de escalado desde el propio ExoPlayer
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                val item = MediaItem.Builder()
                    .setUri(playableUrl)
                    .also { b ->
                        if (playableUrl.endsWith(".m3u8", true) || playableUrl.contains("/manifest/")) {
                            b.setMimeType(androidx.media3.common.MimeTypes.APPLICATION_M3U8)
                        }
                    }
                    .build()
                setMediaItem(item, C.TIME_UNSET)
                prepare() // el play lo activa onResume / setPagerVisibility
            }
        // The player is attached right away so the first frame can show before onResume decides
        // whether to play.
        playerView?.player = exoPlayer
    }
}

/*
 * Creates one ExoPlayer for the intent's URL and pauses it on stop. On destroy it reports the
 * position reached and then releases the player. The report is sent without waiting: both
 * callbacks are empty, so failures go unnoticed.
 */
package com.selbezo.frontend

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.selbezo.databinding.ActivityVideoPlayerBinding
import com.selbezo.requests.video.RequestVideoReproduccion
import com.selbezo.responses.Response
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import retrofit2.Call
import retrofit2.Callback

/**
 * Plays one product video full screen. Extras: "video_url" (required), "tenant" and "video_id";
 * with a video id above 0 the playback is logged once, with the seconds watched, when the player
 * closes.
 */
class VideoPlayerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVideoPlayerBinding
    private var player: ExoPlayer? = null
    /**
     * Keeps the report to at most one per activity instance, even if logReproduccion were reached
     * twice.
     */
    private var logged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnClosePlayer.setOnClickListener { finish() }
        val url = intent.getStringExtra("video_url")
        // Without a URL the activity closes before any player exists, so player stays null and
        // logReproduccion sends nothing.
        if (url.isNullOrEmpty()) { finish(); return }
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            it.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
            it.prepare()
            it.playWhenReady = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Pausing sets playWhenReady to false, so coming back to the screen does not resume
        // playback by itself.
        player?.pause()
    }

    override fun onDestroy() {
        // Must run before release, because it reads the player's current position.
        logReproduccion()
        binding.playerView.player = null
        player?.release()
        player = null
        super.onDestroy()
    }

    private fun logReproduccion() {
        val idVideo = intent.getIntExtra("video_id", 0)
        if (logged || idVideo <= 0 || player == null) return
        logged = true
        val tenant = intent.getStringExtra("tenant") ?: Utils.getTenant()
        // Milliseconds to whole seconds by integer division, for example 95,500 ms gives 95.
        val segundos = player!!.currentPosition / 1000
        ApiUtils.getApiServiceVendedor().logVideoReproduccion(AccessUtils.getAccessToken(), tenant, idVideo, RequestVideoReproduccion(segundos))
            .enqueue(object : Callback<Response> {
                override fun onResponse(call: Call<Response>, response: retrofit2.Response<Response>) {}
                override fun onFailure(call: Call<Response>, t: Throwable) {}
            })
    }
}

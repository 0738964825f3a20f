package com.selbezo.frontend

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.selbezo.entities.adapter.ContactProductEvent
import com.selbezo.interfaces.Searcher
import com.selbezo.responses.VideoListResponse
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.toobar.ToolbarMain
import com.selbezo.ws.ApiUtils
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class ActivityMainRedesign : ActivityCustom(), Searcher, View.OnClickListener, ToolbarMain.CallbackImageSearch {

    //Layout seccion Videos
    private var shimmerVideos: ShimmerFrameLayout? = null
    var layoutVideos: ConstraintLayout? = null
    var btnVerTodosVideos: View? = null

    private fun handleProductContact(event: ContactProductEvent) {
        // Tied to the activity's lifecycle, so the fetch is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            fetchRecommendedHome()
        }
    }

    internal suspend fun fetchVideosHome() {

        //Si el flag es false no llama al backend
        if (!Utils.isVideoFeaturesEnabled(this)) {
            // The early return sits outside the try, so the finally block never runs here; the
            // shimmer has to be stopped and hidden in this branch too.
            withContext(Dispatchers.Main) {
                shimmerVideos?.stopShimmer()
                shimmerVideos?.visibility = View.GONE
                layoutVideos?.visibility = View.GONE
                btnVerTodosVideos?.visibility = View.GONE
            }
            return
        }

        val previewLimit = 10
        // One more than the preview, to know whether there are more videos to show
        val totalToLoad = previewLimit + 1

        try {
            withContext(Dispatchers.Main) {
                shimmerVideos?.visibility = View.VISIBLE
                shimmerVideos?.startShimmer()
            }

            // The request runs on the IO dispatcher so the main thread is not blocked; any
            // exception it throws lands in the catch, which hides the section.
            val response: Response<VideoListResponse> = withContext(Dispatchers.IO) {
                ApiUtils.getApiService().getListadoCompradorVideos(
                    AccessUtils.getAccessToken(), Utils.tenant,
                    Utils.getDeviceId(this@ActivityMainRedesign), true, totalToLoad
                )
            }

            // The section is shown only when the HTTP call succeeded and the body is not null;
            // otherwise the section and its button stay hidden.
            withContext(Dispatchers.Main) {
                val videos = response.body()
                if (response.isSuccessful && videos != null) {
                    layoutVideos?.visibility = View.VISIBLE
                } else {
                    layoutVideos?.visibility = View.GONE
                    btnVerTodosVideos?.visibility = View.GONE
                }
            }

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                layoutVideos?.visibility = View.GONE
                btnVerTodosVideos?.visibility = View.GONE
            }
        } finally {
            // Runs after success, an unsuccessful response or an exception, so the shimmer is
            // always stopped and hidden once loading ends.
            withContext(Dispatchers.Main) {
                shimmerVideos?.stopShimmer()
                shimmerVideos?.visibility = View.GONE
            }
        }
    }
}

package com.selbezo.frontend

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.interfaces.Searcher
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.toobar.ToolbarMain
import com.selbezo.ws.ApiUtils
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityMainRedesign : ActivityCustom(), Searcher, View.OnClickListener, ToolbarMain.CallbackImageSearch {
    companion object {
        /**
         * Number of recommended products requested for the home screen.
         */
        private const val LIMIT_HOME_PRODUCTS: Int = 4
    }

    private var layoutRecommended: ConstraintLayout? = null
    private var shimmerRecommended: ShimmerFrameLayout? = null

    private suspend fun fetchRecommendedHome() {
        try {
            // Passed as null unless the minorista setting is on.
            val m = if (Utils.isSetMinorista(this@ActivityMainRedesign)) "ino" else null
            // Request key: MD5 of the device id followed by the services key
            val clave = Utils.md5(Utils.getDeviceId(aat_app.getContext()) +
                    getString(R.string.clave_servicios))

            withContext(Dispatchers.Main) {
                shimmerRecommended?.visibility = View.VISIBLE
                shimmerRecommended?.startShimmer()
            }

            // The network call runs on the IO dispatcher, and its result is handled back on Main.
            val call = withContext(Dispatchers.IO) {
                ApiUtils.getApiService().getListadoCompradorRecomendaciones(
                    AccessUtils.accessToken,
                    Utils.getTenant(),
                    Utils.getDeviceId(this@ActivityMainRedesign),
                    clave!!,
                    m,
                    LIMIT_HOME_PRODUCTS,
                    null
                )
            }

            withContext(Dispatchers.Main) {
                fetchRecommendedHomeResult(call, this@ActivityMainRedesign)
            }
        } catch (e: Exception) {
            // Any failure hides the whole recommended section, including a null key reaching
            // clave!!.
            withContext(Dispatchers.Main) {
                layoutRecommended?.visibility = View.GONE
            }
        } finally {
            // Runs after both success and failure, so the shimmer never keeps animating.
            withContext(Dispatchers.Main) {
                shimmerRecommended?.stopShimmer()
                shimmerRecommended?.visibility = View.GONE
            }
        }
    }

}

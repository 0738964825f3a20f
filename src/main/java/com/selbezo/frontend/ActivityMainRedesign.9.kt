package com.selbezo.frontend

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.entities.adapter.ContactProductEvent
import com.selbezo.entities.adapter.VisitProductEvent
import com.selbezo.interfaces.Searcher
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.RecentVisitsPrefs
import com.selbezo.utils.Utils
import com.selbezo.widgets.toobar.ToolbarMain
import com.selbezo.ws.ApiUtils
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ActivityMainRedesign : ActivityCustom(), Searcher, View.OnClickListener,
    ToolbarMain.CallbackImageSearch {

    private var shimmerHistoric: ShimmerFrameLayout? = null
    var layoutHistoric: ConstraintLayout? = null
    var txtHistory: TextView? = null

    companion object {
        /**
         * Upper bound on items requested for the home history section.
         */
        const val LIMIT_HOME_PRODUCTS = 16
    }

    suspend fun fetchHistoricHome() {
        try {
            // ===============================
            // Preparar datos
            // ===============================
            val flagComprador = if (Utils.isSetMinorista(this)) "ino" else null
            val claveMd5 = Utils.md5(
                Utils.getDeviceId(aat_app.getContext()) +
                        getString(R.string.clave_servicios)
            )

            // Read before purgeOld runs below, so the request always carries the list as it was
            // before this call's cleanup.
            val recientesCsv: String? = RecentVisitsPrefs.getRecentCsv(this)

            // ✅ UI: mostrar shimmer ANTES de lanzar la petición
            withContext(Dispatchers.Main) {
                shimmerHistoric?.visibility = View.VISIBLE
                shimmerHistoric?.startShimmer()
            }

            val call = withContext(Dispatchers.IO) {
                // An empty recent-visits CSV is sent as null rather than as an empty string.
                ApiUtils.getApiService().getListadoCompradorHistorial(
                    accessToken = AccessUtils.getAccessToken(),
                    tenant = Utils.getTenant(),
                    deviceId = Utils.getDeviceId(this@ActivityMainRedesign),
                    clave = claveMd5!!,
                    tipoComprador = flagComprador,
                    limite = LIMIT_HOME_PRODUCTS,
                    // ✅ NULL cuando está vacío
                    recientes = recientesCsv?.takeIf { it.isNotEmpty() }
                )
            }

            // ============================================
            // Limpieza historial
            // ============================================
            try {
                // Cleanup failures are swallowed so they never hide the section or skip the
                // shimmer teardown.
                RecentVisitsPrefs.purgeOld(this)
            } catch (_: Exception) {
            }

            // ===============================
            // Main: procesar resultado
            // ===============================
            withContext(Dispatchers.Main) {
                // The section is shown only when the request succeeded and returned a body. The
                // body's content is not inspected here.
                val visibility = if (call.isSuccessful && call.body() != null) View.VISIBLE else View.GONE
                layoutHistoric?.visibility = visibility
                txtHistory?.visibility = visibility
            }

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // Si cae aquí, ocultamos recomendaciones en home
                layoutHistoric?.visibility = View.GONE
                txtHistory?.visibility = View.GONE
            }
        } finally {
            // Runs after both success and failure, so the shimmer never stays visible once the
            // fetch ends.
            withContext(Dispatchers.Main) {
                shimmerHistoric?.stopShimmer()
                shimmerHistoric?.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sticky events are removed once handled, so a later onStart does not process the same
        // visit or contact again.
        EventBus.getDefault().getStickyEvent(VisitProductEvent::class.java)?.let {
            handleProductVisited(it)
            EventBus.getDefault().removeStickyEvent(it)
        }
        EventBus.getDefault().getStickyEvent(ContactProductEvent::class.java)?.let {
            handleProductContact(it)
            EventBus.getDefault().removeStickyEvent(it)
        }
    }


    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun handleProductVisited(event: VisitProductEvent) {
        // Tied to the activity's lifecycleScope, so the fetch is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            fetchHistoricHome()
        }
    }

}

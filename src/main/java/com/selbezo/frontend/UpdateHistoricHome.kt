/*
 * Shows or hides the home's history block based on a history response, and the first time it has
 * data, points the user to it with a one-time showcase tip. A 200 response with a non-empty body
 * fills the adapter with up to six items; any other response hides both the layout and its title.
 * The tip is posted 400 ms later on the main looper, scrolls its target onto the screen and uses
 * HistoriasFancyViewInflateListener to fill its layout.
 */
package com.selbezo.frontend

import android.os.Handler
import android.os.Looper
import android.graphics.Rect
import android.view.View
import com.selbezo.R
import com.selbezo.responses.HistoricRecommendedResponse
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import retrofit2.Response

/** Actualiza el bloque "Historial" del home y encadena el tip de onboarding cuando corresponde. */
fun updateHistoricHome(redesign: ActivityMainRedesign, httpResponse: Response<HistoricRecommendedResponse>) {
    val data = httpResponse.body()?.data
    if (httpResponse.code() == 200 && data != null && data.isNotEmpty()) {
        redesign.layoutHistoric?.visibility = View.VISIBLE
        redesign.txtHistory?.visibility = View.VISIBLE
        // With 10 items, displayCount is 6; with 4 items it is 4, so subList never goes out of
        // range.
        val displayCount = minOf(6, data.size)
        redesign.adapterHistoric?.updateData(data.subList(0, displayCount).toMutableList())
        // The see-more button depends on the full response size reaching LIMIT_HOME_PRODUCTS, not
        // on how many items are shown.
        redesign.findViewById<View>(R.id.btn_ver_mas_historic).visibility =
            if (data.size >= ActivityMainRedesign.LIMIT_HOME_PRODUCTS) View.VISIBLE else View.GONE

        // Show Historial FancyShowCaseView after delay
        if (!FancyShowCaseView.isShownBefore(redesign, "Comprador-Historial")) {
            // The key checked here is the one passed to showOnce below, so once the tip has been
            // shown this branch is skipped.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                try {
                    // Falls back to the title view when the layout is null.
                    val targetView = (redesign.layoutHistoric as? View?) ?: redesign.txtHistory
                    targetView?.let { view ->
                        // Ensure the view is visible on screen
                        try {
                            val rect = Rect()
                            view.getDrawingRect(rect)
                            view.requestRectangleOnScreen(rect, true)
                        } catch (e: Exception) {}
                        
                        FancyShowCaseView.Builder(redesign)
                            .fitSystemWindows(true)
                            .showOnce("Comprador-Historial")
                            .focusShape(FocusShape.ROUNDED_RECTANGLE)
                            .focusOn(view)
                            .customView(R.layout.layout_fancy_view, HistoriasFancyViewInflateListener(redesign))
                            .build()
                            .show()
                    }
                } catch (e: Exception) {}
            }, 400)
        }
    } else {
        redesign.layoutHistoric?.visibility = View.GONE
        redesign.txtHistory?.visibility = View.GONE
    }
}

/*
 * Shows the recommended block with up to six items from a 200 response with a non-empty body. Its
 * see-more button is toggled by comparing the full response size against LIMIT_HOME_PRODUCTS. The
 * products' codes are stored on the activity as an encoded CSV.
 */
package com.selbezo.frontend

import android.view.View
import com.selbezo.R
import com.selbezo.responses.HistoricRecommendedResponse
import com.selbezo.utils.CodigosCsvEncoder
import retrofit2.Response

/** Renderiza la lista complementaria "Para vos" en el home y guarda su CSV. */
fun updateRecommendedHome(redesign: ActivityMainRedesign, httpResponse: Response<HistoricRecommendedResponse>) {
    val data = httpResponse.body()?.data
    if (httpResponse.code() == 200 && data != null && data.isNotEmpty()) {
        redesign.layoutRecommended?.visibility = View.VISIBLE
        redesign.adapterRecommended?.updateData(
            data.subList(0, minOf(6, data.size)).toMutableList()
        )
        redesign.findViewById<View>(R.id.btn_ver_mas_recomendados).visibility =
            if (data.size >= ActivityMainRedesign.LIMIT_HOME_PRODUCTS) View.VISIBLE else View.GONE
        try {
            // Null product codes are dropped before joining, so codes A, null, B give "A,B" before
            // encoding. If encoding throws, the section is hidden even though its adapter already
            // holds the items.
            redesign.recommendedProductsCsv = data
                .mapNotNull { it.codProducto }
                .joinToString(",")
                .let(CodigosCsvEncoder::encode)
        } catch (e: Exception) {
            redesign.layoutRecommended?.visibility = View.GONE
        }
    } else {
        redesign.layoutRecommended?.visibility = View.GONE
    }
}

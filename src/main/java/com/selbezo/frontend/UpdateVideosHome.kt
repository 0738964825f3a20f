/*
 * Flattens a video list response into one display item per video with a non-blank stream URL,
 * carrying its product's name, first photo, price and favorite flag. When any items exist, the
 * full list is kept on the activity. Once the count reaches limitRequest, the adapter gets at most
 * maxToShow of them. When there are no items, the section and its see-all button are hidden.
 */
package com.selbezo.frontend

import android.view.View
import com.selbezo.frontend.adapters.home.VideoDisplayItem
import com.selbezo.responses.VideoListResponse
import retrofit2.Response

/** Renderiza la seccion de videos del home y ajusta el CTA segun la cantidad de videos recibidos. */
fun updateVideosHome(
    redesign: ActivityMainRedesign,
    httpResponse: Response<VideoListResponse>,
    limitRequest: Int,
    maxToShow: Int
) {
    val listaCompletaParaEsteLlamado = mutableListOf<VideoDisplayItem>()
    // A non-200 response leaves the list empty, which hides the section below.
    if (httpResponse.code() == 200) {
        httpResponse.body()?.data?.forEach { producto ->
            producto.videos?.forEach { videoDetail ->
                if (!videoDetail.streamUrl.isNullOrBlank()) {
                    listaCompletaParaEsteLlamado.add(VideoDisplayItem(title = producto.nombre, thumbnailUrl = videoDetail.thumbnailUrl, streamUrl = videoDetail.streamUrl, productId = producto.codProducto, localId = producto.codLocal, productImageUrl = producto.fotos?.firstOrNull(), productPrice = producto.precio, isFavorite = producto.favorito == true))
                }
            }
        }
    }
    if (listaCompletaParaEsteLlamado.isNotEmpty()) {
        redesign.layoutVideos?.visibility = View.VISIBLE
        redesign.allVideoItemsFromApi = listaCompletaParaEsteLlamado
        // With limitRequest 10 and maxToShow 6, 12 videos show 6 items plus the see-all button,
        // while 8 videos show all 8 without it.
        val itemsParaElAdapter = if (listaCompletaParaEsteLlamado.size >= limitRequest) {
            listaCompletaParaEsteLlamado.take(maxToShow).toMutableList()
        } else {
            listaCompletaParaEsteLlamado
        }
        redesign.currentVideoItems = itemsParaElAdapter
        redesign.adapterVideos?.updateData(itemsParaElAdapter)
        redesign.btnVerTodosVideos?.visibility =
            if (listaCompletaParaEsteLlamado.size >= limitRequest) View.VISIBLE else View.GONE
    } else {
        redesign.layoutVideos?.visibility = View.GONE
        redesign.btnVerTodosVideos?.visibility = View.GONE
    }
}

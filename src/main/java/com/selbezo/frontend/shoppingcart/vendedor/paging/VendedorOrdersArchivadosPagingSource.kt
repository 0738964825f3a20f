/*
 * Loads archived shopping-cart orders for one local, page by page, from the vendor API for Paging
 * 3. Each load sends the page number together with the access token, tenant, device id and the
 * archived flag. A successful response becomes a Page whose neighbour keys are one page apart; a
 * failure becomes an Error. The callback fires whenever a returned page is empty, and
 * getRefreshKey rebuilds a page number from the page nearest the anchor.
 */
package com.selbezo.frontend.shoppingcart.vendedor.paging

import android.content.Context

import androidx.core.util.Consumer
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.selbezo.responses.shoppingcart.ResponseShoppingCartItem
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiServiceVendedor

import java.io.IOException

import retrofit2.HttpException

class VendedorOrdersArchivadosPagingSource(
    val context: Context,
    private val serviceApp: ApiServiceVendedor,
    private val codLocal: String,
    val callbackNoItems: Consumer<Unit>
) : PagingSource<Int, ResponseShoppingCartItem>() {
    companion object {
        private const val DEFAULT_PAGE_INDEX = 1
    }

    /**
     * Only IOException and HttpException are turned into LoadResult.Error; any other exception
     * propagates out of load.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResponseShoppingCartItem> {
        return try {
            // A null key means the initial load, so numbering starts at page 1.
            val currentLoadingPageKey = params.key ?: DEFAULT_PAGE_INDEX
            val response = serviceApp.getArchivadosShoppingCart(
                accessToken = AccessUtils.accessToken,
                tenant = Utils.getTenant(),
                idLocal = codLocal,
                pagina = currentLoadingPageKey,
                archivados = true,
                deviceId = Utils.getDeviceId(context)
            )

            val responseData = response.body()
            // A non-success status or a missing body gives an error result, not an empty page.
            if (response.isSuccessful && responseData != null) {
                val data = responseData.data
                // This runs for any empty page, not just the first one, and the callback is
                // invoked inside load itself.
                if (data.isEmpty()) {
                    callbackNoItems.accept(Unit)
                }
                // Page 3 gets prevKey 2, while page 1 gets null, so nothing before the first page
                // is requested.
                val responseOffset = if (currentLoadingPageKey == DEFAULT_PAGE_INDEX) null else currentLoadingPageKey - 1
                // The server's hasNextPage flag alone decides whether appending continues.
                val nextKey = if (responseData.hasNextPage) currentLoadingPageKey + 1 else null
                LoadResult.Page(
                    data = data,
                    prevKey = responseOffset,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Error(Exception("Problem to load characters"))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ResponseShoppingCartItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // A page with prevKey 2 is page 3; the first page has prevKey null and nextKey 2,
            // which gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

}

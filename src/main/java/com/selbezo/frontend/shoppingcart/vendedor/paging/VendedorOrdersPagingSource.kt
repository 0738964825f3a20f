/*
 * Loads a local's current shopping-cart orders page by page from the vendor API for Paging 3, with
 * the same page-key scheme as the archived source but without the archived flag. A load starts at
 * page 1 and sends the token, tenant, local id and device id. Success maps to a Page whose keys
 * are one page apart, and the no-items callback runs on any empty page. The nested comparator
 * ranks items whose codLocal matches a given id ahead of all others.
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
import java.util.Comparator

import retrofit2.HttpException

class VendedorOrdersPagingSource(
    val context: Context,
    private val serviceApp: ApiServiceVendedor,
    private val idLocal: String,
    val callbackNoItems: Consumer<Unit>
) : PagingSource<Int, ResponseShoppingCartItem>() {
    companion object {
        private const val DEFAULT_PAGE_INDEX = 1
    }

    // Puts the items of the given local first
    class CustomOrderComparator(val idLocal: String?) : Comparator<ResponseShoppingCartItem> {
        /**
         * The result is 0 when idLocal is null or when both items fall on the same side, so a
         * stable sort keeps the server order within each group; with idLocal "A", the codLocals B,
         * A, C, A sort to A, A, B, C.
         */
        override fun compare(o1: ResponseShoppingCartItem, o2: ResponseShoppingCartItem): Int {
            if (idLocal != null) {
                if (o1.codLocal == idLocal && o2.codLocal != idLocal) return -1
                if (o2.codLocal == idLocal && o1.codLocal != idLocal) return 1
            }
            return 0
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResponseShoppingCartItem> {
        return try {
            // When Paging supplies no key, as on the first load or a refresh with no anchor, page
            // 1 is fetched.
            val currentLoadingPageKey = params.key ?: DEFAULT_PAGE_INDEX
            val response = serviceApp.getOrdersShoppingCart(
                accessToken = AccessUtils.accessToken,
                tenant = Utils.getTenant(),
                idLocal = idLocal,
                pagina = currentLoadingPageKey,
                deviceId = Utils.getDeviceId(context)
            )

            val responseData = response.body()
            // Both a successful status and a non-null body are needed; otherwise a generic
            // Exception is wrapped as the error.
            if (response.isSuccessful && responseData != null) {
                val data = responseData.data
                // An empty page may mean the list has run out, so callers are told even though a
                // Page is still returned.
                if (data.isEmpty()) {
                    callbackNoItems.accept(Unit)
                }
                // The previous key is only null on page 1, which stops prepending there.
                val responseOffset = if (currentLoadingPageKey == DEFAULT_PAGE_INDEX) null else currentLoadingPageKey - 1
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
            // Retrofit raises HttpException for failed calls that are declared to return the body
            // directly; both kinds of failure surface to the UI as LoadResult.Error.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ResponseShoppingCartItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The page number is recovered from whichever neighbour key exists, e.g. prevKey 4
            // gives 5; with no anchor or no page the refresh key is null and loading restarts at
            // page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

}

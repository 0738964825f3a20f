/*
 * Loads one page per call from the orders endpoint with the access token, tenant, kind and device
 * id. It turns the reply into a Paging page whose keys are neighbouring page numbers, and turns
 * HTTP or network failures into error results.
 */
package com.selbezo.frontend.shoppingcart.paging

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.selbezo.frontend.shoppingcart.vendedor.paging.VendedorOrdersPagingSource.CustomOrderComparator
import com.selbezo.responses.shoppingcart.ResponseShoppingCartItem
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiService

import java.io.IOException

import retrofit2.HttpException

/**
 * The buyer's orders of one kind ("abiertos" or "historicos"), page by page from 1. The orders of
 * idLocal, when given, come first within each page.
 */
class OrdersPagingSource(
    val context: Context,
    private val serviceApp: ApiService,
    private val estado: String,
    private val idLocal: String?
) : PagingSource<Int, ResponseShoppingCartItem>() {
    companion object {
        /**
         * Page numbering starts at 1, not 0.
         */
        private const val DEFAULT_PAGE_INDEX = 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResponseShoppingCartItem> {
        return try {
            // An initial load, or a refresh with no anchor, has no key and starts at page 1.
            val page = params.key ?: DEFAULT_PAGE_INDEX
            val response = serviceApp.getOrdersShoppingCart(
                AccessUtils.getAccessToken(),
                Utils.getTenant(),
                estado,
                page,
                Utils.getDeviceId(context)
            )
            val responseData = response.body()
            if (response.isSuccessful && responseData != null) {
                // For example, page 3 gives prevKey 2 and, if hasNextPage is true, nextKey 4; page
                // 1 gets a null prevKey, which stops loading backwards.
                LoadResult.Page(
                    data = responseData.data.sortedWith(CustomOrderComparator(idLocal)),
                    prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1,
                    nextKey = if (responseData.hasNextPage) page + 1 else null
                )
            } else {
                // An unsuccessful reply, or a successful one with no body, becomes an error
                // carrying the response.
                LoadResult.Error(HttpException(response))
            }
        } catch (e: IOException) {
            // Only IOException and HttpException become error results; any other exception
            // propagates out of load.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Refreshes from the page holding the anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, ResponseShoppingCartItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // For example, an anchor in page 3 gives prevKey 2 + 1 = 3; in page 1 prevKey is null,
            // so nextKey 2 − 1 = 1. When both keys are null the result is null, and load then
            // starts at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}

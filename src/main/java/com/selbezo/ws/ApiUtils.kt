package com.selbezo.ws

/**
 * The app's entry to its backend. The base URL is read on every call from WS.ambiente, so a
 * URL set later (Ambiente.setUrlProd) is used from the next call on.
 */
object ApiUtils {
    @JvmStatic
    fun getApiService(): ApiService =
        RetrofitClient.getClient(WS.ambiente.url).create(ApiService::class.java)

    @JvmStatic
    fun getApiServiceVendedor(): ApiServiceVendedor =
        RetrofitClientVendedor.getClient(WS.ambiente.url).create(ApiServiceVendedor::class.java)

    /** Contract paths have no tenant segment; they hang from the same base URL. */
    @JvmStatic
    fun getApiServiceContract(): ApiServiceContract =
        RetrofitClientVendedor.getClient(WS.ambiente.url).create(ApiServiceContract::class.java)

    /** Property form of getApiServiceVendedor() for Kotlin callers. */
    val apiServiceVendedor: ApiServiceVendedor
        @JvmName("apiServiceVendedor") get() = getApiServiceVendedor()
}

package com.selbezo.ws

import okhttp3.Dns
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds one Retrofit for the current base URL and DNS choice, built again when either changes.
 * Requests pass RetryInterceptor (3 attempts on I/O errors) and TokenAuthenticator (headers,
 * token refresh on 401); with the custom DNS, hosts resolve to IPv4 addresses only.
 */
open class RetrofitHolder {
    private var retrofit: Retrofit? = null
    private var baseUrl: String? = null
    private var useCustomDns = false

    @Synchronized
    fun setUseCustomDns(useCustomDns: Boolean) {
        if (this.useCustomDns != useCustomDns) {
            this.useCustomDns = useCustomDns
            retrofit = null
        }
    }

    @Synchronized
    fun getClient(url: String): Retrofit {
        val current = retrofit
        if (current != null && url == baseUrl) return current
        val client = OkHttpClient.Builder()
            .connectTimeout(WS.CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(WS.READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WS.WRITE_TIMEOUT, TimeUnit.SECONDS)
            .dns(if (useCustomDns) IPv4OnlyDns() else Dns.SYSTEM)
            .addInterceptor(RetryInterceptor(3))
            .addInterceptor(TokenAuthenticator())
            .build()
        return Retrofit.Builder()
            .baseUrl(if (url.endsWith("/")) url else "$url/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks on the main thread, as Retrofit does on Android.
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .build()
            .also { retrofit = it; baseUrl = url }
    }
}

/** Retrofit of the buyer-side service (ApiService). */
object RetrofitClient : RetrofitHolder()

/*
 * Retries the request through the OkHttp chain when it throws an IOException, for up to maxRetries
 * attempts, with a retryDelayMillis pause between attempts. Any response that comes back ends the
 * loop at once, whatever its status code.
 */
package com.selbezo.ws

import android.util.Log

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(private val maxRetries: Int) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var tryCount = 1
        var exception: IOException? = null
        while (tryCount <= maxRetries) {
            try {
                Log.i(TAG, "Retry: $tryCount")
                return chain.proceed(request)
            } catch (e: IOException) {
                exception = e
                Log.i(TAG, "Exception: " + e.toString())
                // On the last attempt the loop exits without sleeping. With maxRetries 3 there are
                // at most three calls and two 500 ms pauses.
                if (tryCount == maxRetries) {
                    break
                }
                try {
                    Thread.sleep(retryDelayMillis)
                } catch (ie: InterruptedException) {
                    Thread.currentThread().interrupt()
                    throw IOException("Retry interrupted", ie)
                }
                tryCount++
            }
        }
        // Rethrows the last IOException. maxRetries must be at least 1, because with 0 the loop
        // never runs and exception is still null here.
        throw exception!!
    }

    companion object {
        const val retryDelayMillis: Long = 500
        const val TAG = "RetryInterceptor"
    }
}

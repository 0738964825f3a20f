/*
 * Retrofit callback for device registration: a response logs timings through StartupUtils, and a
 * failure reports the error to analytics. inicio must be a System.nanoTime() value, and
 * StartupUtils.startMark must be set before a response arrives.
 */
package com.selbezo.utils

import android.content.Context
import com.selbezo.responses.Response
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.StartupUtils.CallbackStartup
import retrofit2.Call
import retrofit2.Callback

internal class RegisterDeviceCallback(
    private val inicio: Long,
    private val callbackStartup: CallbackStartup?,
    private val context: Context
) : Callback<Response?> {
    /**
     * Retrofit calls this for any HTTP response, error status codes included; onFailure covers
     * only network or conversion failures.
     */
    override fun onResponse(call: Call<Response?>, response: retrofit2.Response<Response?>) {
        val fin = System.nanoTime()
        // Converts nanoseconds to milliseconds, for example 250_000_000 ns becomes 250 ms.
        val duracion = (fin - inicio) / 1_000_000
        // Time since the startup mark, which differs from the request's own duration; the !!
        // throws if startMark is null.
        val end = StartupUtils.startMark!!.elapsedNow()
        StartupUtils.log(
            end.inWholeMilliseconds.toString() + " ms. registerDevice Finish (" + duracion + "ms)",
            callbackStartup
        )
    }

    override fun onFailure(call: Call<Response?>, t: Throwable) {
        AnalyticsService.sendSplashErrors(
            context,
            "registrarDevice",
            0,
            t.message
        )
    }
}

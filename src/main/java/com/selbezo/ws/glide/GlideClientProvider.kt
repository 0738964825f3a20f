package com.selbezo.ws.glide

import com.selbezo.ws.DnsSelector
import okhttp3.Dns
import okhttp3.OkHttpClient

/**
 * Keeps the DNS choice for image downloads in step with the API clients: with useIPv4, the
 * OkHttp client for images resolves hosts to IPv4 addresses only.
 */
object GlideClientProvider {
    @Volatile
    var useIPv4 = false
        private set

    @Volatile
    var client: OkHttpClient = OkHttpClient()
        private set

    @Synchronized
    fun updateClient(useIPv4: Boolean) {
        if (this.useIPv4 == useIPv4) return
        this.useIPv4 = useIPv4
        client = OkHttpClient.Builder().dns(if (useIPv4) DnsSelector() else Dns.SYSTEM).build()
    }
}

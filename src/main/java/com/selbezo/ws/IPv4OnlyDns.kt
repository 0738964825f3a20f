/*
 * OkHttp DNS resolver that asks the system resolver and keeps only the IPv4 addresses, logging
 * both lists.
 */
package com.selbezo.ws

import android.util.Log

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException

import okhttp3.Dns

class IPv4OnlyDns : Dns {
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val addresses = Dns.SYSTEM.lookup(hostname)
        val ipv4Addresses = addresses.filterIsInstance<Inet4Address>()

        // Logs detallados
        Log.d("IPv4OnlyDns", "Resuelto $hostname → Todas: ${addresses.map { it.hostAddress }}")
        Log.d("IPv4OnlyDns", "Solo IPv4: ${ipv4Addresses.map { it.hostAddress }}")

        // A host that resolves only to IPv6 ends here with UnknownHostException instead of
        // returning an empty list.
        if (ipv4Addresses.isEmpty()) {
            throw UnknownHostException("No IPv4 address found for $hostname")
        }
        return ipv4Addresses
    }
}

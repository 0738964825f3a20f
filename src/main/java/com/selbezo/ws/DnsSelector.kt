/*
 * Resolves host names with OkHttp's system DNS and keeps only the IPv4 addresses. A host with none
 * comes back as an empty list instead of an exception.
 */
package com.selbezo.ws

import android.util.Log

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException

import okhttp3.Dns

class DnsSelector : Dns {
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        Log.i("DnsSelector IPV4","lookup: $hostname")
        val dns: Dns = Dns.SYSTEM
        val addresses = dns.lookup(hostname)
        val ipv4Addresses = ArrayList<InetAddress>()
        for (i in addresses) {
            if (i is Inet4Address) {
                ipv4Addresses.add(i)
            }
        }
        return ipv4Addresses
    }
}

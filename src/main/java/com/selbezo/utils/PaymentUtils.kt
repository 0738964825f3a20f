package com.selbezo.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.selbezo.R

object PaymentUtils {
    
    private const val MERCADOPAGO_PACKAGE = "com.mercadopago.wallet"
    
    /**
     * Abre un enlace de pago de MercadoPago en la app nativa si está instalada,
     * o en un Chrome Custom Tab si no
     */
    fun openPaymentLink(context: Context, paymentLink: String) {
        // Extraer el preference-id del enlace
        val preferenceId = Uri.parse(paymentLink).getQueryParameter("preference-id")
        
        // Both a preference-id in the link and an installed app are needed. Otherwise the full
        // link opens in a Custom Tab.
        if (preferenceId != null && isMercadoPagoInstalled(context)) {
            // Abrir en la app nativa de MercadoPago
            openMercadoPagoApp(context, preferenceId, paymentLink)
        } else {
            // Abrir con Chrome Custom Tab
            openChromeCustomTab(context, paymentLink)
        }
    }
    
    /**
     * Verifica si la app de MercadoPago está instalada
     */
    private fun isMercadoPagoInstalled(context: Context): Boolean {
        // Only NameNotFoundException is read as "not installed". Flags 0 asks for basic package
        // info only.
        return try {
            context.packageManager.getPackageInfo(MERCADOPAGO_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    
    /**
     * Abre el enlace con la app nativa de MercadoPago
     */
    private fun openMercadoPagoApp(context: Context, preferenceId: String, fallbackUrl: String) {
        try {
            // Abrir app de MercadoPago con el preference-id
            val mpIntent = Intent(Intent.ACTION_VIEW, 
                Uri.parse("mercadopago://payment-link?preference-id=$preferenceId"))
            // Pinning the package keeps the mercadopago scheme from resolving to another app. Any
            // failure to start it falls back to opening the original link in a Custom Tab.
            mpIntent.setPackage(MERCADOPAGO_PACKAGE)
            context.startActivity(mpIntent)
        } catch (_: Exception) {
            // Si falla, abrir con Chrome
            openChromeCustomTab(context, fallbackUrl)
        }
    }
    
    /**
     * Abre el enlace con Chrome Custom Tabs
     */
    private fun openChromeCustomTab(context: Context, url: String) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .build()
        
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }
}

/*
 * Stores, per product code, the millisecond time of its latest visit in a private preferences
 * file, and lists the codes seen within a time window. recordVisit overwrites a code's timestamp;
 * getRecentCsv and purgeOld both delete entries older than the window, so reading also prunes the
 * store.
 */
package com.selbezo.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.JvmStatic

/**
 * Helper simple para almacenar en SharedPreferences las visitas recientes a productos.
 * Guarda timestamp por cod_producto y permite filtrar los visitados en las últimas 1 hora.
 */
object RecentVisitsPrefs {
    private const val PREF_FILE = "recent_product_visits"
    /**
     * One hour: 3,600 × 1,000 milliseconds.
     */
    private const val HOUR_MS = 3600_000L

    private fun prefs(ctx: Context): SharedPreferences =
        ctx.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun recordVisit(ctx: Context, codProducto: String?, now: Long = System.currentTimeMillis()) {
        if (codProducto.isNullOrEmpty()) return
        try {
            prefs(ctx).edit().putLong(codProducto, now).apply()
        } catch (_: Exception) {
            // se ignoran fallos de preferencias
        }
    }

    @JvmStatic
    fun getRecentCsv(ctx: Context, windowMs: Long = HOUR_MS): String {
        val now = System.currentTimeMillis()
        val all = try { prefs(ctx).all } catch (_: Exception) { emptyMap<String, Any?>() }
        val toRemove = prefs(ctx).edit()
        val list = ArrayList<Pair<String, Long>>()
        for ((k, v) in all) {
            // Values not stored as Long are skipped and never removed.
            val t = (v as? Long) ?: continue
            // The boundary is inclusive: with a 3,600,000 ms window, a visit exactly that old is
            // kept, one millisecond older is removed.
            if (now - t <= windowMs) list.add(k to t) else toRemove.remove(k)
        }
        try { toRemove.apply() } catch (_: Exception) {}
        if (list.isEmpty()) return ""
        // ordenar por timestamp descendente (más reciente primero)
        if (list.size > 1) list.sortByDescending { it.second }
        val csv = list.joinToString(",") { it.first }
        // Falls back to the plain CSV when the encoder returns null.
        return CodigosCsvEncoder.encode(csv) ?: csv
    }

    @JvmStatic
    fun purgeOld(ctx: Context, windowMs: Long = HOUR_MS) {
        val now = System.currentTimeMillis()
        val all = try { prefs(ctx).all } catch (_: Exception) { emptyMap<String, Any?>() }
        val removeEditor = prefs(ctx).edit()
        for ((k, v) in all) {
            val t = (v as? Long) ?: continue
            if (now - t > windowMs) removeEditor.remove(k)
        }
        try { removeEditor.apply() } catch (_: Exception) {}
    }

    @JvmStatic
    fun removeAll(ctx: Context) {
        val editor = prefs(ctx).edit()
        // Clears only this preferences file, not other app preferences.
        editor.clear()
        try { editor.apply() } catch (_: Exception) {}
    }
}

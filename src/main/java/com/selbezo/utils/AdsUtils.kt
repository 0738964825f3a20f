/*
 * Caches AdMob native ads in memory, keyed by ad block id. getAds(context, stories) starts one
 * load for each distinct block id among "admob" stories. The AdLoader callback later appends each
 * delivered ad to that id's list, so the cache fills asynchronously. getAd takes the first cached
 * ad for an id and requests a replacement, falling back to the head of the first map entry.
 * getBanner, getPremiumFullScreen and isPremium instead work on Anuncio lists and the
 * comma-separated premiumAnuncioVendedor ids from the configuration.
 */
package com.selbezo.utils

import android.content.Context
import android.util.Log
import com.selbezo.entities.Anuncio
import com.selbezo.responses.stories.StoryData
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

object AdsUtils {
    /**
     * Sets how many ads are requested per block id, both on the initial load and when refilling
     * from an empty cache.
     */
    private const val DEFAULT_ADS = 2
    /**
     * Holds delivered but not yet handed-out ads per block id; only the AdLoader callback adds to
     * it, and getAd removes from it.
     */
    private val hashAds = HashMap<String, ArrayList<NativeAd>>()

    fun getAds(context: Context, storiesList: List<StoryData>) {
        val admobStories = storiesList
            .filter { it.tipo == "admob" }
        if (admobStories.isNotEmpty()) {
            // Load only once per ad block id
            val ids = HashSet<String>()
            val storiesAdmob = ArrayList<StoryData>()
            admobStories.forEach {
                // The meta!! throws if an admob story has no meta. HashSet.add returns false for a
                // repeated id, so three stories sharing one id start a single load of 2 ads.
                if (ids.add(it.meta!!.idBloqueAnuncios)) {
                    storiesAdmob.add(it)
                }
            }
            storiesAdmob.forEach {
                it.meta?.let { meta -> getAds(context, meta.idBloqueAnuncios, DEFAULT_ADS) }
            }
        }
    }

    private fun getAds(context: Context, id: String, adsLength: Int) {
        try {
            val videoOptions = VideoOptions
                .Builder()
                .setStartMuted(false)
                .build()
            val adOptions = NativeAdOptions
                .Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(3)
                .build()
            val adLoader = AdLoader.Builder(context, id)
                .withNativeAdOptions(adOptions)
                .forNativeAd{ nativeAd ->
                    if (hashAds.containsKey(id)) {
                        if (!hashAds[id]!!.contains(nativeAd)) {
                            hashAds[id]?.add(nativeAd)
                        }
                    } else {
                        hashAds[id] = arrayListOf(nativeAd)
                    }
                }
                .build()
            // Only starts the request, so the cache for this id is still empty right after the
            // call.
            adLoader.loadAds(AdRequest.Builder().build(), adsLength)
        } catch (e: Exception) {
            Log.w("AdsUtils", "Error loading ads for id: $id", e)
        }
    }

    /**
     * Not random: it returns the head of whichever list the HashMap iterates first, without
     * removing it, so repeated calls can return the same ad. It returns null if that first list is
     * empty, even when other lists hold ads.
     */
    private fun getRandomAd(): NativeAd? {
        if (hashAds.values.isNotEmpty() && hashAds.values.first().isNotEmpty()) {
            return hashAds.values.first().first()
        }
        return null
    }

    fun getAd(context: Context, id: String): NativeAd? {
        var ad: NativeAd? = null
        if (hashAds.isNotEmpty() && hashAds.containsKey(id)) {
            if (!hashAds[id].isNullOrEmpty()) {
                // Take the cached ad and request one to replace it
                ad = hashAds[id]?.first()
                hashAds[id]?.removeAt(0)
                getAds(context, id, 1)
            }
        }
        if (ad == null) {
            ad = getRandomAd()
            // The refill uses the first key rather than the requested id, so an id that was never
            // loaded stays empty.
            if (ad == null && hashAds.keys.isNotEmpty()) {
                getAds(context, hashAds.keys.first(), DEFAULT_ADS)
            }
        }
        return ad
    }

    /**
     * Throws NoSuchElementException when the list is empty.
     */
    fun getBanner(anuncios: List<Anuncio>): Anuncio {
        return anuncios.first()
    }

    fun getPremiumFullScreen(context: Context): Anuncio?
    {
        val config = Utils.getConfiguracion(context)
        val anuncios = config.app.anuncios
        // For example, "3, 7" becomes ["3","7"]; blank or non-numeric parts turn into null ids
        // below and are skipped.
        val premiums = config.app.premiumAnuncioVendedor?.split(",")?.map { it.trim() }
        // Configured order decides the result: with ids 7,3 and both anuncios present, anuncio 7
        // is returned.
        premiums?.forEach { p ->
            val id = p.toIntOrNull()
            if (id != null) {
                anuncios?.forEach {
                    if (id != null && it.idAnuncio == id) {
                        return it
                    }
                }
            }
        }
        return null
    }

    /**
     * Parses the ids the same way as getPremiumFullScreen; returns false when the config value is
     * null or no id matches.
     */
    fun isPremium(context: Context, anuncio: Anuncio): Boolean {
        val config = Utils.getConfiguracion(context)
        val premiums = config.app.premiumAnuncioVendedor?.split(",")?.map { it.trim() }
        premiums?.forEach { p ->
            val id = p.toIntOrNull()
            if (id != null && anuncio.idAnuncio == id) {
                return true
            }
        }
        return false
    }
}

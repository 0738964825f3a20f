/*
 * Downloads the stories of one local, filters them into the shared aat_app.storiesLocalList and
 * warms caches for them. getStoryDataByLocal chooses the authenticated or anonymous endpoint
 * depending on whether a buyer or seller profile is loaded. On a usable 200 it calls saveStories
 * before showStories, because showStories reads the list that saveStories rebuilds. showStories
 * hands that list to AdsUtils.getAds and preloads the first video and first image through Glide.
 * Each path through a request ends in exactly one callback call.
 */
package com.selbezo.utils.story

import android.content.Context
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.responses.stories.ResponseStories
import com.selbezo.responses.stories.StoryData
import com.selbezo.responses.stories.StoryDataItem
import com.selbezo.utils.AdsUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object StoryUtils {

    /**
     * Receives the single outcome of getStoryDataByLocal; HTTP errors and empty bodies still
     * arrive as onDownloadComplete.
     */
    interface CallbackDownloadStories {
        fun onDownloadComplete()
        fun onDownloadError()
    }

    fun getStoryDataByLocal(context: Context, idLocal: String, callback: CallbackDownloadStories) {
        val deviceId = Utils.getDeviceId(context)
        // The request is signed with an MD5 of the device id followed by a string resource, and
        // the same deviceId is also sent as a plain parameter.
        val query = deviceId + context.getString(R.string.clave_servicios)
        val hash = Utils.md5(query)
        val userComprador = UserComprador.getInstance().profile
        val userVendedor = UserVendedor.getInstance().profile

        // A buyer profile takes precedence over a seller profile when both are loaded; with
        // neither, the anonymous endpoint is used.
        if (userComprador != null || userVendedor != null) {
            val accessToken: String
            val idUserProfile: Int

            if (userComprador != null) {
                accessToken = userComprador.accessToken
                idUserProfile = userComprador.id
            } else {
                // The !! holds because the outer check guarantees a non-null seller profile
                // whenever the buyer profile is null.
                accessToken = userVendedor!!.accessToken
                idUserProfile = userVendedor.id
            }

            val call = ApiUtils.getApiService().getStories(
                accessToken, Utils.getTenant(), deviceId, hash, true, true, idLocal
            )

            call.enqueue(object: Callback<ResponseStories> {
                override fun onResponse(call: Call<ResponseStories>, response: Response<ResponseStories>) {
                    if (response.code() == 200 && response.body() != null) {
                        // A 200 without data or a story list still reports completion.
                        if (response.body()!!.data != null && response.body()!!.data!!.historiasList != null) {
                            val dataItemList = response.body()!!.data!!.historiasList
                            saveStories(dataItemList)
                            showStories(context)
                            callback.onDownloadComplete()
                        } else callback.onDownloadComplete()
                    } else {
                        // A non-200 code or a missing body is logged to Crashlytics with the
                        // profile id and status, and the caller still receives onDownloadComplete.
                        FirebaseCrashlytics.getInstance().recordException(
                            Exception(String.format(Locale.getDefault(),
                                "Error al obtener los datos de las historias de local estando logueado. Usuario: %d, Response code: %d",
                                idUserProfile, response.code()))
                        )
                        callback.onDownloadComplete()
                    }
                }

                // On this branch, onDownloadError is reached only when no HTTP response arrives at
                // all.
                override fun onFailure(call: Call<ResponseStories>, t: Throwable) {
                    callback.onDownloadError()
                }
            })
        } else {
            val call = ApiUtils.getApiService().getStoriesNoAuth(
                Utils.getTenant(), deviceId, hash, true, true, idLocal
            )

            call.enqueue(object: Callback<ResponseStories> {
                override fun onResponse(call: Call<ResponseStories>, response: Response<ResponseStories>) {
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body()!!.data != null && response.body()!!.data!!.historiasList != null) {
                            val dataItemList = response.body()!!.data!!.historiasList
                            saveStories(dataItemList)
                            showStories(context)
                            callback.onDownloadComplete()
                        } else callback.onDownloadComplete()
                    } else {
                        // The anonymous log identifies the request by device id, since no profile
                        // id exists here.
                        FirebaseCrashlytics.getInstance().recordException(
                            Exception(String.format(Locale.getDefault(),
                                "Error al obtener los datos de las historias de local de forma an\u00f3nima. DeviceId: %s, Response code: %d",
                                deviceId, response.code()))
                        )
                        callback.onDownloadComplete()
                    }
                }

                // Unlike the authenticated branch, a transport failure here also reports
                // onDownloadComplete.
                override fun onFailure(call: Call<ResponseStories>, t: Throwable) {
                    callback.onDownloadComplete()
                }
            })
        }
    }

    // Keeps only "local"/"admob" stories, each reduced to its "producto"/"vendedor" items
    fun saveStories(storiesList: List<StoryData>?) {
        // Clearing first makes each call replace the previous contents wholesale, and a null input
        // throws only after this clear, which leaves the list empty.
        aat_app.storiesLocalList.clear()
        // Throws on null input; a local or admob story with a null item list is dropped.
        for (storiesData in storiesList!!) {
            // Type matching ignores case, so "Local" and "ADMOB" are kept, while any other type is
            // skipped entirely.
            if (storiesData.tipo.equals("local", ignoreCase = true) || storiesData.tipo.equals("admob", ignoreCase = true)) {
                val itemList = mutableListOf<StoryDataItem>()
                // orEmpty lets a null item list flow through as an empty one, which the isNotEmpty
                // check below then rejects.
                for (si in storiesData.itemList.orEmpty()) {
                    if (si.tipo.equals("producto", ignoreCase = true) || si.tipo.equals(
                            "vendedor",
                            ignoreCase = true
                        ))
                        itemList.add(si)
                }
                if (itemList.isNotEmpty()) {
                    // The story object is mutated in place, so the filtered item list also
                    // replaces the one held in the caller's input list.
                    storiesData.itemList = itemList
                    aat_app.storiesLocalList.add(storiesData)
                }
            }
        }
    }

    fun showStories(context: Context) {
        val videos = mutableListOf<String>()
        val images = mutableListOf<String>()

        val storiesLocalList = aat_app.storiesLocalList

        for (storiesData in storiesLocalList) {
            if (storiesData.itemList == null) continue
            // Destructuring is positional: the third and seventh components are read as the image
            // and video URLs, so reordering StoryDataItem's constructor properties changes what is
            // collected.
            for ((_, _, imagenHistoria, _, _, _, videoHistoria) in storiesData.itemList!!) {
                if (imagenHistoria != null)
                    images.add(imagenHistoria)
                if (videoHistoria != null)
                    videos.add(videoHistoria)
            }
        }

        // The whole filtered list, admob stories included, goes to AdsUtils.getAds before any
        // media is preloaded.
        AdsUtils.getAds(context, storiesLocalList)

        // DiskCacheStrategy.ALL keeps both the source and the transformed data on disk, so the
        // preloaded media can later be shown from cache.
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // The memory category is process-wide Glide state and stays HIGH after this method
        // returns.
        Glide.get(context).setMemoryCategory(MemoryCategory.HIGH)

        // Only the first video and first image across all stories are preloaded; with two stories
        // holding three images, just the first image of the first story is fetched.
        if (videos.size > 0)
            Glide.with(context).load(videos[0]).apply(requestOptions).preload()

        if (images.size > 0)
            Glide.with(context).load(images[0]).apply(requestOptions).preload()
    }
}

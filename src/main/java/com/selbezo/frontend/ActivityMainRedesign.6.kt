package com.selbezo.frontend

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.entities.Anuncio
import com.selbezo.entities.adapter.StoryEvent
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.frontend.story.StoryViewAdapter
import com.selbezo.interfaces.Searcher
import com.selbezo.responses.ResponseGetHomeComprador
import com.selbezo.responses.ResponseIntData
import com.selbezo.responses.ResponseTenant
import com.selbezo.responses.stories.ResponseStories
import com.selbezo.responses.stories.StoryData
import com.selbezo.responses.stories.StoryDataItem
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AdsUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.toobar.ToolbarMain
import com.selbezo.ws.ApiUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityMainRedesign : ActivityCustom(), Searcher, View.OnClickListener,
    ToolbarMain.CallbackImageSearch {

    private var shimmer: ShimmerFrameLayout? = null

    private var storyViewRV: RecyclerView? = null
    private var storyAdapter: StoryViewAdapter? = null
    private var layoutNoFollowing: ConstraintLayout? = null

    var respGetHomeComprador: ResponseGetHomeComprador? = null
    var responseOrderResume: ResponseIntData? = null
    var listAnuncios: MutableList<Anuncio>? = null

    /**
     * Reading this property starts a load: it shows and starts the shimmer, hides the story list,
     * then calls getStories for a logged-in profile or getStoriesNoAuth otherwise.
     */
    private val storyData: Unit
        get() {
            shimmer!!.visibility = View.VISIBLE
            shimmer!!.startShimmer()
            storyViewRV!!.visibility = View.INVISIBLE

            val device_id = Utils.getDeviceId(this)
            // The MD5 of the device id joined with the service key string is sent with both
            // endpoints.
            val md5Signature = Utils.md5(device_id + getString(R.string.clave_servicios))
            val userComprador = UserComprador.getInstance().profile
            val userVendedor = UserVendedor.getInstance().profile
            val includeImages = true

            if (userComprador != null || userVendedor != null) {
                val accessToken: String?
                val usuario: Int
                // The buyer profile wins when both profiles exist. The seller one is used only
                // when there is no buyer.
                if (userComprador != null) {
                    usuario = userComprador.id
                    accessToken = userComprador.accessToken
                } else {
                    // Cannot be null here, because the outer condition requires at least one
                    // profile.
                    usuario = userVendedor!!.id
                    accessToken = userVendedor.accessToken
                }

                ApiUtils.getApiService().getStories(
                    accessToken,
                    Utils.getTenant(),
                    device_id,
                    md5Signature,
                    true,
                    includeImages,
                    null
                ).enqueue(object : Callback<ResponseStories> {
                    override fun onResponse(
                        call: Call<ResponseStories>,
                        response: Response<ResponseStories>
                    ) {
                        // A 200 with a body but no data or no historiasList is neither saved nor
                        // reported, so the shimmer keeps running and the list stays invisible.
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body()!!.data != null && response.body()!!.data!!.historiasList != null) {

                                saveStories(
                                    response.body()!!.data!!.historiasList!!,
                                    response.body()!!.data!!.sigueTiendas
                                )
                                showStories()
                            }
                        } else {
                            // This branch also covers a 200 with a null body, in which case the
                            // recorded message shows response code 200.
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception(
                                    String.format(
                                        Locale.getDefault(),
                                        "Error al obtener los datos de las historias estando logueado. Usuario: %d, Response code: %d",
                                        usuario,
                                        response.code()
                                    )
                                )
                            )
                            logAndShowErrorResponse(
                                response,
                                "cargar historias"
                            ) {
                                triggerStoryData()
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseStories>, t: Throwable) {
                        // A network failure shows the no-connection screen and leaves the shimmer
                        // running.
                        toggleNoConnectionScreen(true, false, null, null)
                    }
                })
            } else {
                ApiUtils.getApiService().getStoriesNoAuth(
                    Utils.getTenant(),
                    device_id,
                    md5Signature,
                    true,
                    includeImages,
                    null
                ).enqueue(object : Callback<ResponseStories> {
                    override fun onResponse(
                        call: Call<ResponseStories>,
                        response: Response<ResponseStories>
                    ) {
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body()!!.data != null && response.body()!!.data!!.historiasList != null) {

                                saveStories(
                                    response.body()!!.data!!.historiasList!!.toMutableList(),
                                    response.body()!!.data!!.sigueTiendas
                                )

                                showStories()
                            }
                        } else {
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception(
                                    String.format(
                                        Locale.getDefault(),
                                        "Error al obtener los datos de las historias de forma anónima. DeviceId: %s, Response code: %d",
                                        device_id,
                                        response.code()
                                    )
                                )
                            )
                            logAndShowErrorResponse(
                                response,
                                "cargar historias"
                            ) {
                                triggerStoryData()
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseStories>, t: Throwable) {
                        toggleNoConnectionScreen(true, false, null, null)
                    }
                })
            }
        }





    //se reciben los datos de historias y se almacenan en aat_app
    private fun saveStories(historiasList: List<StoryData>, sigueTiendas: Boolean) {
        // Clearing first means a load with zero stories leaves the shared list empty instead of
        // stale. sigueTiendas is overwritten on every save.
        aat_app.storiesList!!.clear()
        aat_app.sigueTiendas = sigueTiendas

        for (historia in historiasList) {
            // Only "local" and "admob" stories are kept, and within them only "producto" and
            // "vendedor" items. A story with items [producto, video, vendedor] keeps 2, while a
            // story left with none is dropped.
            if (historia.tipo.equals("local", ignoreCase = true)
                || historia.tipo.equals("admob", ignoreCase = true)
            ) {

                val itemList = ArrayList<StoryDataItem>()

                if (historia.itemList != null) {
                    for (item in historia.itemList!!) {
                        if (item.tipo.equals("producto", ignoreCase = true)
                            || item.tipo.equals("vendedor", ignoreCase = true)
                        ) {

                            itemList.add(item)
                        }
                    }
                }


                if (!itemList.isEmpty()) {
                    // The filtered list replaces itemList on the response object itself.
                    historia.itemList = itemList
                    aat_app.storiesList!!.add(historia)
                }
            }
        }
    }

    private fun showStories() {
        val listPre = ArrayList<Any>()
        val listFull = ArrayList<Any>()

        for (data in aat_app.storiesList!!) {
            if (data.itemList != null) {
                for (item in data.itemList!!) {
                    if (item.fotoUrl != null) {
                        listFull.add(item.fotoUrl)
                    }
                    if (item.fotoThumbUrl != null) {
                        listPre.add(item.fotoThumbUrl)
                    }
                }
            }
        }


        AdsUtils.getAds(applicationContext, aat_app.storiesList!!)


        // Checked after AdsUtils.getAds, which still runs for a closing activity, but before
        // Glide.get(this) and the background thread, which use the activity.
        if (isFinishing || isDestroyed) {
            return
        }

        Glide.get(this)
            .setMemoryCategory(MemoryCategory.HIGH)


        // Procesa las miniaturas y las fotos completas en segundo plano
        Thread(
            ShowStoriesRunnable(
                listPre,
                this,
                listFull
            )
        ).start()


        runOnUiThread(object : Runnable {
            override fun run() {
                if (aat_app.storiesList != null) {
                    processStoriesData(
                        aat_app.storiesList!!,
                        aat_app.sigueTiendas
                    )
                }
                //indicamos que el progress bar ya se cargó
                shimmer!!.stopShimmer()

                // With no stories, only layoutNoFollowing is shown: the stopped shimmer stays
                // visible and the list stays invisible. Only a non-empty list hides the shimmer
                // and shows the list.
                if (aat_app.storiesList == null || aat_app.storiesList!!.isEmpty()) {
                    layoutNoFollowing!!.visibility = View.VISIBLE
                } else {
                    layoutNoFollowing!!.visibility = View.GONE
                    storyViewRV!!.visibility = View.VISIBLE
                    shimmer!!.visibility = View.GONE
                }
            }
        })
    }


    private fun processStoriesData(
        storyList: List<StoryData>,
        siguetiendas: Boolean
    ) {
        // The adapter shows only "local" stories, but it also gets the full list, including
        // "admob", through setAllItems.
        val localList = ArrayList<StoryData>()
        for (data in storyList) {
            if (data.tipo.equals("local", ignoreCase = true)) {
                localList.add(data)
            }
        }

        // El adaptador muestra solo las historias locales y recibe además la lista completa
        storyAdapter!!.setItems(localList)

         storyAdapter!!.setAllItems(storyList)


        storyAdapter!!.notifyDataSetChanged()


    }

    //al recibir el evento de historias se vuelven a cargar los datos
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageReceived(messageEvent: StoryEvent?) {
        val eventBus = EventBus.getDefault()
        // Sticky events are delivered again on every register, so removing it here stops the same
        // event from reloading the stories twice.
        eventBus.removeStickyEvent(StoryEvent::class.java)
        // Reading the property is what triggers the reload.
        this.storyData

    }

    /**
     * Reading this property fires the request. Only a 200 with a body stores the result and
     * updates the UI. Other codes change nothing, and a failure hides the cart budget text.
     */
    private val ordersCount: Unit
        get() {
            ApiUtils.getApiService().getOrderShoppingCartByCompradorResume(
                AccessUtils.getAccessToken(),
                Utils.getTenant(),
                Utils.getDeviceId(this)
            )
                .enqueue(object : Callback<ResponseIntData> {
                    override fun onResponse(
                        call: Call<ResponseIntData>,
                        response: Response<ResponseIntData>
                    ) {
                        if (response.code() == 200 && response.body() != null) {
                            responseOrderResume = response.body()
                            runOnUiThread(OrdersCountRunnable(this@ActivityMainRedesign))
                        }
                    }

                    override fun onFailure(call: Call<ResponseIntData>, t: Throwable) {
                        findViewById<TextView>(R.id.txt_shopping_cart_budget).visibility = View.GONE
                    }
                })
        }

    private val pais: Unit
        get() {
            //se verifica si ya se consiguio el pais
            val conf = Utils.getConfiguracion(this)
            // Configuration is fetched only when no country is stored or its id is 0. Failures are
            // ignored, so the next read tries again.
            if (conf.pais == null || conf.pais.id == 0) {
                ApiUtils.getApiServiceVendedor().getConfigurationNoBlock(Utils.getTenant())
                    .enqueue(object : Callback<ResponseTenant> {
                        override fun onResponse(
                            call: Call<ResponseTenant>,
                            response: Response<ResponseTenant>
                        ) {
                            // A 200 with a null body still reaches setConfiguration.
                            if (response.code() == 200) {
                                val tenant = response.body()
                                Utils.setConfiguration(this@ActivityMainRedesign, tenant)
                            }
                        }

                        override fun onFailure(call: Call<ResponseTenant>, t: Throwable) {
                        }
                    })
            }
        }

    private fun getImagesAnuncios(listaPendienteDeProcesar: List<Anuncio>?) {
        // With nothing to preload, ads come straight from respGetHomeComprador, which must already
        // be set, and load without caching.
        if (listaPendienteDeProcesar == null || listaPendienteDeProcesar.isEmpty()) {
            listAnuncios = respGetHomeComprador!!.anuncios?.toMutableList()
            this.cargarAnuncios()
            return
        }

        // The list is copied before the thread starts, so later changes by the caller don't affect
        // the loop.
        Thread {
            // Preload images into Glide cache
            preloadAnunciosImages(ArrayList(listaPendienteDeProcesar))

            runOnUiThread(
                ImagesAnunciosRunnable(this@ActivityMainRedesign)
            )
        }.start()
    }


    private fun preloadAnunciosImages(listaPendienteDeProcesar: List<Anuncio>) {
        // Preload all images into Glide's disk cache
        for (anuncio in listaPendienteDeProcesar) {
            if (anuncio.urlImagen != null) {
                val requestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                Glide.with(this)
                    .load(anuncio.urlImagen)
                    .apply(requestOptions)
                    .preload()
            }
        }
    }
}

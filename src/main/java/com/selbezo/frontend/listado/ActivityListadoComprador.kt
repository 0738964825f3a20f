/*
 * Shows a buyer a two-column grid of products, either recommendations or a browsing history,
 * chosen from Intent extras. onCreate sets up the toolbar, grid and adapter, then loadData picks
 * one of three fetch routes: a Retrofit enqueue for recommendations tied to a product detail, or a
 * coroutine call for general recommendations or history. Every route refills listaEspacios and
 * switches between the grid and the empty-results view. The adapter holds the same listaEspacios
 * instance, so the list is cleared and refilled in place before notifyDataSetChanged. favoriteItem
 * posts a favorite for one product and, on success, redraws that row with an "update_favorite"
 * payload.
 */
package com.selbezo.frontend.listado

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.enums.EspacioTemplate
import com.selbezo.enums.OrigenLista
import com.selbezo.frontend.ActivityCustom
import com.selbezo.interfaces.WebServiceListener
import com.selbezo.responses.HistoricRecommendedProduct
import com.selbezo.responses.HistoricRecommendedResponse
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.RecentVisitsPrefs
import com.selbezo.utils.Utils
import com.selbezo.widgets.toobar.ToolbarMainExtended
import com.selbezo.ws.ApiUtils
import kotlinx.coroutines.launch
import retrofit2.Call

class ActivityListadoComprador : ActivityCustom() {

    lateinit var grid: RecyclerView
    lateinit var emptyView: TextView
    lateinit var adapter: AdapterEspacioCompradorListado
    /**
     * The adapter is built with this exact list instance, so updates must mutate it in place for
     * the grid to see them.
     */
    val listaEspacios: MutableList<HistoricRecommendedProduct> = mutableListOf()
    /**
     * Holds the elapsedRealtime of the last accepted click; starting at 0 lets the first click
     * through once the device has been up over a second.
     */
    private var mLastClickTime: Long = 0
    private lateinit var toolbar: ToolbarMainExtended

    /**
     * Intent keys read by onCreate and loadData, plus the two toolbar titles.
     */
    companion object {
        const val EXTRA_PRODUCTOS_INICIALES = "extra_productos_iniciales"
        const val EXTRA_PRODUCTO_ID = "extra_producto_id"
        const val EXTRA_ORIGEN_ID = "extra_origen_id"
        const val EXTRA_POSICION = "extra_posicion"
        const val EXTRA_RECO_FROM_DETALLE = "extra_reco_from_detalle"
        const val EXTRA_RECOMENDACIONES = "extra_recomendaciones"
        const val TITLE_HISTORIAL = "Historial"
        const val TITLE_RECOMENDACIONES = "Recomendaciones para vos"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_listado_comprador)

        toolbar = findViewById(R.id.toolbar_search)
        grid = findViewById(R.id.grid_ofertas)
        emptyView = findViewById(R.id.tv_sin_resultados)

        val isRecoFromDetail = intent.getBooleanExtra(EXTRA_RECO_FROM_DETALLE, false)
        // The detail flag is the default for the recommendations flag. For example, extras with
        // only EXTRA_RECO_FROM_DETALLE=true give isRecomendaciones=true, while an explicit
        // EXTRA_RECOMENDACIONES=false still wins and shows the history title.
        val isRecomendaciones = intent.getBooleanExtra(EXTRA_RECOMENDACIONES, isRecoFromDetail)
        val defaultTitle = if (isRecomendaciones) TITLE_RECOMENDACIONES else TITLE_HISTORIAL

        toolbar.setTitle(defaultTitle)
        // The search callbacks below do nothing, so the search button is hidden rather than left
        // inert.
        toolbar.findViewById<View>(R.id.searchButton)?.visibility = View.GONE
        toolbar.setCallback(object : ToolbarMainExtended.CallbackToolbarExtended {
            override fun onBack() {
                finish()
            }
            override fun searchResults(toSearch: String) { }
            override fun autocompleteResults(toSearch: String) { }
            override fun closeSearch() { }
        })
        toolbar.showToolbar()

        // Two spans per row; each item takes the template's spanSize, or 1 when the template
        // lookup throws.
        val gm = GridLayoutManager(this, 2)
        gm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return try {
                    val key = 0
                    val et = EspacioTemplate.findById(key)
                    et.spanSize
                } catch (_: Exception) {
                    1
                }
            }
        }
        // Lets the layout manager lay out up to 50 items ahead when prefetching.
        gm.setInitialPrefetchItemCount(50)
        grid.layoutManager = gm

        adapter = AdapterEspacioCompradorListado(this, listaEspacios, isRecomendaciones) { v ->
            // Ignore repeated clicks within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return@AdapterEspacioCompradorListado
            mLastClickTime = SystemClock.elapsedRealtime()
            // Views whose tag is not a product are ignored after passing the debounce check.
            val producto = v.tag as? HistoricRecommendedProduct ?: return@AdapterEspacioCompradorListado
            openProductDetail(producto, isRecomendaciones)
        }
        grid.adapter = adapter

        loadData(isRecomendaciones)
    }

    /**
     * Starts the detail screen by class name, so a missing class or a failed start ends in the
     * toast instead of a crash.
     */
    private fun openProductDetail(producto: HistoricRecommendedProduct, isRecomendaciones: Boolean) {
        try {
            val intent = Intent(this, Class.forName("com.selbezo.frontend.ActivityTabsDetalle"))
            intent.putExtra("id_producto_to_scroll", producto.codProducto)
            if (isRecomendaciones) {
                // The origin id tells the detail screen whether the product came from
                // recommendations or history.
                intent.putExtra("origenLista", OrigenLista.HOME_PRODUCTO_RECOMENDADO.origenId)
            } else {
                intent.putExtra("origenLista", OrigenLista.HOME_PRODUCTO_HISTORICO.origenId)
            }
            startActivity(intent)
        } catch (ex: Exception) {
            Toast.makeText(this, "No se pudo abrir el detalle", Toast.LENGTH_SHORT).show()
        }
    }

    private fun loadData(isRecomendaciones: Boolean) {
        val tenant = Utils.getTenant()
        val deviceId = Utils.getDeviceId(this)
        val accessToken = AccessUtils.getAccessToken()
        var minorista: String? = null
        // minorista stays null unless the retail flag is set, in which case a fixed marker is
        // sent.
        if (Utils.isSetMinorista(this)) minorista = "ino"

        val productosIniciales = intent.getStringExtra(EXTRA_PRODUCTOS_INICIALES)

        // The detail route wins over the other flags and returns early, so neither the coroutine
        // request nor the recent-visits purge runs for it.
        val isRecoFromDetail = intent.getBooleanExtra(EXTRA_RECO_FROM_DETALLE, false)
        if (isRecoFromDetail) {
            val detalleProductoId = intent.getStringExtra(EXTRA_PRODUCTO_ID)
            val origenId = intent.getStringExtra(EXTRA_ORIGEN_ID)
            var posicion: Int? = null
            if (intent.hasExtra(EXTRA_POSICION)) {
                // A missing or negative position is sent as null rather than -1.
                val temp = intent.getIntExtra(EXTRA_POSICION, -1)
                posicion = if (temp >= 0) temp else null
            }

            if (!detalleProductoId.isNullOrEmpty()) {
                // This route signs with the product id plus the service key; the other two routes
                // sign with the device id.
                val clave = Utils.md5(detalleProductoId + getString(R.string.clave_servicios))
                ApiUtils.getApiServiceVendedor().getRecomendacionesProductos(
                    accessToken,
                    tenant,
                    detalleProductoId,
                    origenId,
                    posicion,
                    clave,
                    deviceId,
                    null
                ).enqueue(object : retrofit2.Callback<HistoricRecommendedResponse> {
                    override fun onResponse(call: retrofit2.Call<HistoricRecommendedResponse>, response: retrofit2.Response<HistoricRecommendedResponse>) {
                        // A non-success response has no body, so the list is cleared and the empty
                        // view is shown.
                        val lista = response.body()?.data
                        listaEspacios.clear()
                        lista?.let { listaEspacios.addAll(it) }
                        adapter.notifyDataSetChanged()
                        emptyView.visibility = if (listaEspacios.isEmpty()) View.VISIBLE else View.GONE
                        grid.visibility = if (listaEspacios.isEmpty()) View.GONE else View.VISIBLE
                    }

                    override fun onFailure(call: retrofit2.Call<HistoricRecommendedResponse>, t: Throwable) {
                        emptyView.visibility = View.VISIBLE
                        grid.visibility = View.GONE
                    }
                })
            } else {
                emptyView.visibility = View.VISIBLE
                grid.visibility = View.GONE
            }
            return
        }

        // lifecycleScope cancels this request when the activity is destroyed, so views are not
        // touched after that.
        val clave = Utils.md5(deviceId + getString(R.string.clave_servicios))
        lifecycleScope.launch {
            try {
                val response = if (isRecomendaciones) {
                    ApiUtils.getApiService().getListadoCompradorRecomendaciones(
                        accessToken,
                        tenant!!,
                        deviceId!!,
                        clave!!,
                        minorista,
                        0,
                        productosIniciales
                    )
                } else {
                    val recientes = RecentVisitsPrefs.getRecentCsv(this@ActivityListadoComprador)
                    ApiUtils.getApiService().getListadoCompradorHistorial(
                        accessToken,
                        tenant!!,
                        deviceId!!,
                        clave!!,
                        minorista,
                        null,
                        recientes?.takeIf { it.isNotEmpty() }
                    )
                }
                // The purge runs after the request has been built and answered, and its own
                // failure is swallowed so it cannot hide a good list.
                try {
                    if (!isRecomendaciones) {
                        RecentVisitsPrefs.purgeOld(this@ActivityListadoComprador)
                    }
                } catch (_: Exception) { }
                if (response.code() == 200) {
                    val lista = response.body()?.data
                    listaEspacios.clear()
                    // A 200 response without data makes `!!` throw, and the outer catch then shows
                    // the empty view.
                    listaEspacios.addAll(lista!!.toMutableList())
                    adapter.notifyDataSetChanged()
                    emptyView.visibility = if (listaEspacios.isEmpty()) View.VISIBLE else View.GONE
                    grid.visibility = if (listaEspacios.isEmpty()) View.GONE else View.VISIBLE
                } else {
                    emptyView.visibility = View.VISIBLE
                    grid.visibility = View.GONE
                }
            } catch (_: Exception) {
                emptyView.visibility = View.VISIBLE
                grid.visibility = View.GONE
            }
        }
    }

    /**
     * Marks a product as favorite on the server. listener_OK fires on every HTTP 200, even with a
     * null body or a nonzero errorCode. listener_FAIL fires only on a transport failure. Any other
     * status goes to logAndShowErrorResponse with a lambda that repeats this whole call.
     */
    fun favoriteItem(producto: HistoricRecommendedProduct, listener_OK : WebServiceListener, listener_FAIL : WebServiceListener){
        val idProd = producto.codProducto
        val deviceId = Utils.getDeviceId(this)
        // Signed with the device id plus the service key, the same as the list routes.
        val clave = Utils.md5(deviceId + getString(R.string.clave_servicios))
        val callback: Call<com.selbezo.responses.Response> = ApiUtils.getApiServiceVendedor().setProductoFavorito(
            AccessUtils.getAccessToken(),
            Utils.getTenant(),
            idProd,
            clave,
            Utils.getDeviceId(this)
        )
        callback.enqueue(object : retrofit2.Callback<com.selbezo.responses.Response> {
            override fun onResponse(
                call: retrofit2.Call<com.selbezo.responses.Response>,
                response: retrofit2.Response<com.selbezo.responses.Response>
            ) {
                if (response.code() == 200) {
                    val responseAux = response.body()
                    if (responseAux != null) {
                        // errorCode 0 means success; any other value shows the server's message
                        // and does not redraw the row.
                        if (responseAux.errorCode == 0) {
                            // Scans linearly and keeps the position of the first item with the
                            // same codProducto.
                            val listIndex = listaEspacios.let { listProductos ->
                                var index = 0
                                for (i in listProductos.indices) {
                                    if (listProductos[i] != null) {
                                        if (producto.codProducto == listProductos[i]?.codProducto) {
                                            index = i
                                            break
                                        }
                                    }
                                }
                                index
                            }
                            updateItem(listIndex)
                        } else {
                            Toast.makeText(this@ActivityListadoComprador, responseAux.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this@ActivityListadoComprador, Utils.getErrorGenerico(this@ActivityListadoComprador), Toast.LENGTH_SHORT).show()
                    }
                    listener_OK.finalizado(responseAux)
                } else {
                    logAndShowErrorResponse(response,"agregar favorito"){ favoriteItem(producto, listener_OK, listener_FAIL) }
                }
            }

            override fun onFailure(call: retrofit2.Call<com.selbezo.responses.Response>, t: Throwable) {
                // Uses the application context, so the toast does not depend on this activity
                // still being shown.
                Toast.makeText(
                    applicationContext,
                    getString(R.string.sin_conexion),
                    Toast.LENGTH_SHORT
                ).show()
                listener_FAIL.finalizado(com.selbezo.responses.Response())
            }
        })
    }

    /**
     * The payload lets the adapter rebind just the favorite state of one row instead of the whole
     * item.
     */
    fun updateItem(position: Int) {
        adapter.notifyItemChanged(position, "update_favorite")
    }
}

package com.selbezo.frontend

import android.content.BroadcastReceiver
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selbezo.R
import com.selbezo.entities.CaracteristicaLocal
import com.selbezo.entities.LocalComprador
import com.selbezo.entities.Rubro
import com.selbezo.enums.Ordenamiento
import com.selbezo.frontend.adapters.AutoCompleteAdapterRedesign
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.whatsapp.DialogMultiWhatsappRedesign
import com.selbezo.frontend.whatsapp.DialogWhatsapp
import com.selbezo.interfaces.Searcher
import com.selbezo.responses.ResponseGetAllCaracteristicas
import com.selbezo.responses.ResponseGetEspacios
import com.selbezo.responses.ResponseIntData
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.ButtonTab
import com.selbezo.widgets.filters.FiltrosBottomSheetDialog
import com.selbezo.widgets.filters.OrdenamientoBottomSheetDialog
import com.selbezo.widgets.filters.RubrosBottomSheetDialog
import com.selbezo.widgets.map.MapBottomSheetDialog
import com.selbezo.widgets.toobar.ToolbarMain
import com.selbezo.ws.ApiUtils
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityTabs : ActivityCustom(), View.OnClickListener, Searcher, ToolbarMain.CallbackImageSearch, DialogWhatsapp.IWhatsappCallback, DialogMultiWhatsappRedesign.IMultiWhatsappDialogCallback, FiltrosBottomSheetDialog.OnFilter, OrdenamientoBottomSheetDialog.OnOrdenamiento, RubrosBottomSheetDialog.OnRubros, MapBottomSheetDialog.OnMapa {
    private var filtrosContainer: View? = null
    private var rubrosContainer: View? = null

    private var ordenarContainer: View? = null
    private lateinit var receiver: BroadcastReceiver

    private var caracteristicasList: MutableList<CaracteristicaLocal>? = null
    private var direccion: String? = null
    private var local: LocalComprador? = null
    private var lastSearch: String? = null
    var responseGetEspacios: ResponseGetEspacios? = null
    private var allowed: ArrayList<String>? = null
    private var rubros: MutableList<Rubro>? = null
    private var searchList = false
    internal var responseOrderResume: ResponseIntData? = null


    override fun searchFromSearch(clickLocal: Boolean, text: String, idLocal: String?) {
        // Searching before the data has loaded would run with incomplete params, so the user is
        // told to wait instead.
        if (isDataNull()) {
            Toast.makeText(this, "Cargando datos, espere un momento...", Toast.LENGTH_SHORT).show()
        } else {
            AnalyticsService.searchComprador(this, text)
            lastSearch = text
            if (clickLocal) {
                // Tapping a local targets that local directly, so any free-text search is cleared.
                getSearchParams()!!.idLocal = idLocal
                getSearchParams()!!.search = ""

            } else if (responseGetEspacios != null) {
                if (responseGetEspacios!!.local != null) {
                    getSearchParams()!!.idLocal = responseGetEspacios!!.local.getCodLocal()
                }
            }
            if (fromFavoritos()) {
                getSearchParams()!!.search = text
            }
            // Asks whether to restrict the search to the current local only when a local id is set
            // and the search did not come from tapping a local. The "categoria_nombre" extra must
            // be present, or the !! throws.
            if (getSearchParams()!!.idLocal != null && getSearchParams()!!.idLocal.isNotEmpty() && !clickLocal) {

                var localName = intent.getStringExtra("categoria_nombre")!!
                localName = localName.uppercase(Locale.getDefault())
                val titulo = "¿Buscar sólo en $localName?"

                Utils.confirmacion(supportFragmentManager, titulo, object : CustomDialogFragment.ICustomDialogCallback {
                    override fun onPrimaryOptionClicked() {
                        intent.putExtra("direccion_local", direccion)
                        getSearchParams()!!.search = text
                        buscarDesdeSearch()
                    }

                    // Choosing the other option drops the local id and the address, so the same
                    // text searches across all locals.
                    override fun onSecondaryOptionClicked() {
                        intent.putExtra("direccion_local", "")
                        direccion = ""
                        getSearchParams()!!.idLocal = ""
                        getSearchParams()!!.search = text
                        buscarDesdeSearch()
                    }

                    override fun onClose() {

                    }

                    override fun onThirdOptionClicked() {

                    }

                })
            } else if (getSearchParams()!!.rubro_id == null || getSearchParams()!!.rubro_id.isEmpty()) {
                getSearchParams()!!.search = text
                buscarDesdeSearch()
            } else {
                val clickedRubro = AndroidUtils.getById(rubros, getSearchParams()!!.rubro_id)
                if (clickedRubro != null) {
                    var titulo = clickedRubro.nombreCompleto
                    if (titulo.isNullOrBlank()) {
                        titulo = clickedRubro.nombre ?: "el rubro seleccionado"  // fallback genérico "el rubro seleccionado"
                    }
                    val currentRubro = clickedRubro
                    Utils.confirmacion(supportFragmentManager, "¿Buscar sólo en $titulo?", SearchFromSearchCallback(clickLocal, this, text, currentRubro))

                } else {
                    // A rubro id that is not in the loaded rubro list is treated like a load
                    // failure.
                    toggleNoConnectionScreen(true, true, null)
                }
            }
        }
    }

    private fun closeSearch() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        view?.let {
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        findViewById<View>(R.id.containerSearchBar).visibility = View.GONE
        showHeader()
        // The search bar being shown decides the view, the list one or the main one, so the
        // suggestions are cleared on the right field.
        val autoCompleteTextView: AppCompatAutoCompleteTextView = if (searchList) findViewById(R.id.autocompleteTextViewList) else findViewById(R.id.autocompleteTextView)
        // An empty adapter drops the suggestions left over from the last query.
        autoCompleteTextView.setAdapter(AutoCompleteAdapterRedesign(ArrayList(), this))
    }

    /**
     * Characters up to a space are trimmed, so a rubro id made only of whitespace does not count
     * as a rubro list.
     */
    private val isARubroList: Boolean
        get() {
            return (getSearchParams() != null && getSearchParams()!!.rubro_id != null
                    && getSearchParams()!!.rubro_id.trim { it <= ' ' }.isNotEmpty())
        }

    internal fun buscarDesdeSearch() {
        val searchParams = getSearchParams()!!
        val queVenia = searchParams.ordenamiendo_id
        if (isARubroList) {
            val tempRubro = getSearchParams()!!.rubro_id
            val tempCar = getSearchParams()!!.caracteristicas_id
            searchParams.rubro_id = tempRubro
            searchParams.caracteristicas_id = tempCar
        }
        searchParams.ordenamiendo_id = queVenia
        searchParams.imageUri = getSearchParams()!!.imageUri
        setParams(searchParams)
        // The loading indicator is shown before the fetch starts. Closing the search afterwards
        // hides the keyboard and resets the suggestions.
        showLoading(getString(R.string.loading_publicaciones))
        obtenerOfertas(false)
        closeSearch()
    }

    /**
     * Zero in either price bound means that bound is unset. The tab counts as in use when any
     * característica or any non-zero bound is set.
     */
    private fun calculateIconIsUsingFilter() {
        if (getSearchParams()!!.caracteristicas_id.isEmpty()
            && getSearchParams()!!.precioDesde == 0
            && getSearchParams()!!.precioHasta == 0
        ) {
            (filtrosContainer as ButtonTab).setInUse(false)
        } else {
            (filtrosContainer as ButtonTab).setInUse(true)
        }
    }

    private fun calculateIconIsUsinRubros() {
        if (getSearchParams()!!.rubro_id != null && getSearchParams()!!.rubro_id.isNotEmpty()) {
            (rubrosContainer as ButtonTab).setInUse(true)
        } else {
            (rubrosContainer as ButtonTab).setInUse(false)
        }
    }

    /**
     * Posted to the UI thread so it can be called from network callbacks. An order that matches no
     * Ordenamiento id leaves the tab icon null.
     */
    private fun refreshOrderIcon(order: Int) {
        runOnUiThread {
                var icon: Drawable? = null
                if (order == Ordenamiento.RELEVANCIA.id) {
                    icon = ContextCompat.getDrawable(this@ActivityTabs, R.drawable.ic_relevancia_rediseno)
                }
                if (order == Ordenamiento.ORD_MAS_NUEVO.id) {
                    icon = ContextCompat.getDrawable(this@ActivityTabs, R.drawable.ic_fecha_rediseno)
                }
                if (order == Ordenamiento.ORD_MAS_MENOR_PRECIO.id) {
                    icon = ContextCompat.getDrawable(this@ActivityTabs, R.drawable.ic_preciodesc_rediseno)
                }
                if (order == Ordenamiento.ORD_MAS_MAYOR_PRECIO.id) {
                    icon = ContextCompat.getDrawable(this@ActivityTabs, R.drawable.ic_precioasc_rediseno)
                }
                if (order == Ordenamiento.ORD_MAS_RECIENTE_A_FAV.id) {
                    icon = ContextCompat.getDrawable(this@ActivityTabs, R.drawable.ic_favoritosord_rediseno)
                }
                (ordenarContainer as ButtonTab).setImage(icon)

        }
    }

    fun getAllowed(): ArrayList<String>? {
        return allowed
    }

    fun setAllowed(allowed: ArrayList<String>?) {
        this.allowed = allowed
    }

    override fun onDestroy() {
        hideLoading()
        // The receiver is lateinit, so it must have been assigned before the activity is
        // destroyed, or this access throws.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Tab icons are recalculated on every return, since the search params can change while the
     * activity is away. Data is reloaded only if it is missing, but the cart count is fetched
     * every time.
     */
    override fun onResume() {
        super.onResume()
        calculateIconIsUsingFilter()
        calculateIconIsUsinRubros()
        if (isDataNull()) {
            getAllData()
        }
        getOrdersCount()
    }

    private fun getOrdersCount() {
        val call =
            ApiUtils.getApiService().getOrderShoppingCartByCompradorResume(AccessUtils.accessToken, Utils.getTenant(), Utils.getDeviceId(this));
        call.enqueue(object : Callback<ResponseIntData> {
            override fun onResponse(call: Call<ResponseIntData>, response: Response<ResponseIntData>) {
                // The count is updated only on a 200 with a body. Other status codes leave the
                // badge as it was.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        responseOrderResume = response.body()!!
                        runOnUiThread(OrdersCountOnResponseRunnable(this@ActivityTabs))
                    }
                }
            }

            // On a transport failure the cart badge is hidden rather than showing a stale count.
            override fun onFailure(call: Call<ResponseIntData>, t: Throwable) {
                findViewById<TextView>(R.id.txt_shopping_cart_budget).visibility = View.GONE
            }
        })
    }

    fun getAllData() {
        refreshOrderIcon(getSearchParams()!!.ordenamiendo_id)
        showLoading(getString(R.string.loading_publicaciones))
        // Rubros come from the cached configuration when it has them, and from the server
        // otherwise. Características are always requested.
        if (rubros == null) {
            val conf = Utils.getConfiguracion(this)
            if (conf.rubroList == null) {
                obtenerRubrosDelServeryCargar()
            } else {
                // Null entries in the cached list are dropped.
                rubros = conf.rubroList?.filterNotNull()?.toMutableList()
            }
        }
        obtenerCaracteristicas()
    }

    private fun obtenerCaracteristicas() {
        val context = this
        val conf = Utils.getConfiguracion(context)

        if (conf.caracteristicasFiltroBusqueda != null) {
            caracteristicasList = conf.caracteristicasFiltroBusqueda!!
            // The cached list is sorted in place, so the configuration's own list gets reordered
            // too.
            caracteristicasList!!.sortWith(ObtenerCaracteristicasComparator())
            cargarCaracteristicas()
        } else {
            val call = ApiUtils.getApiServiceVendedor().getAllCaracteristicasNoBlock(
                AccessUtils.accessToken,
                Utils.getTenant(),
                getString(R.string.ws_caracteristicas_filtro_comprador),
                Utils.getOldClave(context),
                Utils.getDeviceId(context)
            )
            call.enqueue(object : Callback<ResponseGetAllCaracteristicas> {
                override fun onResponse(call: Call<ResponseGetAllCaracteristicas>, response: Response<ResponseGetAllCaracteristicas>) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body()!!.errorCode == 0) {
                                Collections.sort(response.body()!!.data, ObtenerCaracteristicasOnResponseComparator())
                                caracteristicasList = response.body()!!.data

                                cargarCaracteristicas()
                            } else {
                                toggleNoConnectionScreen(true, true, response.body()!!.message)
                            }
                        } else {
                            toggleNoConnectionScreen(true, true, null)
                        }
                    } else {
                        // A non-200 reply offers a retry that restarts the whole load through
                        // getAllData.
                        logAndShowErrorResponse(response, "cargar filtros") { getAllData() }
                    }
                }

                override fun onFailure(call: Call<ResponseGetAllCaracteristicas>, t: Throwable) {
                    // An IOException is a network failure, so the second flag is false only for
                    // those.
                    toggleNoConnectionScreen(true, t !is IOException, null)
                }
            })
        }
    }

}

package com.selbezo.frontend

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewpager.widget.ViewPager
import com.selbezo.R
import com.selbezo.entities.CaracteristicaLocal
import com.selbezo.entities.LocalComprador
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.frontend.adapters.TabsTabs
import com.selbezo.frontend.fragments.FragmentMap
import com.selbezo.frontend.fragments.FragmentOfertas
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.frontend.whatsapp.DialogMultiWhatsappRedesign
import com.selbezo.frontend.whatsapp.DialogWhatsapp
import com.selbezo.interfaces.Searcher
import com.selbezo.requests.RequestGetEspacios
import com.selbezo.responses.ResponseGetEspacios
import com.selbezo.responses.productlist.ResponseProductsParent
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.ButtonTab
import com.selbezo.widgets.LocalHeaderView
import com.selbezo.widgets.filters.FiltrosBottomSheetDialog
import com.selbezo.widgets.filters.OrdenamientoBottomSheetDialog
import com.selbezo.widgets.filters.RubrosBottomSheetDialog
import com.selbezo.widgets.map.MapBottomSheetDialog
import com.selbezo.widgets.toobar.ToolbarMain
import com.selbezo.ws.ApiUtils
import com.facebook.shimmer.ShimmerFrameLayout
import java.io.File
import retrofit2.Callback

// Shows the offers in a list tab and a map tab, with search filters.
class ActivityTabs : ActivityCustom(), View.OnClickListener, Searcher, ToolbarMain.CallbackImageSearch,
        DialogWhatsapp.IWhatsappCallback, DialogMultiWhatsappRedesign.IMultiWhatsappDialogCallback,
        FiltrosBottomSheetDialog.OnFilter, OrdenamientoBottomSheetDialog.OnOrdenamiento,
        RubrosBottomSheetDialog.OnRubros, MapBottomSheetDialog.OnMapa {

    private var mViewPager: ViewPager? = null
    /**
     * Exposed as a plain field for Java callers.
     */
    @JvmField
    var responseGetEspacios: ResponseGetEspacios? = null
    private var parametrosBusqueda: ParametrosBusqueda? = null
    private var local: LocalComprador? = null
    private var caracteristicasList: List<CaracteristicaLocal>? = null
    private var tenantsRow: android.view.View? = null
    private var shimmerLoading: ShimmerFrameLayout? = null
    private var filtrosContainer: android.view.View? = null
    private var ordenarContainer: android.view.View? = null
    private var rubrosContainer: android.view.View? = null
    private val listener: Callback<ResponseProductsParent>
    private val masRegistrosListener: Callback<ResponseProductsParent>

    private fun cargarCaracteristicas() {
        val configuracion = Utils.getConfiguracion(this)

        // Requires caracteristicasList to be loaded first, otherwise this throws.
        for (car in caracteristicasList!!) {
            // Characteristics marked as default are added to the search before the first fetch.
            // Params are read and written back on each pass.
            if (car.enBusquedaDefault) {
                val searchParams = getSearchParams()!!
                searchParams.caracteristicas_id.add(car.caracteristicaLocalId)
                setParams(searchParams)
            }
        }

        Utils.setConfiguracion(this, configuracion)

        obtenerOfertas(false)
    }

    fun obtenerOfertas(masRegistros: Boolean) {
        var requestGetEspacios: RequestGetEspacios? = null
        try {
            var filePhoto: File? = null
            if (parametrosBusqueda!!.imageUri != null) {
                try {
                    // A bad image URI is only logged, and the search goes on without an image.
                    filePhoto = File(Uri.parse(parametrosBusqueda!!.imageUri).path!!)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

            }

            val filtros = getSearchParams()

            requestGetEspacios = RequestGetEspacios()
            requestGetEspacios.imei = Utils.getDeviceId(this)
            // The key is the MD5 of the ordering id followed by a string resource. Any change to
            // the ordering must go through the same filtros read here.
            requestGetEspacios.clave = Utils.md5(filtros!!.ordenamiendo_id + getString(R.string.clave_servicios))
            requestGetEspacios.latitud = 0.0
            requestGetEspacios.longitud = 0.0

            // A follow-up page asks for the page after the last response, so responseGetEspacios
            // must already hold a response when masRegistros is true. A fresh search always starts
            // at page 1.
            requestGetEspacios.page = if (masRegistros) responseGetEspacios!!.page + 1 else 1
            // Defaults to 0 when no campaign was passed in the intent.
            requestGetEspacios.idCampania = intent.getIntExtra("campaniaId", 0)

            requestGetEspacios.codLocal = filtros.idLocal

            // If idLocal is not numeric, the numeric field stays unset. codLocal still carries the
            // raw string.
            try {
                requestGetEspacios.idLocal = filtros.idLocal!!.toLong()
            } catch (e: Exception) {
            }


            val listCaracteristicas = ArrayList(filtros.caracteristicas_id)
            // When both characteristic 1 and characteristic 2 are selected, only 1 is sent. The
            // copy keeps the filter's own list unchanged.
            if (listCaracteristicas.contains(1) && listCaracteristicas.contains(2)) {
                listCaracteristicas.clear()
                listCaracteristicas.add(1)
            }
            requestGetEspacios.caracteristicas = listCaracteristicas

            requestGetEspacios.ordenamiento = filtros.ordenamiendo_id
            requestGetEspacios.conFavoritos = filtros.mostrar_solo_favoritas
            requestGetEspacios.codRubro = filtros.rubro_id
            requestGetEspacios.precioDesde = filtros.precioDesde
            requestGetEspacios.precioHasta = filtros.precioHasta
            requestGetEspacios.search = filtros.search
            requestGetEspacios.tipoLugar = filtros.filtro_tipo_lugar

            if (filePhoto != null) {
                val myBitmap = BitmapFactory.decodeFile(filePhoto.path)
                // Newlines are stripped so the base64 text travels as a single line.
                requestGetEspacios.imagen = Utils.convert_base64(myBitmap).replace("\n", "")
            }
            val safeRequestGetEspacios: RequestGetEspacios = requestGetEspacios
            Log.d("AA1T", "llama a getEspacios")

            // Determinar si la búsqueda es por local específico
            val isLocalSearch = !getSearchParams()?.idLocal.isNullOrEmpty()

            // Determinar si la búsqueda es por tenants
            val isTenantSearch = tenantsRow?.visibility == android.view.View.VISIBLE

            // Construir el string de tenants seleccionados
            val selectedTenants = when {
                // Si es una búsqueda de local específico, enviar todos los códigos
                isLocalSearch -> tenantOptions.map { it.second }.takeIf { it.isNotEmpty() }?.joinToString(",")
                // Si es una búsqueda de tenants, enviar los tenants seleccionados
                isTenantSearch -> {
                    if (tenantsIncludeTodos && tenantsTodosSelected) {
                        // Si "Todos" está seleccionado, enviar todos los códigos
                        tenantOptions.map { it.second }.takeIf { it.isNotEmpty() }?.joinToString(",")
                    } else {
                        // Si no, enviar solo los tenants seleccionados individualmente
                        tenantsSelected.takeIf { it.isNotEmpty() }?.joinToString(",")
                    }
                }
                // En otros casos, no enviar tenants
                else -> null
            }
            
            // Asignar el string de tenants al request
            safeRequestGetEspacios.tenants = selectedTenants
            
            // A logged-in buyer or seller profile uses the token endpoint, otherwise the anonymous
            // one. masRegistros picks the listener that appends rather than replaces.
            if (UserComprador.getInstance().getProfile() != null || UserVendedor.getInstance().getProfile() != null) {
                ApiUtils.getApiServiceVendedor().getEspacios(AccessUtils.getAccessToken(), Utils.getTenant(), safeRequestGetEspacios).enqueue(if (masRegistros) masRegistrosListener else listener)
            } else {
                ApiUtils.getApiServiceVendedor().getEspaciosAnonymus(Utils.getTenant(), safeRequestGetEspacios).enqueue(if (masRegistros) masRegistrosListener else listener)
            }

        } catch (ex: OutOfMemoryError) {
            // Decoding and encoding the photo can exhaust memory. In that case no request is sent,
            // and the error screen shows the memory message.
            toggleNoConnectionScreen(true, true, getString(R.string.error_no_memory))
        }

    }

    private fun showLocalHeader(
        idLocal: String?,
        localName: String?,
        logo: String?,
        hasStories: Boolean,
        followers: Long,
        address: String?,
        isFollowing: Boolean
    ) {
        // Mostrar header solo:
        // - cuando se abrió desde VerTiendaDetalle
        // - O cuando viene un idLocal específico.
        val fromVerTienda = intent.getBooleanExtra("fromVerTiendaDetalle", false)
        val hasSpecificLocal = !idLocal.isNullOrEmpty()
        if (!fromVerTienda && !hasSpecificLocal) {
            return
        }

        val header = findViewById<LocalHeaderView>(R.id.header_local)
        header.visibility = android.view.View.VISIBLE

        val safeIdLocal = idLocal!!
        val safeLocalName = localName ?: ""
        val safeAddress = address ?: ""
        val safeLogo = logo ?: ""
        val safeFollowers = followers

        header.setData(
            localId = safeIdLocal,
            localName = safeLocalName,
            address = safeAddress,
            followers = safeFollowers,
            hasStories = hasStories,
            localLogo = safeLogo,
            isFollowing = isFollowing
        )

    }

    private fun hideLocalHeader() {
        findViewById<LocalHeaderView>(R.id.header_local).visibility = android.view.View.GONE
    }

    private fun showLoading(textoFragment: String) {
        shimmerLoading!!.visibility = android.view.View.VISIBLE
        shimmerLoading!!.startShimmer()
        // Position 0 of the pager is the list fragment. It can be absent before the pager attaches
        // it, in which case only the shimmer changes.
        val fragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 0)) as FragmentOfertas?
        if (fragment != null)
            fragment.hideList()
    }

    fun hideLoading() {
        shimmerLoading!!.visibility = android.view.View.GONE
        shimmerLoading!!.stopShimmer()
        val fragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 0)) as FragmentOfertas?
        fragment?.showList()
    }

    private fun inicializarTabs() {
        try {
            // Position 0 is the list tab and 1 the map tab. If a fragment is not yet attached, the
            // catch leaves both tabs uninitialised.
            val listFragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 0)) as FragmentOfertas
            listFragment.inicializarLista()

            val mapFragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 1)) as FragmentMap
            mapFragment.inicializarLista()
        } catch (ex: NullPointerException) {
            ex.cause
        }

    }

    private fun actualizarTabListado(newRegistros: Int) {
        try {
            val listFragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 0)) as FragmentOfertas
            listFragment.lista_actualizada(newRegistros)

        } catch (ex: NullPointerException) {
            TabsTabs(supportFragmentManager)
        }

    }

    private fun actualizarTabMapa() {
        try {
            val mapFragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 1)) as FragmentMap
            mapFragment.lista_actualizada()

        } catch (ex: NullPointerException) {
            TabsTabs(supportFragmentManager)
        }

    }

    /**
     * Back first closes a visible search bar and its keyboard. Then, on the map tab, it returns to
     * the list, and only otherwise leaves the screen.
     */
    override fun onBackPressed() {
        if (currentFocus != null && findViewById<android.view.View?>(R.id.containerSearchBar) != null && findViewById<android.view.View>(R.id.containerSearchBar).visibility == android.view.View.VISIBLE) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            findViewById<android.view.View>(R.id.containerSearchBar).visibility = android.view.View.GONE
            showHeader()
            return
        } else {
            // This may start another activity, but the back handling below still runs.
            evaluateActivityState()
            if (mViewPager!!.currentItem == 1) {
                showListFragment()
                return
            }
        }

        super.onBackPressed()
    }

    private fun evaluateActivityState() {

        val configuracion = Utils.getConfiguracion(this)

        // A pending wizard sends the user to the splash screen instead.
        if (configuracion.usuario.mostrar_wizard) {
            val intent = Intent(this, ActivitySplash::class.java)
            startActivity(intent)
            return
        }
        val isFromDeepLink = intent.getBooleanExtra("fromDeepLink", false)
        if (configuracion.usuario.modo_comprador && isFromDeepLink) {
            val returnActivity = Intent(this, ActivityMainRedesign::class.java)
            // REORDER_TO_FRONT brings an existing main activity forward rather than stacking a new
            // one.
            returnActivity.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(returnActivity)
            return
        }

    }

    /**
     * Clears the active state of the three filter buttons. Each container must be a ButtonTab or
     * the cast throws.
     */
    fun ocultar_bottom_sheets(){
        (rubrosContainer as ButtonTab).setActive(false)
        (filtrosContainer as ButtonTab).setActive(false)
        (ordenarContainer as ButtonTab).setActive(false)
    }

    // ===== Filtro por Tenants en ActivityTabs =====

    private var tenantsIncludeTodos: Boolean = false
    private var tenantsTodosSelected: Boolean = false
    /**
     * Insertion order is kept, so the joined codes follow the order of selection.
     */
    private var tenantsSelected = linkedSetOf<String>()     // seleccionados por código
    /**
     * Only the second element, the code, is sent to the server.
     */
    private var tenantOptions: List<Pair<String, String>> = emptyList()   // (nombre corto, código)

}

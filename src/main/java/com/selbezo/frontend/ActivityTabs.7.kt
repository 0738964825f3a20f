package com.selbezo.frontend

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.selbezo.R
import com.selbezo.entities.Espacio
import com.selbezo.entities.Producto
import com.selbezo.enums.OrigenLista
import com.selbezo.frontend.adapters.AutoCompleteAdapterRedesign
import com.selbezo.frontend.error.ErrorDialogFragment
import com.selbezo.frontend.fragments.FragmentMap
import com.selbezo.frontend.fragments.FragmentOfertas
import com.selbezo.frontend.shoppingcart.ActivityCarroRedesign
import com.selbezo.frontend.whatsapp.DialogMultiWhatsappRedesign
import com.selbezo.frontend.whatsapp.DialogWhatsapp
import com.selbezo.interfaces.Searcher
import com.selbezo.interfaces.WebServiceListener
import com.selbezo.responses.Response
import com.selbezo.responses.ResponseGetEspacios
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.filters.FiltrosBottomSheetDialog
import com.selbezo.widgets.filters.OrdenamientoBottomSheetDialog
import com.selbezo.widgets.filters.RubrosBottomSheetDialog
import com.selbezo.widgets.map.MapBottomSheetDialog
import com.selbezo.widgets.toobar.ToolbarList
import com.selbezo.widgets.toobar.ToolbarMain
import com.selbezo.widgets.toobar.ToolbarMainExtended
import com.selbezo.ws.ApiUtils
import retrofit2.Call
import retrofit2.Callback

class ActivityTabs : ActivityCustom(), View.OnClickListener, Searcher, ToolbarMain.CallbackImageSearch, DialogWhatsapp.IWhatsappCallback, DialogMultiWhatsappRedesign.IMultiWhatsappDialogCallback, FiltrosBottomSheetDialog.OnFilter, OrdenamientoBottomSheetDialog.OnOrdenamiento, RubrosBottomSheetDialog.OnRubros, MapBottomSheetDialog.OnMapa {

    lateinit var mStartForResult: ActivityResultLauncher<Intent>

    private var adapter: AutoCompleteAdapterRedesign? = null
    var mViewPager: ViewPager? = null

    @JvmField
    var responseGetEspacios: ResponseGetEspacios? = null
    private var searchList = false
    var askedPermissions = false

    @JvmField
    var lista_productos_cargada: ArrayList<Espacio>? = null
    fun llamar_favoritos(producto: Producto, listener_OK: WebServiceListener, listener_FAIL: WebServiceListener){
        val codProducto = producto.codProducto
        val context = this
        val deviceId = Utils.getDeviceId(context)
        val apiServiceVendedor = ApiUtils.getApiServiceVendedor()
        val accessToken = AccessUtils.accessToken
        val tenant = Utils.getTenant()
        // The device id is sent twice: raw, and hashed with MD5 after being concatenated with the
        // service key string.
        apiServiceVendedor.setProductoFavorito(accessToken, tenant, codProducto!!, Utils.md5(deviceId + getString(R.string.clave_servicios)), Utils.getDeviceId(context)).enqueue(object : Callback<Response?> {
            override fun onResponse(call: Call<Response?>, response: retrofit2.Response<Response?>) {
                hideLoading()
                if (response.code() == 200) {
                    val response1 = response.body()
                    if (response1 != null) {
                        if (response1.errorCode == 0) {
                            var position = 0

                            for (i in 0 until lista_productos_cargada!!.size) {
                                if(lista_productos_cargada!![i].publicacion != null && lista_productos_cargada!![i].publicacion!!.codProducto == producto.codProducto){
                                    position = i
                                    break
                                }

                            }
                            actualizarItem(position,searchParams!!.mostrar_solo_favoritas)

                            if(responseGetEspacios != null){

                                Utils.evaluar_favorito(this@ActivityTabs, producto.codProducto, responseGetEspacios!!.espacios,lista_productos_cargada, responseGetEspacios!!.rubroNombreAnalytics, searchParams!!.mostrar_solo_favoritas)
                                // The map marker is refreshed only while the list shows favorites
                                // only, and never for virtual products.
                                if (searchParams!!.mostrar_solo_favoritas && !producto.virtual) {

                                    try {
                                        val fm: FragmentManager = supportFragmentManager
                                        // Page 1 of the pager is looked up by its generated
                                        // fragment tag and is assumed to be a FragmentMap. Any
                                        // failure, such as the page not being created yet or a
                                        // different type, is only logged, so the favorite change
                                        // still completes.
                                        val fragment = fm.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 1))
                                        (fragment as FragmentMap).updateMarker(producto)
                                    }catch(e: Exception){
                                        Log.e("ActivityTabs",e.toString())
                                    }

                                }

                            }
                        } else {
                            Toast.makeText(this@ActivityTabs, response1.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this@ActivityTabs, Utils.getErrorGenerico(this@ActivityTabs), Toast.LENGTH_SHORT).show()
                    }
                    // listener_OK runs for every HTTP 200, even when the body is null or errorCode
                    // is non-zero, so it must cope with a null or error Response.
                    listener_OK.finalizado(response1)
                } else {
                    // Non-200 codes go to the shared error handler. Its retry lambda repeats the
                    // whole request with the same listeners.
                    logAndShowErrorResponse(response, "agregar favorito") { llamar_favoritos(producto, listener_OK, listener_FAIL) }
                }
            }

            override fun onFailure(call: Call<Response?>, t: Throwable) {
                Toast.makeText(applicationContext, getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show()
                // On a network failure listener_FAIL gets an empty Response rather than null.
                listener_FAIL.finalizado(Response())
            }
        })
    }

    private fun actualizarItem(posicion: Int, mostrar_solo_favoritas: Boolean){

        try {
            val fm : FragmentManager = supportFragmentManager
            // Page 0 is expected to be FragmentOfertas. Only a NullPointerException is swallowed
            // here, unlike the map update, which catches any Exception.
            val fragment = fm.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 0))
            (fragment as FragmentOfertas).itemActualizado(posicion, mostrar_solo_favoritas)
        } catch (e : NullPointerException) {

        }
    }

    fun obtener_info_producto(producto_id: String, verificado: Boolean, destacado: Boolean, desdeMapa: Boolean, fromBanner: Boolean, fromFavoritos: Boolean, position: Int) {
        ocultar_bottom_sheets()
        val fromDeepLink = intent.getBooleanExtra("fromDeepLink", false)
        val idCampania = intent.getIntExtra("campaniaId", 0)
        val fromVerTiendaDetalle = intent.getBooleanExtra("fromVerTiendaDetalle", false)
        val fromSeguidos = intent.getBooleanExtra("fromSeguidos", false)

        // This local shadows Activity.intent. The incoming extras are read above, and later lines
        // reach them through this.intent.
        val intent = Intent(this, ActivityTabsDetalle::class.java)
        intent.putExtra("id_producto_to_scroll", producto_id)
        intent.putExtra("verificado", verificado)
        intent.putExtra("fromVerTiendaDetalle", fromVerTiendaDetalle)
        intent.putExtra("fromSeguidos", fromSeguidos)
        intent.putExtra("position", position)

        val parametrosBusqueda = searchParams!!
        // If only 2 is selected, soloMinorista is set. If 1 is selected, alone or with 2,
        // soloMayorista is set. If neither is selected, no flag is added.
        if (parametrosBusqueda.caracteristicas_id.contains(2) && !parametrosBusqueda.caracteristicas_id.contains(1))
            intent.putExtra("soloMinorista", true)
        else if (parametrosBusqueda.caracteristicas_id.contains(1) && !parametrosBusqueda.caracteristicas_id.contains(2))
            intent.putExtra("soloMayorista", true)
        else if (parametrosBusqueda.caracteristicas_id.contains(1) && parametrosBusqueda.caracteristicas_id.contains(2))
            intent.putExtra("soloMayorista", true)

        // The first matching branch wins, so map origin takes precedence over seguidos, favorites,
        // destacado, tienda detalle, deep link and banner, in that order.
        if(desdeMapa && destacado)
            intent.putExtra("origenLista", OrigenLista.MAPA_DESTACADO.origenId)
        else if(desdeMapa)
            intent.putExtra("origenLista", OrigenLista.MAPA.origenId)
         else if(fromSeguidos)
             intent.putExtra("origenLista", OrigenLista.SEGUIDOS_LISTADO_OFERTAS.origenId)
        else if(fromFavoritos)
            intent.putExtra("origenLista", OrigenLista.DESDE_FAVORITO.origenId)
        else if(destacado)
            intent.putExtra("origenLista", OrigenLista.LISTADO_OFERTAS_DESTACADO.origenId)
         else if(fromVerTiendaDetalle)
            intent.putExtra("origenLista", OrigenLista.DETALLE_OFERTA_IR_TIENDA.origenId)
         else if(fromDeepLink) {
            if(idCampania > 0)
                intent.putExtra("origenLista", OrigenLista.CAMPANIA.origenId)
            else
                intent.putExtra("origenLista", OrigenLista.DYNAMIC_LINK_LOCAL.origenId)
        } else if (fromBanner)
            intent.putExtra("origenLista", OrigenLista.BANNER_COMPRADOR.origenId)

        // putExtra replaces the earlier value, so a shopping-cart origin overrides whatever the
        // chain above chose.
        if(this.intent.hasExtra("fromShoppingCart"))
            intent.putExtra("origenLista", OrigenLista.CARRITO_TIENDA_LOCAL.origenId)

        // This comes last, so a story origin overrides even the shopping-cart one. The Long extra
        // is narrowed to Int, and it defaults to 0 when absent.
        if(this.intent.hasExtra("fromStory")) {
            val origenStoryId = this.intent.getLongExtra("origenStory", 0L)
            intent.putExtra("origenLista", origenStoryId.toInt())
        }

        mStartForResult.launch(intent)
    }

    private fun refreshProductList(idProduct: String, favorite: Boolean) {
        // The id "0" means there is no product to refresh.
        if (idProduct != "0") {
            if (lista_productos_cargada != null) {
                var position = 0
                for (e in lista_productos_cargada!!) {
                    if (e.publicacion != null && e.publicacion!!.codProducto == idProduct) {
                        e.publicacion!!.favorito = favorite
                        actualizarTabListado(position)
                        break
                    }
                    position++
                }
            } else {
                // When the list is not loaded, the map data is left untouched too.
                return
            }
            // The map copy of the item is updated separately from the list copy. Only the first
            // match in each collection changes.
            for (espacio in responseGetEspacios!!.espacios) {
                if (espacio.publicacion != null && espacio.publicacion!!.codProducto == idProduct) {
                    espacio.publicacion!!.favorito = favorite
                    actualizarTabMapa()
                    break
                }
            }
        }
    }

    private var errorDialogFragment: ErrorDialogFragment? = null
    fun toggleNoConnectionScreen(mostrar: Boolean, is_error: Boolean, message: String?) {
        hideProgressDialog()
        if(mostrar){
            // A null message falls back to the generic no-connection subtitle.
            errorDialogFragment = Utils.showErrorDialog(supportFragmentManager, is_error, getString(R.string.error_title_default), message ?: getString(R.string.no_conn_error_msg_sub_title), false, object: ErrorDialogFragment.IErrorDialogCallback{
                override fun onRetry() {
                    // Each callback clears the reference, so a later hide call does not dismiss a
                    // dialog that is already gone.
                    errorDialogFragment = null
                    getAllData()
                }
                override fun onGoHome() {
                    errorDialogFragment = null
                }
                override fun onContact() {
                    errorDialogFragment = null
                    startActivity(Intent(this@ActivityTabs, ActivityContacto::class.java))
                }
                override fun onBack() {
                    errorDialogFragment = null
                    finish()
                }
            })
        }else{
            if(errorDialogFragment != null){
                try{
                    // dismissAllowingStateLoss avoids the IllegalStateException that dismiss
                    // throws after onSaveInstanceState.
                    errorDialogFragment!!.dismissAllowingStateLoss()
                }catch(e: Exception){
                    e.printStackTrace()
                }
                errorDialogFragment = null
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.searchButton -> {
                // Search stays blocked until the initial data has loaded.
                if(isDataNull()){
                    Toast.makeText(this, "Cargando datos, espere un momento...", Toast.LENGTH_SHORT).show()
                    return
                }
                hideHeader()
                val autocompleteTextView: AppCompatAutoCompleteTextView
                // searchList selects which of the two search fields receives the new adapter and
                // the keyboard.
                autocompleteTextView = if (searchList) {
                    findViewById(R.id.autocompleteTextViewList)
                } else {
                    findViewById(R.id.autocompleteTextView)
                }
                // Each opening starts with a fresh, empty suggestions adapter.
                val autocompleteTextViewAdapter = AutoCompleteAdapterRedesign(ArrayList(), this)
                autocompleteTextView.setAdapter(autocompleteTextViewAdapter)
                findViewById<View>(R.id.containerSearchBar).visibility = View.VISIBLE

                //Show keyboard automatically
                autocompleteTextView.requestFocus()
                val imgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imgr.showSoftInput(autocompleteTextView, InputMethodManager.SHOW_IMPLICIT)
            }
            R.id.icon_atras, R.id.icon_atras_list, R.id.backSearchList -> {
                // The two back icons leave the screen. backSearchList only closes the list search
                // bar and restores its header.
                if(view.id == R.id.icon_atras || view.id == R.id.icon_atras_list) {
                    onBackPressed()
                }else{
                    showHeaderList()
                    closeSearchList(false)
                }
            }
            R.id.backSearch -> {
                closeSearch()
                showHeader()
            }
            R.id.layout_shopping_cart_menu, R.id.layout_shopping_cart_menu_list -> {
                startActivity(Intent(this, ActivityCarroRedesign::class.java))
            }
            R.id.closeSearchList -> findViewById<ToolbarList>(R.id.toolbar_list).hideClose()
            R.id.closeSearch -> findViewById<ToolbarMainExtended>(R.id.toolbar_search).hideClose()
            R.id.edit_searchButton_list, R.id.searchButtonList -> {
                hideHeaderList()
                showSearchComponentList()
            }
        }
    }

    private fun showSearchComponentList() {
        findViewById<View>(R.id.icon_atras_list).visibility = View.GONE
        findViewById<View>(R.id.containerSearchBarList).visibility = View.VISIBLE
        val autocompleteTextView = findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextViewList)
        adapter = AutoCompleteAdapterRedesign(ArrayList(), this@ActivityTabs)
        autocompleteTextView.setAdapter(adapter)

        autocompleteTextView.setSelection(autocompleteTextView.text.toString().length)

        // Show keyboard automatically
        autocompleteTextView.requestFocus()

        // Any typed text is replaced by the current search term, and the cursor is moved to its
        // end.
        autocompleteTextView.setText(searchParams!!.search)
        autocompleteTextView.setSelection(searchParams!!.search.length)
        val imgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imgr.showSoftInput(autocompleteTextView, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun closeSearchList(totalHide: Boolean) {
        // With totalHide, the back icon and the list toolbar are hidden too. Otherwise both are
        // shown again.
        findViewById<View>(R.id.icon_atras_list).visibility = if(totalHide) View.GONE else View.VISIBLE
        findViewById<View>(R.id.toolbar_list).visibility = if(totalHide) View.GONE else View.VISIBLE
        // The search and cart buttons are always restored, whatever totalHide is.
        findViewById<View>(R.id.searchButtonList).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_shopping_cart_menu_list).visibility = View.VISIBLE
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        // The keyboard can only be hidden through the window token of a focused view
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        findViewById<View>(R.id.containerSearchBarList).visibility = View.GONE
    }

    private fun showHeaderList() {
        findViewById<View>(R.id.searchButtonList).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_shopping_cart_menu_list).visibility = View.VISIBLE
    }
}

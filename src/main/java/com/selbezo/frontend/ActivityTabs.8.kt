package com.selbezo.frontend

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.postDelayed
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.entities.CaracteristicaLocal
import com.selbezo.entities.Espacio
import com.selbezo.entities.LocalComprador
import com.selbezo.entities.Rubro
import com.selbezo.frontend.adapters.AdapterEspacioComprador
import com.selbezo.frontend.adapters.AutoCompleteAdapterRedesign
import com.selbezo.frontend.fragments.FragmentMap
import com.selbezo.frontend.whatsapp.DialogMultiWhatsappRedesign
import com.selbezo.frontend.whatsapp.DialogWhatsapp
import com.selbezo.interfaces.Searcher
import com.selbezo.responses.ResponseGetEspacios
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.filters.FiltrosBottomSheetDialog
import com.selbezo.widgets.filters.OrdenamientoBottomSheetDialog
import com.selbezo.widgets.filters.RubrosBottomSheetDialog
import com.selbezo.widgets.map.MapBottomSheetDialog
import com.selbezo.widgets.toobar.ToolbarMain
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.button.MaterialButton
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.OnCompleteListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener

// Search results screen: search header and toolbar title, map and list switching,
// location permission and GPS checks, the filter and wizard dialogs, and the map
// button animation.
class ActivityTabs : ActivityCustom(),
    View.OnClickListener, Searcher, ToolbarMain.CallbackImageSearch, DialogWhatsapp.IWhatsappCallback,
    DialogMultiWhatsappRedesign.IMultiWhatsappDialogCallback, FiltrosBottomSheetDialog.OnFilter, OrdenamientoBottomSheetDialog.OnOrdenamiento,
    RubrosBottomSheetDialog.OnRubros, MapBottomSheetDialog.OnMapa {
    // Assigned in the constructor
    private val TABS_REQUEST_CODE: Int
    private var askedPermissions = false
    private val showingButtonMap = AtomicBoolean()
    private var btnListMap: MaterialButton? = null
    private var animationShow: Animation? = null
    private var animationHide: Animation? = null
    private var productsLoaded = false
    private var mViewPager: ViewPager?=null
    private var adapter: AutoCompleteAdapterRedesign? = null
    private var local: LocalComprador? = null
    private var caracteristicasList: List<CaracteristicaLocal>? = null
    private var rubros: List<Rubro>? = null
    @JvmField
    var lista_productos_cargada: ArrayList<Espacio>? = null
    @JvmField
    var responseGetEspacios: ResponseGetEspacios? = null

    private fun hideHeaderList() {
        findViewById<View>(R.id.searchButtonList).visibility = View.GONE
        findViewById<View>(R.id.layout_shopping_cart_menu_list).visibility = View.GONE
    }

    private fun showHeader() {
        findViewById<View>(R.id.icon_atras).visibility = View.VISIBLE
        findViewById<View>(R.id.searchButton).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_shopping_cart_menu).visibility = View.VISIBLE
    }

    private fun hideHeader() {
        findViewById<View>(R.id.icon_atras).visibility = View.GONE
        findViewById<View>(R.id.searchButton).visibility = View.GONE
        findViewById<View>(R.id.favButton).visibility = View.GONE
        findViewById<View>(R.id.contactar_menu).visibility = View.GONE
        findViewById<View>(R.id.layout_shopping_cart_menu).visibility = View.GONE
    }

    fun openMap() {
        if (btnListMap != null) {
            btnListMap!!.setText(R.string.ver_listado)
            btnListMap!!.setIcon(ContextCompat.getDrawable(applicationContext, R.drawable.ic_list))
        }
        val params = getSearchParams()
        // Only the first openMap call on this activity instance asks for location permission or
        // checks GPS. Later calls just switch pages, even if permission was denied.
        if (!askedPermissions) {
            askedPermissions = true
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    TABS_REQUEST_CODE)
            } else {
                verificarGps()
            }
        }
        // Page 1 of the pager holds the map and page 0 holds the list. The map button handling
        // below looks the map up by this same index.
        mViewPager!!.currentItem = 1
        val view = findViewById<TextView>(R.id.toolbar_title)
        if (view != null) {
            // The trim removes spaces and control characters. A blank search leaves the title as
            // it was, and a non-blank one is shown in upper case using the default locale.
            if (params!!.search.trim { it <= ' ' }.isNotEmpty()) {
                view.text = params.search.trim { it <= ' ' }.uppercase(Locale.getDefault())
            }
        }
    }

    private fun showListFragment() {
        if (btnListMap != null) {
            btnListMap!!.setText(R.string.ver_mapa)
            btnListMap!!.setIcon(ContextCompat.getDrawable(applicationContext, R.drawable.ic_mapa))
        }
        val params = getSearchParams()
        mViewPager!!.currentItem = 0
        // With no search text, the title comes from the rubro whose id matches. If that id is not
        // found in rubros, the no-connection screen is shown instead.
        if (params!!.search.trim { it <= ' ' }.isEmpty()) {
            val rubro = AndroidUtils.getById(rubros, params.rubro_id)
            if (rubro != null) {
                // In favorites-only mode, the title comes from the "categoria_nombre" intent extra
                // rather than the rubro name. The `!!` throws if that extra is absent.
                if (getSearchParams()!!.mostrar_solo_favoritas) {
                    findViewById<TextView>(R.id.toolbar_title).text =
                        intent.getStringExtra("categoria_nombre")!!.uppercase(Locale.getDefault())
                } else {
                    findViewById<TextView>(R.id.toolbar_title).text =
                        rubro.nombre!!.uppercase(Locale.getDefault())
                }
            } else {
                toggleNoConnectionScreen(true, true, null)
            }
        } else {
            // Unlike openMap, the list title keeps the search text's original case.
            findViewById<TextView>(R.id.toolbar_title).text = params.search.trim { it <= ' ' }
        }
    }

    private fun verificarGps() {
        val mLocationRequest = LocationRequest.create()
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest).build()
        // The settings check uses a default LocationRequest, and its result task is not observed
        // here.
        LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest)
    }

    /**
     * Returns true if any one of the four loaded data sets is missing.
     */
    private fun isDataNull(): Boolean {
        return (responseGetEspacios == null || caracteristicasList == null || lista_productos_cargada == null
                || rubros == null)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == TABS_REQUEST_CODE) {
            // The grant array can be empty when the request is interrupted, so it is checked for
            // size before indexing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                verificarGps()
            }
            // The map fragment is found by the pager's tag for page 1. Self location is enabled
            // whether or not the permission was granted.
            val procStat = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 1)) as FragmentMap
            procStat.enableSelfLocation()
            // The zoom is posted 200 ms after enableSelfLocation returns, on the main thread.
            Handler(Looper.getMainLooper()).postDelayed(200) {
                procStat.zoomMyLocation()
            }
        } else if (requestCode == 10000) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val grid = findViewById<RecyclerView>(R.id.grid_ofertas)
                    .adapter as AdapterEspacioComprador
                grid.abrirUrl(grid.anuncioParaLlamar)
            }
        }
    }

    override fun copyToSearch(text: String) {
        // Puts the cursor after the copied text.
        findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView).setText(text)
        findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView).setSelection(text.length)
    }

    @JvmField
    var isQueueShowing = false
    private var mQueue:FancyShowCaseQueue?=null

    fun getMQueue():FancyShowCaseQueue?{
        return mQueue
    }

    fun setMQueue(queue: FancyShowCaseQueue?){
        mQueue = queue
    }

    fun showWizard(){
        mQueue = FancyShowCaseQueue()
        val views0 = FancyShowCaseView.Builder(this)
            .fitSystemWindows(true)
            .focusOn(findViewById<View>(R.id.filtros_container))
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .showOnce("Filtros")
            .customView(R.layout.layout_fancy_view_centered, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    view.findViewById<TextView>(R.id.fancyViewText).text = getString(R.string.fancy_filtro_minorista)
                    view.findViewById<TextView>(R.id.fancyViewText).typeface = helvetica_neue_lt_std_condensed
                    view.findViewById<View>(R.id.saltarFancyView).visibility = View.GONE
                }
            }).build()
        // The flag is raised before show and cleared only by the queue's complete listener.
        isQueueShowing = true
        mQueue!!.setCompleteListener(object : OnCompleteListener{
            override fun onComplete() {
                this@ActivityTabs.isQueueShowing = false
            }
        })
        mQueue!!.add(views0).show()
    }

    fun abrirDialogCambiarFiltroMinorista(){
        Utils.showCustomDialog(supportFragmentManager, getString(R.string.title_cambiar_min),
            getString(R.string.fancy_filtro_minorista),
            getString(R.string.cerrar_cambio_min),
            null, R.drawable.dialog_lupa, true,
            FiltroMinoristaDialogCallback()
        )
    }

    fun evaluateSnackBarFiltroMinorista(){
        // This only sets the global flag and shows nothing itself.
        aat_app.precio_minorista_message = true
    }

    private fun openSnackBarFiltroMinorista(){
        val layout = findViewById<View>(R.id.snackbar_personalizado)
        val txtView = layout.findViewById<TextView>(R.id.textCambiar)
        txtView?.let {
            txtView.text = getString(R.string.txt_cambiar_min)
        }
        layout.findViewById<View>(R.id.cambiar_app).setOnClickListener(
            CambiarMinoristaClickListener(layout, this))
        layout.visibility = View.VISIBLE
        // The banner hides itself after 3000 ms. Each call posts its own hide, so an earlier hide
        // can cut a later showing short.
        layout.postDelayed({layout.visibility = View.GONE}, 3000)
    }

    private fun openSnackBarFiltroMayorista(){
        val layout = findViewById<View>(R.id.snackbar_personalizado)
        val txtView = layout.findViewById<TextView>(R.id.textCambiar)
        txtView?.let {
            txtView.text = getString(R.string.txt_cambiar_may)
        }
        layout.findViewById<View>(R.id.cambiar_app).setOnClickListener(
            CambiarMayoristaClickListener(layout, this))
        layout.visibility = View.VISIBLE
        layout.postDelayed({layout.visibility = View.GONE}, 3000)
    }

    fun abrirDialogInfoMayorista(){
        Utils.showCustomDialog(supportFragmentManager, getString(R.string.title_cambiar_may),
            getString(R.string.fancy_filtro_mayorista),
            getString(R.string.cerrar_cambio_min),
            null, R.drawable.dialog_lupa, true,
            MayoristaInfoDialogCallback()
        )
    }

    fun mostrarBntMapa() {
        // After 200 ms, the map button is shown only if the map page exists, its product sheet is
        // closed, the local is not virtual, products are loaded, and the button is currently GONE.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                getMViewPager()?.let {
                    val procStat = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(it.id, 1)) as? FragmentMap
                    if (procStat != null && !procStat.isShowSheetProducts()) {
                        if (responseGetEspacios?.local != null && responseGetEspacios!!.local!!.virtual) {
                            // Returning here leaves run, so the button stays hidden for virtual
                            // locals.
                            return
                        } else if (productsLoaded) {
                            if (btnListMap != null && btnListMap!!.visibility == View.GONE) {
                                // The flag is set before the animation starts. Any running hide
                                // animation is cancelled first so it cannot undo the show.
                                showingButtonMap.set(true)
                                animationHide?.cancel()
                                btnListMap!!.startAnimation(animationShow)
                            }
                        }
                    }
                }
            }
        }, 200)
    }

}

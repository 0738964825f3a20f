package com.selbezo.frontend

import android.content.Intent
import android.os.Handler
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.frontend.adapters.AutoCompleteAdapterRedesign
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.homelist.ActivityMainFragment
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.frontend.registro.DialogRegistro
import com.selbezo.frontend.shoppingcart.ActivityCarroRedesign
import com.selbezo.interfaces.Searcher
import com.selbezo.requests.RequestAutocomplete
import com.selbezo.responses.ResponseAutoComplete
import com.selbezo.responses.ResponseGetHomeComprador
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.toobar.ToolbarMain
import com.selbezo.ws.ApiUtils
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList
import java.util.Locale
import me.toptas.fancyshowcase.FancyShowCaseQueue
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Main buyer screen. It handles the toolbar and drawer clicks, search suggestions from the server,
 * and the path to the product list.
 */
class ActivityMainRedesign : ActivityCustom(), Searcher, View.OnClickListener,
    ToolbarMain.CallbackImageSearch {
    private var drawer: DrawerLayout? = null
    private var adapter: AutoCompleteAdapterRedesign? = null
    private var mViewPager: ViewPager2? = null
    private var mIsQueueShowing = false
    var respGetHomeComprador: ResponseGetHomeComprador? = null
    private var mainHandler: Handler? = null
    private var mQueue: FancyShowCaseQueue? = null
    private var mLastClickTime: Long = 0

    /*
        EVENT HANDLERS
         */
    override fun onResume() {
        super.onResume()
        // Crash reports are re-tagged on every resume, so they reflect the user and buyer profile
        // active now. A missing buyer profile is sent as an empty compradorID.
        FirebaseCrashlytics.getInstance().setUserId(
            Utils.getConfiguracion(
                this
            ).usuario.idUsuario.toString()
        )
        val compradorId: String =
            if (UserComprador.getInstance().getProfile() != null) UserComprador.getInstance()
                .getProfile().id.toString() else ""
        val customKeysAndValues = CustomKeysAndValues.Builder()
            .putString("compradorID", compradorId)
            .putString("deviceId", Utils.getDeviceId(this))
            .build()
        FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues)
        evaluateSnackBarUpdateApp(findViewById(R.id.container_main))
        // The home data is fetched again when it was never loaded or came back without rubros. A
        // response that has rubros is kept across resumes.
        if (respGetHomeComprador != null) {
            if (respGetHomeComprador!!.rubros == null) getHomeComprador()
        } else {
            getHomeComprador()
        }

        getUserDataAccount(false)

        getOrdersCount()
    }

    override fun onDestroy() {
        // Passing null drops every pending callback and message, so nothing posted to this handler
        // runs after destroy.
        if (mainHandler != null) mainHandler!!.removeCallbacksAndMessages(null)
        respGetHomeComprador = null
        super.onDestroy()
    }

    private fun callSuggestions(search: String) {
        val requestAutocomplete = RequestAutocomplete()
        requestAutocomplete.valor = search
        // The key is the md5 of the query followed by the clave_servicios string resource. It must
        // be rebuilt for every query.
        requestAutocomplete.clave = Utils.md5(search + getString(R.string.clave_servicios))
        ApiUtils.getApiServiceVendedor().getAutocompletadoListadoComprador(
            AccessUtils.getAccessToken(), Utils.getTenant(), requestAutocomplete
        ).enqueue(object : Callback<ResponseAutoComplete?> {
            override fun onResponse(
                call: Call<ResponseAutoComplete?>,
                response1: Response<ResponseAutoComplete?>
            ) {
                // Only HTTP 200 with errorCode 0 updates suggestions. Other codes are just logged,
                // and a failed call leaves the current suggestions in place.
                if (response1.code() == 200) {
                    val respAC = response1.body()
                    if (respAC != null && respAC.errorCode == 0) {
                        val autoCompleteTextView =
                            findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)
                        // The field's current adapter is reused when present, since
                        // showSearchComponent installs a fresh one each time search opens. A new
                        // one is made only if none is attached. setData then runs in both cases.
                        adapter = autoCompleteTextView.adapter as AutoCompleteAdapterRedesign?
                        if (adapter == null) {
                            adapter = AutoCompleteAdapterRedesign(
                                respAC.data,
                                this@ActivityMainRedesign
                            )
                            autoCompleteTextView.setAdapter(
                                adapter
                            )
                        }
                        adapter?.setData(respAC.data)
                    }
                } else {
                    var msgError: String
                    // Reading the error body can throw. The HTTP reason phrase is logged instead.
                    msgError = try {
                        response1.errorBody()?.string() ?: ""
                    } catch (e: Exception) {
                        response1.message()
                    }
                    FirebaseCrashlytics.getInstance()
                        .log("Autocomplete error " + response1.code() + ": " + msgError)
                }
            }

            override fun onFailure(call: Call<ResponseAutoComplete?>, t: Throwable) {}
        })
    }

    private fun cargarHomeComprador() {
        cargarRubros()
        // Requires respGetHomeComprador to be non-null. A null anuncios list is passed on as null.
        getImagesAnuncios(respGetHomeComprador!!.anuncios?.toMutableList())
    }

    /*
    METODOS PARA EVENT HANDLERS
     */
    override fun onBackPressed() {
        /* Valida si el teclado está si la barra se búsqueda está abierta */
        if (currentFocus != null && findViewById<View?>(R.id.containerSearchBar) != null && findViewById<View?>(R.id.containerSearchBar).visibility == View.VISIBLE) {
            // Back is handled in priority order. First the open search bar is closed and the
            // header icons are restored. Then a showing tutorial queue is cancelled. Then, outside
            // buyer mode, the app leaves for seller screens. Then an open drawer is closed. Only
            // after all that is an exit confirmation asked.
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
            findViewById<View>(R.id.containerSearchBar).setVisibility(View.GONE)
            findViewById<View>(R.id.menu_button).setVisibility(View.VISIBLE)
            findViewById<View>(R.id.searchButton).setVisibility(View.VISIBLE)
            findViewById<View>(R.id.solo_favoritos).setVisibility(View.VISIBLE)
            findViewById<View>(R.id.layout_shopping_cart_menu).setVisibility(View.VISIBLE)
        } else if (mIsQueueShowing) {
            mIsQueueShowing = false
            if (mQueue != null) mQueue!!.cancel(true)
        } else {
            val configuracion = Utils.getConfiguracion(this)
            // Outside buyer mode, an empty username goes to login and any other goes to
            // ActivityMiLocal. This activity finishes in both cases.
            if (!configuracion.usuario.modo_comprador) {
                val username = configuracion.usuario.username
                val intent: Intent = if (username.length == 0) Intent(
                    this,
                    ActivityLogin::class.java
                ) else Intent(this, ActivityMiLocal::class.java)
                // Brings an existing instance of the target forward instead of stacking a new one.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
                finish()
                return
            }
            if (drawer!!.isDrawerOpen(Gravity.START)) {
                drawer!!.closeDrawer(Gravity.START)
            } else {
                Utils.confirmacion(
                    supportFragmentManager,
                    "¿Estás seguro de querer salir de la aplicación?",
                    object : CustomDialogFragment.ICustomDialogCallback {
                        override fun onPrimaryOptionClicked() {
                            // Confirming exit finishes every activity and removes the task.
                            // Closing the dialog does nothing.
                            aat_app.finishAllActivitiesAndRemoveTasks()
                            finishAndRemoveTask()
                        }

                        override fun onSecondaryOptionClicked() {}
                        override fun onThirdOptionClicked() {}
                        override fun onClose() {}
                    })
            }
        }
    }

    override fun onClick(view: View) {
        // Stamped before dispatch, for every clicked view.
        mLastClickTime = SystemClock.elapsedRealtime()
        when (view.id) {
            R.id.backSearch -> {
                showHeader()
                closeSearch()
            }
            R.id.btnShopCar -> irAShopping()
            R.id.btn_volver_vendedor -> onBackPressed()
            R.id.closeSearch -> clearSearchText()
            R.id.searchButton, R.id.edit_searchButton -> {
                hideHeader()
                showSearchComponent()
            }
            R.id.reintentar -> {
                getHomeComprador()
                getUserDataAccount(false)
                getStoryData()
            }
            // A user with a buyer profile only gets a dialog. Otherwise the stored configuration
            // is switched to seller mode before login opens, and finishAffinity clears this task's
            // activities.
            R.id.soy_vendedor -> if (UserComprador.getInstance().getProfile() != null) {
                showDialogEstasRegistrado()
            } else {
                Utils.setConfiguracion(this, Utils.getConfiguracion(this).apply {
                    usuario.modo_comprador = false
                })
                Utils.suscribir_a_topico(this, 2)
                startActivity(Intent(this, ActivityLogin::class.java))
                finishAffinity() // Close all activities
            }
            R.id.irAFavoritos -> {
                irAFavoritos()
                drawer!!.closeDrawer(Gravity.START)
            }
            R.id.solo_favoritos -> irAFavoritos()
            R.id.txt_mi_carrito -> {
                drawer!!.closeDrawer(Gravity.START)
                irAShopping()
            }
            R.id.txtLocalesSeguidosre -> {
                drawer!!.closeDrawer(Gravity.START)
                irALocalesSeguidos()
            }
            R.id.faq -> {
                startActivity(Intent(this, ActivityFaq::class.java))
                drawer!!.closeDrawer(Gravity.START)
            }
            R.id.editarPerfil -> {
                drawer!!.closeDrawer(Gravity.START)
                irAModificarPerfil()
            }
            R.id.irALogin -> {
                drawer!!.closeDrawer(Gravity.START)
                irALogin()
            }
            R.id.notificar -> {
                startActivity(Intent(this, ActivityContacto::class.java))
            }
            R.id.politica_privacidad -> {
                startActivity(Intent(this, ActivityPoliticaPrivacidad::class.java))
                drawer!!.closeDrawer(Gravity.START)
            }
            R.id.contacto_main -> if (UserVendedor.getInstance().getProfile() != null) {
                startActivity(Intent(this, ActivityContactoVendedor::class.java))
                drawer!!.closeDrawer(Gravity.START)
            } else {
                // Without a seller profile, a registration dialog is shown. Its action opens
                // ActivityContacto.
                val dialog = DialogRegistro(this, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        startActivity(Intent(this@ActivityMainRedesign, ActivityContacto::class.java))
                    }
                })
                dialog.show()
                drawer!!.closeDrawer(Gravity.START)
            }
        }
    }

    /**
     * Opening search clears the text and attaches an empty adapter, so suggestions from an earlier
     * session never show.
     */
    private fun showSearchComponent() {
        findViewById<View>(R.id.containerSearchBar).visibility = View.VISIBLE
        val autoCompleteTextView = findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)
        autoCompleteTextView.setText("")
        adapter = AutoCompleteAdapterRedesign(ArrayList(), this@ActivityMainRedesign)
        autoCompleteTextView.setAdapter(adapter)
        autoCompleteTextView.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(autoCompleteTextView, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun copyToSearch(text: String) {
        findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView).setText(
            text
        )
        // Places the cursor after the copied text.
        findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView).setSelection(
            text.length
        )
    }

    private fun irAShopping() {
        val intent = Intent(this, ActivityCarroRedesign::class.java)
        startActivity(intent)
    }

    override fun searchFromSearch(clickLocal: Boolean, text: String, idLocal: String?) {
        // Nothing happens when there is neither text nor a local id.
        if (text.length == 0 && (idLocal == null || idLocal.length == 0)) {
            return
        }
        AnalyticsService.searchComprador(this, text)
        val parametrosBusqueda = ParametrosBusqueda()
        // A local click searches by idLocal with an empty text. A text search leaves idLocal
        // unset.
        if (clickLocal) {
            parametrosBusqueda.idLocal = idLocal
            parametrosBusqueda.search = ""
        } else {
            parametrosBusqueda.search = text
        }
        // The product list is started before the search bar closes and the header returns.
        consultar_productos(parametrosBusqueda, text, 0, clickLocal)
        // Necesito cerrar el search
        closeSearch()
        showHeader()
    }

    fun consultar_productos(
        params: ParametrosBusqueda,
        nombreCategoria: String?,
        campanaId: Int,
        clickLocal: Boolean
    ) {
        val intent = Intent(this, ActivityTabs::class.java)
        AndroidUtils.goToLocal(
            intent,
            if (clickLocal) params.idLocal else null,
            nombreCategoria,
            clickLocal,
            null, null, null, null, null, null, null
        )

        // The caller's params are changed: minorista mode adds characteristic 2 once, without
        // duplicates.
        if (Utils.isSetMinorista(this) && !params.caracteristicas_id.contains(2)) {
            params.caracteristicas_id.add(2)
        }
        intent.putExtra(ParametrosBusqueda.getIntentExtraName(), params)
        // A campaign id is attached only when positive, so 0 means no campaign.
        if (campanaId > 0) intent.putExtra("campaniaId", campanaId)
        startActivity(intent)
    }

    fun onViewAllOffersClicked() {
        // Without loaded rubros, the no-connection screen is shown instead of a search.
        if (respGetHomeComprador == null || respGetHomeComprador!!.rubros == null) {
            toggleNoConnectionScreen(true, true, null, null)
            return
        }

        // This relies on ViewPager2 tagging its fragments "f" plus the item id, which is the
        // position unless the adapter overrides getItemId. When no fragment is found, all offers
        // are listed.
        val f = supportFragmentManager.findFragmentByTag("f" + mViewPager!!.currentItem) as ActivityMainFragment?
            ?: run {
                // no es grave que no tenga rubro, mostramos todas las ofertas
                val busqueda = ParametrosBusqueda()
                busqueda.rubro_id = ""
                consultar_productos(busqueda, "Todas las publicaciones", 0, false)
                return
            }
        val rubro = f.rubro

        if (rubro == null) { // no es grave que no tenga rubro, mostramos todas las ofertas
            val busqueda = ParametrosBusqueda()
            busqueda.rubro_id = ""
            consultar_productos(busqueda, "Todas las publicaciones", 0, false)
            return
        }
        // getRubroPadreById must find a parent for codRubro. A null result throws here.
        val rubroP = respGetHomeComprador!!.getRubroPadreById(rubro.codRubro)
        val nombreRubro = rubroP!!.nombre
        // A non-listable rubro skips the dialog and lists all offers.
        if (!rubro.listable) {
            val busqueda = ParametrosBusqueda()
            busqueda.rubro_id = ""
            consultar_productos(busqueda, "Todas las publicaciones", 0, false)
            return
        }
        // The primary option filters by the current rubro. The secondary lists everything. Closing
        // the dialog starts no search.
        Utils.showCustomDialog(
            supportFragmentManager,
            "",
            "¿Querés ver todas las publicaciones, o solo las de " + nombreRubro!!
                .lowercase(
                    Locale.getDefault()
                ) + "?",
            "Solo $nombreRubro",
            "Todas",
            R.drawable.dialog_pregunta,
            true,
            object : CustomDialogFragment.ICustomDialogCallback {
                override fun onPrimaryOptionClicked() {
                    val busqueda = ParametrosBusqueda()
                    // The rubro filter is a bracketed list, for example codRubro 12 gives "[12]".
                    // An empty rubro_id means no rubro filter.
                    busqueda.rubro_id = "[" + rubro.codRubro + "]"
                    busqueda.search = null
                    consultar_productos(
                        busqueda,
                        "Publicaciones de $nombreRubro", 0, false
                    )
                }

                override fun onSecondaryOptionClicked() {
                    val busqueda = ParametrosBusqueda()
                    busqueda.rubro_id = ""
                    consultar_productos(busqueda, "Todas las publicaciones", 0, false)
                }

                override fun onThirdOptionClicked() {}
                override fun onClose() {}
            }
        )
    }
}

package com.selbezo.frontend

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.selbezo.R
import com.selbezo.entities.Rubro
import com.selbezo.frontend.adapters.AutoCompleteAdapterRedesign
import com.selbezo.frontend.adapters.TabsTabs
import com.selbezo.frontend.whatsapp.DialogMultiWhatsappRedesign
import com.selbezo.frontend.whatsapp.DialogWhatsapp
import com.selbezo.interfaces.Searcher
import com.selbezo.responses.ResponseGetAllRubros
import com.selbezo.responses.ResponseGetEspacios
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.ButtonTab
import com.selbezo.widgets.filters.FiltrosBottomSheetDialog
import com.selbezo.widgets.filters.OrdenamientoBottomSheetDialog
import com.selbezo.widgets.filters.RubrosBottomSheetDialog
import com.selbezo.widgets.map.MapBottomSheetDialog
import com.selbezo.widgets.toobar.ToolbarMain
import com.selbezo.ws.ApiUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityTabs : ActivityCustom(),
        View.OnClickListener,
        Searcher, ToolbarMain.CallbackImageSearch, DialogWhatsapp.IWhatsappCallback,
        DialogMultiWhatsappRedesign.IMultiWhatsappDialogCallback, FiltrosBottomSheetDialog.OnFilter, OrdenamientoBottomSheetDialog.OnOrdenamiento, RubrosBottomSheetDialog.OnRubros, MapBottomSheetDialog.OnMapa {

    private val animationHideTime: Long = 500

    private val animationShowTime: Long = 1000

    private lateinit var animationShow: Animation
    private lateinit var animationHide: Animation
    private val showingButtonMap = AtomicBoolean(false)

    private lateinit var rubrosContainer : View
    private lateinit var filtrosContainer : View
    private lateinit var ordenarContainer : View
    private lateinit var btnListMap: MaterialButton
    var mViewPager: ViewPager? = null
        private set
    @JvmField
    var responseGetEspacios: ResponseGetEspacios? = null
    var launcherCamera: ActivityResultLauncher<Intent>? = null
    var launcherGallery: ActivityResultLauncher<Intent>? = null
    private var searchList: Boolean = false
    private var rubros: MutableList<Rubro>? = null
    private var direccion: String? = null

    private var lastSearch: String? = null
    private lateinit var adapter: AutoCompleteAdapterRedesign

    private lateinit var sheet_listener: View.OnClickListener

    private fun init_elements() {
        initSearch()
        val sp = this.getSearchParams()
        val busquedaGeneral = sp?.search ?: ""
        // A general search text takes priority. The "direccion_local" extra is read only when
        // there is no search text.
        if (busquedaGeneral.isEmpty()) {
            if (this.intent.hasExtra("direccion_local")) {
                this.direccion = intent.getStringExtra("direccion_local")?.uppercase(Locale.getDefault())
            }
        } else {
            this.lastSearch = busquedaGeneral
        }
        initObjects()
        if (intent != null && this.intent.hasExtra("categoria_nombre")) {
            val titulo = findViewById<TextView>(R.id.toolbar_title)
            titulo.text = intent.getStringExtra("categoria_nombre")?.uppercase(Locale.getDefault())
        }
        val c = Utils.getConfiguracion(this)
        // Categories are cached in the stored configuration. They are fetched from the server only
        // when the cache is null, and null entries are dropped when reading the cache.
        if (c.rubroList == null) {
            this.obtenerRubrosDelServeryCargar()
        } else {
            this.rubros = c.rubroList?.filterNotNull()?.toMutableList()
        }

        animationShow = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
        animationShow.duration = animationShowTime
        animationShow.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                btnListMap.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) { }

            override fun onAnimationEnd(animation: Animation?) {
                // compareAndSet(true, true) only tests that the flag is true. The flag is cleared
                // once a fade-in has fully run, so it reads true only while a fade-in is still in
                // progress.
                if (showingButtonMap.compareAndSet(true, true)) {
                    showingButtonMap.set(false)
                }
            }
        })
        animationHide = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        animationHide.duration = animationHideTime
        animationHide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) { }

            override fun onAnimationRepeat(animation: Animation?) { }

            override fun onAnimationEnd(animation: Animation?) {
                // compareAndSet(false, false) only tests that the flag is false. If a fade-in
                // started while this fade-out was running, the flag is true and the button stays
                // visible instead of being set to GONE.
                if (showingButtonMap.compareAndSet(false, false)) {
                    btnListMap.visibility = View.GONE
                }
            }
        })
    }

    private fun obtenerRubrosDelServeryCargar(){
        val deviceId = Utils.getDeviceId(this)
        // The third argument is an MD5 of the device id concatenated with a string resource. The
        // same device id is also sent as the last argument.
        val service = ApiUtils.apiServiceVendedor.getRubros(
                AccessUtils.getAccessToken(),
                Utils.getTenant(),
                Utils.md5(deviceId + getString(R.string.clave_servicios)),
                deviceId
        )

        service.enqueue(object : Callback<ResponseGetAllRubros> {
            override fun onResponse(call: Call<ResponseGetAllRubros>, response: Response<ResponseGetAllRubros>) {
                // Only HTTP 200 is parsed. A null body or a non-zero errorCode shows the
                // no-connection screen. Any other status is logged and offered a retry that
                // repeats this whole request.
                if (response.code() == 200) {
                    val retorno = response.body()
                    if (retorno != null) {
                        if (retorno.errorCode == 0) {
                            // Both the field and the cached configuration get the server list, so
                            // later launches skip the request.
                            this@ActivityTabs.rubros = retorno.data
                            val config = Utils.getConfiguracion(this@ActivityTabs)
                            config.rubroList = retorno.data
                            Utils.setConfiguracion(this@ActivityTabs, config)
                        } else {
                            this@ActivityTabs.toggleNoConnectionScreen(true, true, retorno.message)
                        }
                    } else {
                        this@ActivityTabs.toggleNoConnectionScreen(true, true, null)
                    }
                } else {
                    this@ActivityTabs.logAndShowErrorResponse(response, "cargar categorías") { this@ActivityTabs.obtenerRubrosDelServeryCargar() }
                }
            }

            override fun onFailure(call: Call<ResponseGetAllRubros>, t: Throwable) {
                // The second flag is true only when the failure is not an IOException.
                this@ActivityTabs.toggleNoConnectionScreen(true, t !is IOException, null)
            }
        })
    }


    /**
     * Inicializar el buscador, los tabs de vendedores / mapa y los botones de rubros, filtros y orden
     */
    private fun initObjects() {
        // sheet_listener and the three ButtonTab containers are lateinit. They must be assigned
        // before init_elements runs, or the first access throws.
        val adapter = TabsTabs(this.supportFragmentManager)
        mViewPager = findViewById(R.id.pager)
        mViewPager!!.adapter = adapter
        mViewPager!!.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            override fun onPageSelected(position: Int) {
                // Page 1 forces the app bar fully expanded.
                if(position == 1) {
                    (findViewById<View>(R.id.appBarForScroll) as AppBarLayout).setExpanded(true, true)
                }
            }

            override fun onPageScrollStateChanged(state: Int) { }

        })

        rubrosContainer.setOnClickListener(sheet_listener)
        filtrosContainer.setOnClickListener(sheet_listener)
        ordenarContainer.setOnClickListener(sheet_listener)

        (rubrosContainer as ButtonTab).setImageDefault(ContextCompat.getDrawable(this, R.drawable.icon_rubros))
        (rubrosContainer as ButtonTab).setImageInUse(ContextCompat.getDrawable(this, R.drawable.ic_filter_selected))

        (filtrosContainer as ButtonTab).setImageDefault(ContextCompat.getDrawable(this, R.drawable.ic_filter))
        (filtrosContainer as ButtonTab).setImageInUse(ContextCompat.getDrawable(this, R.drawable.ic_filter_selected))

        // searchList selects which toolbar gets wired. Only initToolbarSearch sets up the
        // autocomplete field and its adapter.
        if (!this@ActivityTabs.searchList) {
            initToolbar()
        } else {
            initToolbarSearch()
        }
        // The cart menu view may be absent from the layout, so it is looked up and checked before
        // attaching the listener.
        if (findViewById<View>(R.id.layout_shopping_cart_menu) != null) {
            findViewById<View>(R.id.layout_shopping_cart_menu).setOnClickListener(this)
        }

        findViewById<View>(R.id.icon_atras).setOnClickListener(this)
        findViewById<View>(R.id.searchButton).visibility = View.VISIBLE
        findViewById<View>(R.id.searchButton).setOnClickListener(this)
        findViewById<View>(R.id.closeSearch).setOnClickListener(this)

        // btnListMap is first assigned here. The animation listeners in init_elements touch it
        // only from callbacks, which run after this.
        btnListMap = findViewById(R.id.btnListMap)
        btnListMap.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // The same button toggles between pages: from page 0 it opens the map, otherwise
                // it returns to the list.
                if (mViewPager!!.currentItem == 0) {
                    this@ActivityTabs.openMap()
                } else {
                    this@ActivityTabs.showListFragment()
                }
            }
        })

        (findViewById<View>(R.id.appBarForScroll) as AppBarLayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                Log.i("OFFSET", "" + verticalOffset)
                // Two thresholds. The button hides once the app bar has scrolled more than 100 px
                // up, but it only reappears at a fully expanded bar (offset >= 0). Offsets from
                // -100 to -1 change nothing, so small scrolls don't toggle it.
                if (verticalOffset < -100) {
                    this@ActivityTabs.ocultarBntMapa()
                } else {
                    if (this@ActivityTabs.responseGetEspacios != null) {
                        if (verticalOffset >= 0) {
                            if ((responseGetEspacios!!.espacios != null) && !(responseGetEspacios!!.espacios.isEmpty())) {
                                // Skips restarting the show while a fade-in is still running.
                                if (!this@ActivityTabs.showingButtonMap.get()) {
                                    this@ActivityTabs.mostrarBntMapa()
                                }
                            }
                        }
                    }
                }
            }
        })

        (rubrosContainer as ButtonTab).setActive(false)
        (filtrosContainer as ButtonTab).setActive(false)
        (ordenarContainer as ButtonTab).setActive(false)

    }

    private fun initToolbarSearch() {
        findViewById<View>(R.id.toolbar_list).visibility = View.VISIBLE
        findViewById<View>(R.id.icon_atras_list).setOnClickListener(this@ActivityTabs)
        findViewById<View>(R.id.searchButtonList).setOnClickListener(this@ActivityTabs)
        findViewById<View>(R.id.closeSearchList).setOnClickListener(this@ActivityTabs)

        val txtAutocompletado = findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextViewList)
        // The adapter field is assigned only here, i.e. only on the search-toolbar path.
        adapter = AutoCompleteAdapterRedesign(null, this@ActivityTabs)
        txtAutocompletado.setAdapter(adapter)

        // Detect the search action of the keyboard
        txtAutocompletado.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            val text = v.text.toString()
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Submitting text equal to lastSearch does nothing, so the keyboard stays open and
                // no new search starts.
                if (this@ActivityTabs.lastSearch != text) {
                    Utils.ocultar_teclado(this@ActivityTabs.applicationContext, txtAutocompletado)
                    // The trim predicate drops spaces and all control characters (code <= 0x20)
                    // from both ends.
                    var posiblesPalabras = text.trim { it <= ' ' }

                        // A non-null result means the text matches a shop. The user is then asked
                        // whether to open it instead of running a general search.
                        val indiceNegocio = this@ActivityTabs.checkLocalName(posiblesPalabras)
                        if (indiceNegocio != null) {
                            Utils.showCustomDialog(
                                    supportFragmentManager,
                                    getString(R.string.search_shop_title),
                                    getString(R.string.search_shop_message, text.uppercase(Locale.getDefault())),
                                    getString(R.string.yes),
                                    getString(R.string.no),
                                    R.drawable.dialog_pregunta,
                                    true,
                                    SearchShopDialogCallback(this@ActivityTabs, indiceNegocio, text)
                            )
                        } else {
                            posiblesPalabras = posiblesPalabras.trim { it <= ' ' }
                            this@ActivityTabs.searchFromSearch(false, posiblesPalabras, "")
                        }
                }

            }
            // Returning true consumes every editor action, not only IME_ACTION_SEARCH.
            return@OnEditorActionListener true
        })
        txtAutocompletado.imeOptions = EditorInfo.IME_ACTION_SEARCH
        txtAutocompletado.threshold = resources.getInteger(R.integer.defaultLetterSearchThreshold)

        txtAutocompletado.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Suggestions use the same resource threshold as the autocomplete popup. For
                // example, with a threshold of 3, "pi" makes no call and "piz" does. This fires on
                // every change at or above the threshold.
                if (s.toString().length >= resources.getInteger(R.integer.defaultLetterSearchThreshold)) {
                    this@ActivityTabs.callSuggestions(s.toString())
                }
                // The clear button is shown only while the field has text.
                val visibility1 = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                findViewById<View>(R.id.closeSearchList).visibility = visibility1

            }

            override fun afterTextChanged(s: Editable?) {}
        })

        findViewById<View>(R.id.backSearchList).setOnClickListener(this@ActivityTabs)

        if (findViewById<View>(R.id.layout_shopping_cart_menu_list) != null) {
            findViewById<View>(R.id.layout_shopping_cart_menu_list).setOnClickListener(this@ActivityTabs)
        }
    }

}

package com.selbezo.frontend

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.frontend.adapters.home.AdapterHomeRecommended
import com.selbezo.frontend.adapters.home.AdapterHomeVideos
import com.selbezo.frontend.homelist.ActivityMainFragment
import com.selbezo.frontend.listado.ActivityListadoComprador
import com.selbezo.frontend.story.StoryViewAdapter
import com.selbezo.interfaces.Searcher
import com.selbezo.responses.ResponseGetHomeComprador
import com.selbezo.utils.Utils
import com.selbezo.widgets.toobar.ToolbarMain
import com.facebook.shimmer.ShimmerFrameLayout
import com.rd.PageIndicatorView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Buyer home screen. Clicks on most drawer and toolbar views are routed to this activity's
 * onClick, and image search arrives through the toolbar callback.
 */
class ActivityMainRedesign : ActivityCustom(), Searcher, View.OnClickListener,
    ToolbarMain.CallbackImageSearch {

    private var drawer: DrawerLayout? = null
    private var toolbarMain: ToolbarMain? = null
    private var scrollView: DiscreteScrollView? = null
    private var piv: PageIndicatorView? = null
    private var containerNoticias: ConstraintLayout? = null

    // ── Stories ───────────────────────────────────────────────────────────────
    private var storyViewRV: RecyclerView? = null
    /**
     * These lateinit adapters are assigned only in init_elements. Reading one before it runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var storyAdapter: StoryViewAdapter

    // ── Videos ────────────────────────────────────────────────────────────────
    private var rvVideosHome: RecyclerView? = null
    var btnVerTodosVideos: View? = null
    var layoutVideos: ConstraintLayout? = null
    private var shimmerVideos: ShimmerFrameLayout? = null
    lateinit var adapterVideos: AdapterHomeVideos

    // ── Historial + Recomendados ──────────────────────────────────────────────
    private var rvHistoricHome: RecyclerView? = null
    private var rvRecommendedHome: RecyclerView? = null
    var layoutHistoric: ConstraintLayout? = null
    var layoutRecommended: ConstraintLayout? = null
    private var layoutNoFollowing: ConstraintLayout? = null
    private var shimmerHistoric: ShimmerFrameLayout? = null
    private var shimmerRecommended: ShimmerFrameLayout? = null
    private var shimmer: ShimmerFrameLayout? = null
    private var shimmerRubros: ShimmerFrameLayout? = null
    lateinit var adapterHistoric: AdapterHomeRecommended
    lateinit var adapterRecommended: AdapterHomeRecommended
    /**
     * Forwarded to the recommendations listing by the "ver más" button when set and non-empty.
     */
    var recommendedProductsCsv: String? = null
    var txtHistory: TextView? = null
    private var imgUser: CircleImageView? = null

    /**
     * Null until the home response arrives. The pager callback skips loading rubros while it is
     * null.
     */
    var respGetHomeComprador: ResponseGetHomeComprador? = null

    private var mViewPager: ViewPager2? = null


    // Sets up the home screen: toolbar, drawer, click listeners, story list,
    // and the videos, recommended and historic sections.
    private fun init_elements() {
        toolbarMain = findViewById(R.id.toolbar_main)
        // The toolbar reports image-search events back to this activity.
        toolbarMain!!.setCallback(this)
        drawer = findViewById(R.id.menu_drawer_main)
        // The history label starts hidden.
        txtHistory = findViewById<TextView>(com.selbezo.R.id.txt_history).also { it?.visibility = View.GONE }
        txtHistory?.setOnClickListener {
            // A failure to start the listing is swallowed, so the tap simply does nothing.
            try {
                val intent = Intent(this@ActivityMainRedesign, ActivityListadoComprador::class.java)
                intent.putExtra("extra_recomendaciones", false)
                startActivity(intent)
            } catch (_: Exception) {}
        }
        imgUser = findViewById(R.id.imgUser)
        // Drawer items wrapped in a null check exist only in some layouts. Their listeners are
        // attached only when the view is present.
        if (findViewById<View>(R.id.btnLogout) != null) {
            findViewById<View>(R.id.btnLogout).setOnClickListener {
                // The drawer is closed before logging out, so it is not left open.
                drawer!!.closeDrawer(GravityCompat.START)
                logout()
            }
        }
        if (findViewById<View>(R.id.irALogin) != null) {
            findViewById<View>(R.id.irALogin).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.editarPerfil) != null) {
            findViewById<View>(R.id.editarPerfil).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.txtLocalesSeguidosre) != null) {
            findViewById<View>(R.id.txtLocalesSeguidosre).setOnClickListener(this)
        }
        findViewById<View>(R.id.solo_favoritos).setOnClickListener(this)
        findViewById<View>(R.id.btnShopCar).setOnClickListener(this)
        if (findViewById<View>(R.id.btn_volver_vendedor) != null) {
            findViewById<View>(R.id.btn_volver_vendedor).setOnClickListener(this)
        }
        findViewById<View>(R.id.closeSearch).setOnClickListener(this)
        search()
        mViewPager = findViewById(R.id.pager_rubros)
        mViewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which
                // by default equals the position. This lookup depends on that default id scheme.
                val fragment = supportFragmentManager.findFragmentByTag(
                    "f$position"
                ) as ActivityMainFragment?
                if (respGetHomeComprador == null) {
                    return
                } else if (respGetHomeComprador!!.rubros!!.size <= position) {
                    return
                } else if (fragment == null) {
                    return
                }
                // Pager pages and rubros share one index, so page N loads rubros[N].
                fragment.cargarRubros(respGetHomeComprador!!.rubros!![position])
            }
        })
        findViewById<View>(R.id.menu_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val drawerLayout = findViewById<View>(R.id.menu_drawer_main) as DrawerLayout
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    drawerLayout.openDrawer(GravityCompat.START)
                }
            }
        })
        if (findViewById<View>(R.id.irAFavoritos) != null) {
            findViewById<View>(R.id.irAFavoritos).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.contacto_main) != null) {
            findViewById<View>(R.id.contacto_main).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.txt_mi_carrito) != null) {
            findViewById<View>(R.id.txt_mi_carrito).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.soy_vendedor) != null) {
            // The label text comes from the stored app configuration, not from a string resource.
            findViewById<TextView>(R.id.soy_vendedor).setText(
                Utils.getConfiguracion(this).app.sidebarIrAVendedor
            )
            findViewById<View>(R.id.soy_vendedor).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.faq) != null) {
            findViewById<View>(R.id.faq).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.reintentar) != null) {
            findViewById<View>(R.id.reintentar).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.notificar) != null) {
            findViewById<View>(R.id.notificar).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.politica_privacidad) != null) {
            findViewById<View>(R.id.politica_privacidad).setOnClickListener(this)
        }
        shimmer = findViewById(R.id.shimmer_layout)
        layoutNoFollowing = findViewById(R.id.layout_no_following)

        // ── Inicializar RecyclerView de Stories ──────────────────────────────
        storyViewRV = findViewById(R.id.storyViewRV)
        storyViewRV!!.setLayoutManager(
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        )
        // Both adapter arguments receive the same aat_app.storiesList.
        storyAdapter = StoryViewAdapter(aat_app.storiesList, aat_app.storiesList)
        storyViewRV!!.setAdapter(storyAdapter)

        shimmerRubros = findViewById(R.id.shimmer_layout_rubros)

        // ── Botón de ayuda de seguimientos ────────────────────────────────────
        findViewById<View>(R.id.btnHelp).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Utils.showCustomDialog(
                    supportFragmentManager,
                    getString(com.selbezo.R.string.no_follow_title),
                    getString(com.selbezo.R.string.no_follow_message),
                    getString(com.selbezo.R.string.aceptar),
                    null,
                    R.drawable.dialog_info,
                    true,
                    null
                )
            }
        })

        // ── Carousel de noticias ──────────────────────────────────────────────
        scrollView = findViewById(R.id.container_noticias_carousel)
        piv = findViewById(R.id.view_pager_indicator_noticias)
        containerNoticias = findViewById(R.id.containerNoticias)

        // ── Videos ────────────────────────────────────────────────────────────
        rvVideosHome = findViewById(R.id.rvVideosHome)
        layoutVideos = findViewById(R.id.layout_videos)
        shimmerVideos = findViewById(R.id.shimmer_videos)

        rvVideosHome?.apply {
            layoutManager = LinearLayoutManager(aat_app.getContext(), LinearLayoutManager.HORIZONTAL, false)
            // Fixed size means adapter content changes do not trigger a re-measure of this list.
            setHasFixedSize(true)
        }
        adapterVideos = AdapterHomeVideos { startPos, _ ->
            openVideoFeed(startPos)
        }
        rvVideosHome?.adapter = adapterVideos
        btnVerTodosVideos = findViewById(R.id.btn_ver_todos_videos)
        btnVerTodosVideos?.setOnClickListener { openVideoFeed(0) }

        // ── Historial + Recomendados ──────────────────────────────────────────
        rvRecommendedHome = findViewById(R.id.rvRecommendedHome)
        // The span count of 2 must match the column count passed to the adapter below, or the
        // items are sized for a different grid.
        val layoutManagerRec = GridLayoutManager(aat_app.getContext(), 2)
        // A prefetch count only takes effect when this list is nested inside another scrolling
        // RecyclerView. It then lets up to 50 items be laid out ahead of time.
        layoutManagerRec.initialPrefetchItemCount = 50
        rvRecommendedHome!!.setLayoutManager(layoutManagerRec)

        adapterRecommended = AdapterHomeRecommended(
            true,
            2,
            { product ->
                openRecommendedProduct(product!!)
            }
        )
        rvRecommendedHome!!.setAdapter(adapterRecommended)
        layoutRecommended = findViewById(R.id.layout_recommended)
        shimmerRecommended = findViewById(R.id.shimmer_recommended)

        findViewById<View>(R.id.btn_ver_mas_recomendados).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    val intent = Intent(this@ActivityMainRedesign, ActivityListadoComprador::class.java)
                    // True opens the listing in recommendations mode; the history entry points
                    // pass false for the same screen.
                    intent.putExtra("extra_recomendaciones", true)
                    // The CSV is attached only when non-empty, so the listing screen sees the
                    // extra missing rather than an empty string.
                    recommendedProductsCsv?.let { if (it.isNotEmpty()) intent.putExtra("extra_productos_iniciales", it) }
                    startActivity(intent)
                } catch (_: Exception) {}
            }
        })

        rvHistoricHome = findViewById(R.id.rvHistoricHome)
        // Three columns here, matched by the 3 given to the historic adapter.
        val layoutManagerHist = GridLayoutManager(aat_app.getContext(), 3)
        layoutManagerHist.initialPrefetchItemCount = 50
        rvHistoricHome!!.setLayoutManager(layoutManagerHist)

        adapterHistoric = AdapterHomeRecommended(
            false,
            3,
            { product ->
                openHistoricProduct(product!!)
            }
        )
        rvHistoricHome!!.setAdapter(adapterHistoric)
        layoutHistoric = findViewById(R.id.layout_historic)
        shimmerHistoric = findViewById(R.id.shimmer_historic)

        findViewById<View>(R.id.btn_ver_mas_historic).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    val intent = Intent(this@ActivityMainRedesign, ActivityListadoComprador::class.java)
                    intent.putExtra("extra_recomendaciones", false)
                    startActivity(intent)
                } catch (_: Exception) {}
            }
        })

        // Exactly one of the two seller entries is visible. Buyer mode shows "soy vendedor";
        // otherwise the button to return to seller mode is shown.
        if (!Utils.getConfiguracion(this).usuario.modo_comprador) {
            findViewById<View>(R.id.soy_vendedor).visibility = View.GONE
            findViewById<View>(R.id.btn_volver_vendedor).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.soy_vendedor).visibility = View.VISIBLE
            findViewById<View>(R.id.btn_volver_vendedor).visibility = View.GONE
        }

        findViewById<View>(R.id.viewAllButton).setOnClickListener {
            onViewAllOffersClicked()
        }
    }
}

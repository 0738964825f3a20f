/*
 * Draws the parent activity's espacios on a Google map as clustered markers, and opens a bottom
 * sheet listing every product of the local or galeria whose marker is tapped. Setup is lazy and
 * happens in stages: the view callbacks and setUserVisibleHint call loadMapIfNeeded, which wires
 * the sheet through init_elements. inicializarMapa then requests the map, and onMapReady builds
 * the cluster manager and calls insertarTodosLosProductos, which feeds addMarker and then
 * insertMarkerLocal, sometimes after an async Glide download, before centrar fits the camera.
 * mis_marcadores mirrors the items held by the cluster manager, galerias_id and locales_id keep
 * one marker per galeria or local, and markerGeneration discards icon downloads from an older
 * rebuild. inicializarLista called before the first load only sets a flag that loadMapIfNeeded
 * acts on later.
 */
package com.selbezo.frontend.fragments

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.selbezo.R
import com.selbezo.entities.Espacio
import com.selbezo.entities.MyClusterItem
import com.selbezo.entities.MyClusterRenderer
import com.selbezo.entities.Producto
import com.selbezo.entities.Rubro
import com.selbezo.frontend.ActivityTabs
import com.selbezo.responses.Response
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener
import com.google.maps.android.clustering.algo.GridBasedAlgorithm
import java.util.ArrayList
import java.util.Locale

class FragmentMap : Fragment(), OnMapReadyCallback {

    /**
     * Items currently added to the cluster manager, kept in step with it so centrar, updateMarker
     * and onFavorito can find them. It stays null until inicializarMapa runs, and code that reads
     * it with !! runs only after that.
     */
    private var mis_marcadores : ArrayList<MyClusterItem>? = null
    private var mMapView : SupportMapFragment? = null
    private var googleMap : GoogleMap? = null
    private var parent : ActivityTabs? = null
    private var mClusterManager: ClusterManager<MyClusterItem>? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var myClusterRenderer: MyClusterRenderer? = null

    /**
     * Local codes that already have a marker in the current rebuild; addMarker skips later
     * products of the same local. Reset by each rebuild, and updateMarker removes an entry when it
     * deletes that marker.
     */
    private var locales_id: ArrayList<String> = ArrayList()
    /**
     * Same as locales_id but keyed by codGaleria, used for products that have a non-empty galeria
     * code.
     */
    private var galerias_id: ArrayList<String> = ArrayList()
    /**
     * Bumped at the start of every rebuild. Each Glide callback captures the value it started
     * under and drops its result if the value has changed since, so icons from an older pass never
     * add duplicate markers.
     */
    private var markerGeneration = 0
    /**
     * Compared against getTotalRAM, which reports megabytes; devices below this total never get
     * downloaded rubro icons on their markers.
     */
    private val MAX_RAM_SUPPORT: Long = 1536
    /**
     * Cached once per view in onViewCreated so isShowIcon does not query ActivityManager for every
     * marker.
     */
    private var isAvailableRAM = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_map_redesing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isAvailableRAM = isAvailableRAM()
        // Set before the visibility check because setUserVisibleHint can arrive before the view
        // exists, and it only loads once this flag is true.
        isViewCreated = true
        // userVisibleHint is only false when a pager has marked this page as not visible, so a
        // hidden page waits for setUserVisibleHint(true) before building anything.
        if (userVisibleHint) {
            loadMapIfNeeded()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun isAvailableRAM(): Boolean {
        return getTotalRAM() >= MAX_RAM_SUPPORT
    }

    private fun getTotalRAM(): Long {
        val actManager =
            requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        actManager.getMemoryInfo(memInfo)
        // ActivityManager reports bytes; two integer divisions give whole MiB, e.g. 3221225472
        // bytes becomes 3072, which passes the 1536 check.
        return memInfo.totalMem / 1024 / 1024
    }

    /**
     * Item whose marker currently shows bitmapSelected; the cluster click listener and
     * onDismissMapa switch it back to bitmapOriginal.
     */
    private var lastSelected: MyClusterItem? = null
    private var isViewCreated = false
    /**
     * Becomes true the first time loadMapIfNeeded runs. Until then lista_actualizada and
     * updateMarker do nothing, and inicializarLista only records a pending request.
     */
    private var hasLoadedOnce = false
    /**
     * Set by inicializarLista when it arrives before the first load, so loadMapIfNeeded can carry
     * out the request afterwards.
     */
    private var pendingInitialization = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Only the first visible moment after the view exists triggers loading; later visibility
        // changes are ignored.
        if (isVisibleToUser && isViewCreated && !hasLoadedOnce) {
            loadMapIfNeeded()
        }
    }

    private fun loadMapIfNeeded() {
        if (!hasLoadedOnce) {
            // Set first so that a second call from onViewCreated or setUserVisibleHint returns
            // straight away.
            hasLoadedOnce = true

            // Inicializar los elementos de la vista
            val view = requireView()
            init_elements(view, null)

            // Si hay una inicialización pendiente, ejecutarla
            if (pendingInitialization) {
                pendingInitialization = false
                // The deferred work runs 500 ms later on the main thread. If the map is already
                // ready it rebuilds and animates. Otherwise it only creates the map if the
                // fragment is still attached, because inicializarMapa needs childFragmentManager.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (googleMap != null) {
                        insertarTodosLosProductos()
                        centrar(true)
                    } else if (isAdded) {
                        inicializarMapa()
                    }
                }, 500)
            }
        }
    }

    /**
     * Configures the product bottom sheet: hidden at start, closed by btn_hide, reporting
     * dismissal through onDismissMapa, and padded above the system bars and keyboard. It also
     * stores the parent activity, which later code dereferences with !!.
     */
    private fun init_elements(view: View, savedInstanceState: Bundle?) {
        parent = activity as ActivityTabs?

        val bottomSheet = requireView().findViewById<View>(R.id.bottomSheetLayout_list)

        if (bottomSheet != null) {
            bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet)

            bottomSheetBehavior?.let {
                // Any Throwable from these optional setters is swallowed so the sheet still gets
                // configured.
                try { it.isHideable = true } catch (_: Throwable) {}
            }

            try { bottomSheetBehavior?.setGestureInsetBottomIgnored(true) } catch (_: Throwable) {}

            bottomSheetBehavior?.setSkipCollapsed(false)
            // The sheet stays hidden until showBottomSheetForProducto expands it for a tapped
            // marker.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

            val btnHide = requireView().findViewById<View>(R.id.btn_hide)
            // The button hides the sheet and calls onDismissMapa directly. The state callback then
            // calls it again, and that second call finds lastSelected null, so it only calls
            // mostrarBntMapa again.
            btnHide?.setOnClickListener {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                onDismissMapa()
            }

            // Any move to hidden or collapsed, including the user dragging the sheet down,
            // restores the selected marker's icon and shows the activity's map button.
            bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN,
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            onDismissMapa()
                        }
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

            // Captured once outside the listener so repeated inset dispatches don't stack padding.
            // A base of 16 plus a 48 bar gives 64, and a later dispatch with a 0 bar returns to
            // 16.
            val initialPaddingBottomSheet = bottomSheet.paddingBottom

            ViewCompat.setOnApplyWindowInsetsListener(bottomSheet) { v, insets ->
                val bars = insets .getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                            WindowInsetsCompat.Type.ime()
                )
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    initialPaddingBottomSheet + bars.bottom
                )
                // Returned unconsumed so child views still receive the insets.
                insets
            }
        }
    }

    /**
     * Starts a fresh marker list and asks the map fragment for its GoogleMap asynchronously;
     * everything else continues in onMapReady.
     */
    fun inicializarMapa(){
        mis_marcadores = ArrayList()

        mMapView = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mMapView!!.getMapAsync(this)
    }

    /**
     * Stores the map, turns on the location layer and applies the raw JSON style. It then creates
     * the cluster manager and renderer, inserts all markers, and centres once the map view has
     * been laid out. Without a context it keeps the map but sets up nothing else, so no markers
     * appear.
     */
    override fun onMapReady(p_googleMap: GoogleMap) {
        googleMap = p_googleMap

        // Turns the my-location layer on only if fine location is already granted; no permission
        // is requested here.
        enableSelfLocation()

        if (context != null) {
            googleMap!!.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.map_style_json
                )
            )

            // A tap on empty map space asks the activity to clear its tabs, ignored once the
            // fragment is detached.
            googleMap!!.setOnMapClickListener {
                if (activity == null) {
                    return@setOnMapClickListener
                }
                (activity as ActivityTabs).clearTabs()
            }

            mClusterManager = ClusterManager(context, googleMap)
            mClusterManager!!.algorithm = GridBasedAlgorithm()

            // The cluster manager must be the camera-idle and marker-click listener so it can
            // re-cluster after camera moves and route marker taps to the item and cluster
            // listeners set below.
            googleMap!!.setOnCameraIdleListener(mClusterManager)
            googleMap!!.setOnMarkerClickListener(mClusterManager)
            googleMap!!.setOnCameraMoveListener(OnCameraMoveListener {
                // Every camera move copies the current and maximum zoom into the companion fields,
                // so other code can read them without a map reference.
                MAX_ZOOM = googleMap!!.maxZoomLevel
                CURRENT_ZOOM = googleMap!!.cameraPosition.zoom
            })

            // The renderer is installed before any item is added, so all markers are drawn by it
            // and cluster_click_listener can look them up with getMarker.
            myClusterRenderer = MyClusterRenderer(context, googleMap, mClusterManager!!)
            mClusterManager!!.renderer = myClusterRenderer
            mClusterManager!!.setOnClusterItemClickListener(cluster_click_listener)

            // Divides the grid algorithm's distance by three with integer division, so fewer
            // nearby items merge; a distance of 100 would become 33.
            mClusterManager!!.algorithm.maxDistanceBetweenClusteredItems = mClusterManager!!.algorithm.maxDistanceBetweenClusteredItems / 3

            // A cluster tap fits the camera to all its items with 100 px padding. Returning true
            // consumes the click so the map's default marker handling does not run.
            mClusterManager!!.setOnClusterClickListener { cluster ->
                val builder = LatLngBounds.builder()
                for (item in cluster.getItems()) {
                    builder.include(item!!.position)
                }
                val bounds = builder.build()
                googleMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
                true
            }

            // Markers whose icon needs a download are added later from Glide callbacks, after this
            // call returns.
            insertarTodosLosProductos()

            // Centro el mapa una vez completado el primer layout de su vista
            if (mMapView!!.view != null && mMapView?.view?.getViewTreeObserver() != null) {
                // The padded newLatLngBounds update throws if the map has no size yet. Centring
                // therefore waits for the first global layout, and the listener removes itself so
                // this happens only once.
                mMapView!!.view!!.getViewTreeObserver().addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (mMapView != null && mMapView!!.view != null) {
                                if (mMapView?.view != null && mMapView?.view?.getViewTreeObserver() != null) {
                                    mMapView?.view?.getViewTreeObserver()?.removeOnGlobalLayoutListener(this)
                                }
                                centrar(false)
                            }
                        }
                    })
            }
        }
    }

    // Centres the camera on the location shown by the my-location layer, once it has a fix.
    fun zoomMyLocation() {
        // getMyLocation is null until the location layer has a fix (or when it is off), and then
        // nothing happens. Otherwise the camera animates to zoom 15.
        val location = googleMap?.myLocation ?: return
        googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
    }

    fun enableSelfLocation(){
        // Needs both an attached context and a granted permission, and the map must already exist,
        // so onMapReady calls this again once it does.
        if (context != null && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (googleMap != null) {
                googleMap!!.isMyLocationEnabled = true
            }
        }
    }

    /**
     * Handles taps on single markers. A tap on the already selected position is consumed and
     * changes nothing. Otherwise the previous marker gets its original bitmap back, the new one
     * gets bitmapSelected, and the sheet opens for that product. Returning true stops the default
     * info window and camera move.
     */
    private val cluster_click_listener = OnClusterItemClickListener<MyClusterItem> { myClusterItem: MyClusterItem ->
            if (lastSelected != null && lastSelected!!.position == myClusterItem.position) {
                return@OnClusterItemClickListener true
            }

            if (lastSelected != null) {
                // getMarker may return null when the previous item is now drawn inside a cluster,
                // hence the safe call on setIcon.
                val marker = myClusterRenderer!!.getMarker(lastSelected!!)
                val icon =BitmapDescriptorFactory .fromBitmap(lastSelected!!.bitmapOriginal)
                marker?.setIcon(icon)
            }

            lastSelected = myClusterItem
            val marker = myClusterRenderer!!.getMarker(lastSelected!!)
            val markerIcon = BitmapDescriptorFactory.fromBitmap(lastSelected!!.bitmapSelected)
            marker.setIcon(markerIcon)

            showBottomSheetForProducto(myClusterItem.producto!!)

            true
        }

    /**
     * Rebuilds every marker from the activity's espacios. It clears the map and the cluster
     * manager, filters and sorts a copy of the list, adds one marker per local or galeria and then
     * clusters. If clustering fails it wipes everything and shows a toast.
     */
    fun insertarTodosLosProductos() {
        // Invalidates icon downloads still pending from the previous rebuild.
        markerGeneration++
        // REMUEVO los marcadores, para volver a insertar todos los productos
        if (googleMap != null) {
            googleMap!!.clear()
        }

        if (mClusterManager != null) {
            mClusterManager!!.clearItems()
            for (marker in mis_marcadores!!) {
                mClusterManager!!.removeItem(marker)
            }
            mis_marcadores = ArrayList()
        }

        // Runs only after onMapReady has created the cluster manager. By then init_elements has
        // set parent, so parent!! holds.
        if (mClusterManager != null && parent!!.responseGetEspacios != null) {
            mClusterManager?.clearItems()
            locales_id = ArrayList()
            galerias_id = ArrayList()

            // Works on a copy so removing and sorting never touch the activity's list.
            val copyEspacios = ArrayList(parent!!.responseGetEspacios!!.espacios)
            val iterator = copyEspacios.listIterator()

            while (iterator.hasNext()){
                if (iterator.next().publicacion == null) iterator.remove()
            }

            // Sorting by latitude, then longitude, decides which product of a galeria or local
            // claims its single marker: the first in this order wins. Products at equal
            // coordinates keep their original order because the sort is stable. The null checks
            // cannot fire after the filter above.
            copyEspacios.sortWith { espacio1, espacio2 ->
                if (espacio1.publicacion == null) return@sortWith -1
                if (espacio2.publicacion == null) return@sortWith 1
                val cmp = java.lang.Double.compare(espacio1.publicacion.latitud, espacio2.publicacion.latitud)
                if (cmp != 0) return@sortWith cmp
                java.lang.Double.compare(espacio1.publicacion.longitud, espacio2.publicacion.longitud)
            }

            // Without a context the rubro list is null, which makes isShowIcon false, so every
            // marker is plain.
            val configuracion_servidor = if (context != null) Utils.getConfiguracion(context).rubroList else null

            for (i in copyEspacios.indices) {
                val p = copyEspacios[i].publicacion
                if (p != null) {
                    try {
                        // The first failing product stops the loop, but the markers added so far
                        // are still clustered below.
                        addMarker(p, configuracion_servidor, copyEspacios)
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        break
                    }
                }
            }

            try {
                mClusterManager?.cluster()
            } catch (ex: java.lang.Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                if (googleMap != null) {
                    googleMap!!.clear()
                }

                if (mClusterManager != null) {
                    mClusterManager!!.clearItems()
                    for (marker in mis_marcadores!!) {
                        mClusterManager!!.removeItem(marker)
                    }
                    mis_marcadores = ArrayList()
                }

                Toast.makeText(context, "No se pudo cargar correctamente el mapa", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Adds at most one marker for a non-virtual product and counts how many espacios share its
     * galeria (when codGaleria is non-empty) or its local. A count above 1 marks the item as
     * multi. Products whose galeria or local already has a marker are skipped. When rubro icons
     * are allowed and the product's rubro has a usable icon URL, the marker is added later from a
     * Glide callback. Otherwise it is added at once without an icon.
     */
    private fun addMarker(producto: Producto?, rubros: List<Rubro>?, copyEspacios: List<Espacio>?) {
        // An empty rubro id means no rubro filter is active, which lets isShowIcon show icons for
        // every rubro.
        val rubro_id = parent!!.searchParams?.rubro_id ?: ""
        val showIcon = isShowIcon(rubro_id, rubros)

        if (mClusterManager != null) {
            // Downloaded icons are scaled to 200 by 200 before becoming marker bitmaps.
            val options: RequestOptions = RequestOptions().override(200, 200)

            if (producto != null) {
                if (context != null) {
                    // (PARA QUE SOLO MUESTRE UNA VEZ EL MARCADOR POR GALERIA, EN VEZ DE UNO POR LOCAL!!)
                    if (producto.virtual == false) {
                        var show_pop_up = true
                        var markCount = 0
                        // Example: products A and B both in galeria G1. A adds G1 to galerias_id
                        // and counts 2, so its marker is multi. B finds G1 already listed and adds
                        // nothing. The count includes the product itself.
                        if (producto.codGaleria != null && producto.codGaleria.isNotEmpty()) {
                            if (!galerias_id.contains(producto.codGaleria)) {
                                galerias_id.add(producto.codGaleria)
                            } else {
                                show_pop_up = false
                            }

                            // (AHORA CUENTO LA CANT DE PRODUCTOS QUE PERTENECEN A LA MISMA GALERIA)
                            if (copyEspacios != null) {
                                for (espacio in copyEspacios) {
                                    if (espacio.publicacion != null) {
                                        if (espacio.publicacion.codGaleria != null && espacio.publicacion.codGaleria == producto.codGaleria) {
                                            markCount++
                                        }
                                    }
                                }
                            }
                        } else {
                            if (!locales_id.contains(producto.codLocal)) {
                                locales_id.add(producto.codLocal)
                            } else {
                                show_pop_up = false
                            }

                            // (AHORA CUENTO LA CANT DE PRODUCTOS QUE PERTENECEN AL MISMO LOCAL)
                            if (copyEspacios != null) {
                                for (espacio in copyEspacios) {
                                    if (espacio.publicacion != null) {
                                        if (espacio.publicacion.codLocal == producto.codLocal) {
                                            markCount++
                                        }
                                    }
                                }
                            }
                        }

                        if (show_pop_up == true) {
                            if (showIcon) {
                                val rubro = getRubro(rubros!!, producto.codRubro)

                                if (rubro != null && Utils.validString(rubro.urlIcono)) {
                                    if (!isAdded || context == null) return

                                    // Copied into locals so the callback uses this call's count
                                    // and generation rather than later values.
                                    val finalMarkCount = markCount
                                    val finalGeneration = markerGeneration

                                    Glide.with(this)
                                        .asBitmap()
                                        .apply(options)
                                        .load(rubro.urlIcono)
                                        .into(object : SimpleTarget<Bitmap>() {
                                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                                if (!isAdded || context == null) return
                                                // A rebuild since the download started means this
                                                // product may already have a fresh marker, so the
                                                // result is dropped.
                                                if (finalGeneration != markerGeneration) return

                                                // The bundled ic_notif_2 drawable replaces the
                                                // failed download, still with is_icon true.
                                                var iconoPorDefecto = BitmapFactory.decodeResource(
                                                    resources,
                                                    R.drawable.ic_notif_2
                                                )

                                                if (iconoPorDefecto != null && !iconoPorDefecto.isRecycled) {
                                                    insertMarkerLocal(
                                                        producto,
                                                        iconoPorDefecto,
                                                        if (finalMarkCount > 1) true else false,
                                                        true
                                                    )
                                                }
                                            }

                                            override fun onResourceReady(
                                                icono_rubro: Bitmap,
                                                transition: Transition<in Bitmap>?
                                            ) {
                                                if (!icono_rubro.isRecycled && isAdded && finalGeneration == markerGeneration) {
                                                    insertMarkerLocal(
                                                        producto,
                                                        icono_rubro,
                                                        if (finalMarkCount > 1) true else false,
                                                        true
                                                    )
                                                }
                                            }
                                        })
                                    // Returns before the marker exists. A centrar call made right
                                    // after the rebuild therefore does not include markers that
                                    // are still downloading.
                                    return
                                }
                                // The rubro was not found or has no valid icon URL, so a plain
                                // marker is added straight away.
                                insertMarkerLocal(
                                    producto,
                                    null,
                                    if (markCount <= 1) false else true,
                                    false
                                )
                                return
                            } else {
                                insertMarkerLocal(
                                    producto,
                                    null,
                                    if (markCount <= 1) false else true,
                                    false
                                )
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Cache of getRubro lookups by code. Only hits are stored, and nothing in this class clears
     * it, so entries outlive rebuilds.
     */
    private var rubrosHash = HashMap<String?, Rubro?>()

    /**
     * Searches two levels: each top-level rubro, then its child list. Every top-level entry that
     * does not match must have a non-null child list, because of the !!.
     */
    private fun getRubro(rubros: List<Rubro>, codRubro: String?): Rubro? {
        if (rubrosHash.containsKey(codRubro)) {
            return rubrosHash[codRubro]
        }

        for (rubro in rubros) {
            if (rubro.codRubro == codRubro) {
                rubrosHash[codRubro] = rubro
                return rubro
            } else {
                for (rubro_hijo in rubro.rubros!!) {
                    if (rubro_hijo.codRubro == codRubro) {
                        rubrosHash[codRubro] = rubro_hijo
                        return rubro_hijo
                    }
                }
            }
        }
        return null
    }

    private fun isShowIcon(rubro_id: String, rubros: List<Rubro>?): Boolean {
        // Icons need a rubro list and enough RAM. With no rubro filter they are always shown;
        // otherwise isRubroParent decides.
        return if (rubros == null) false else if (!isAvailableRAM) false else if (rubro_id == "") true else isRubroParent(rubro_id, rubros)
    }

    /**
     * Returns true when the id matches a top-level entry whose seventh component is an empty
     * string, or matches no entry at all. Returns false when it matches a top-level entry with any
     * other seventh component, or matches one of the children.
     */
    private fun isRubroParent(rubro_id: String, rubros: List<Rubro>): Boolean {
        for (rubro in rubros) {
            if (rubro.component2() == rubro_id) {
                if (rubro.component7() == "") return true
                return false
            } else {
                for (rubro_hijo in rubro.component8()!!) {
                    if (rubro_hijo.component2() == rubro_id) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Builds the price label and adds one cluster item, recording it in mis_marcadores only if the
     * cluster manager accepted it.
     */
    private fun insertMarkerLocal(producto: Producto, icono: Bitmap?, multi: Boolean, is_icon: Boolean) {
        val bitmap = if (icono != null && !icono!!.isRecycled) icono else null

        var precio_formatted: String? = ""

        // A price of zero or less leaves the label empty.
        if (producto.precio > 0) {
            // Fractional prices get two decimals with a comma, so 12.5 becomes "12,50". Whole
            // prices get none, so 1500.0 becomes "1500".
            if (producto.precio - producto.precio.toInt() > 0) {
                precio_formatted = String.format(Locale.getDefault(), "%.2f", producto.precio)
                precio_formatted = precio_formatted!!.replace(".", ",")
            } else {
                precio_formatted = String.format(Locale.getDefault(), "%.0f", producto.precio)
            }

            // The currency symbol is prefixed only when the number has at most 15 characters, e.g.
            // "$1500"; longer numbers are shown bare.
            if (precio_formatted!!.length <= 15) {
                precio_formatted = producto.monedaSimbolo + "" + precio_formatted
            }
        }

        val offsetItem = MyClusterItem(producto, multi, bitmap, precio_formatted, is_icon)

        try {
            if (mClusterManager != null) {
                // A failed addItem returns before the list update, so mis_marcadores never holds
                // an item the cluster manager lacks.
                mClusterManager!!.addItem(offsetItem)
            }
        } catch (error: Exception) { return }

        if (mis_marcadores != null) mis_marcadores!!.add(offsetItem)
    }

    /**
     * Fits the camera to the marker positions with 100 px padding, animated or instant. Virtual
     * products are left out unless every marker is virtual. If the padded bounds update throws, it
     * retries using the display size as the map size. With no markers it does nothing.
     */
    fun centrar(animar: Boolean) {
        if (mis_marcadores != null && mis_marcadores!!.size > 0) {
            val builder = LatLngBounds.builder()
            var add_to_builder = false

            // PARA PODER CUBRIR EL CASO, PARA CUANDO TODOS SON COMO VIRTUALES...
            var todosLosProductosSonVirtuales = true

            for (mClusterItemEspacio in mis_marcadores!!) {
                if (mClusterItemEspacio.producto!!.virtual == false) {
                    todosLosProductosSonVirtuales = false
                    break
                }
            }

            for (item in mis_marcadores!!) {
                // NO lo muestro, si es que es Virtual
                if (todosLosProductosSonVirtuales == false && item.producto!!.virtual == true) {
                    // Si este marker NO es Virtual, mostrarlo, si es Virtual, solo lo muestro si en la cantidad de... marcadores (productos), ¿SON TODOS VIRTUALES?
                    continue
                }

                add_to_builder = true
                builder.include(item.position)
            }

            // builder.build throws when no point was included, so the method stops if every item
            // was skipped.
            if (!add_to_builder) return

            val bounds = builder.build()

            try {
                if (animar) {
                    googleMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
                } else {
                    googleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
                }
            } catch (error: Exception) {
                FirebaseCrashlytics.getInstance().recordException(error)
                // The retry supplies explicit width and height, which does not depend on the map
                // view having been laid out.
                if (mMapView != null && mMapView!!.view != null && mMapView!!.requireView().display != null) {
                    val width = mMapView!!.requireView().display.width
                    val height = mMapView!!.requireView().display.height
                    googleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, 100))
                }
            }
        }
    }

    /**
     * Rebuilds and re-centres without animation after the activity's list changes. Before the
     * first load the call is dropped, not queued.
     */
    fun lista_actualizada() {
        if (!hasLoadedOnce) {
            return
        }
        insertarTodosLosProductos()
        centrar(false)
    }

    /**
     * Entry point once the activity has data. Before the first load it only sets
     * pendingInitialization. Afterwards it creates the map the first time, or rebuilds and
     * animates to the markers.
     */
    fun inicializarLista() {
        if (!hasLoadedOnce) {
            pendingInitialization = true
            return
        }

        if (googleMap == null) {
            inicializarMapa()
        } else {
            insertarTodosLosProductos()
            centrar(true)
        }
    }

    /**
     * Keeps the map in step with a favourite toggle. An unfavourited product loses its marker, and
     * its galeria or local code is freed so a later addMarker can place a marker for it again. A
     * favourited product is added without a shared count, so it is never multi.
     */
    fun updateMarker(producto: Producto) {
        if (!hasLoadedOnce) {
            return
        }

        if (!producto.favorito) {
            // Busco si en el array ya está ese marcador, y lo remuevo
            var removed = false
            var i = 0
            // Stops at the first item with the same product code; i still points at it, which lets
            // removeAt after the loop drop that entry.
            while (!removed) {
                if (i > mis_marcadores!!.size - 1) break
                val item = mis_marcadores!![i]
                if (item.producto!!.codProducto == producto.codProducto) {
                    mClusterManager!!.removeItem(item)
                    mClusterManager!!.cluster()
                    val codGaleria = item.producto!!.codGaleria
                    if (codGaleria != null && codGaleria.isNotEmpty()) {
                        galerias_id.remove(codGaleria)
                    } else {
                        locales_id.remove(item.producto!!.codLocal)
                    }
                    removed = true
                    break
                }
                i++
            }

            if (removed) {
                mis_marcadores!!.removeAt(i)
            }
            return
        }

        // Es favorito: lo agrego al mapa
        val configuracion_servidor = if (context != null) Utils.getConfiguracion(context).rubroList else null
        // A marker that needs an icon download is added only after this cluster() call has run.
        addMarker(producto, configuracion_servidor, null)
        mClusterManager?.cluster()
    }

    override fun onResume() {
        super.onResume()
        // Does nothing until markers exist, because centrar returns on a null or empty list.
        centrar(false)
    }

    /**
     * Only when the activity shows favourites only, this removes the toggled product's marker and
     * re-clusters. It leaves galerias_id and locales_id untouched.
     */
    fun onFavorito(producto: Producto) {
        if (activity != null && (activity as ActivityTabs).searchParams?.mostrar_solo_favoritas == true) {
            // Busco el producto en los marcadores del mapa y lo quito del cluster
            for (item in mis_marcadores!!) {
                if (item.producto!!.codProducto == producto.codProducto) {
                    // remuevo de aqui
                    mClusterManager!!.removeItem(item)
                    mClusterManager!!.cluster()
                    mis_marcadores!!.remove(item)
                    // Breaking right after the remove keeps the for-each loop from continuing over
                    // the list it just modified.
                    break
                }
            }
        }
    }

    /**
     * Clears the current selection and tells the activity to show its map button again. parent
     * must already be set, which init_elements guarantees.
     */
    fun onDismissMapa() {
        // esto es para que cambie de color, al marcador seleccionado (si es que hay alguno)
        if (lastSelected != null) {
            val marker = myClusterRenderer!!.getMarker(lastSelected!!)
            val icon = if (marker != null) BitmapDescriptorFactory.fromBitmap(lastSelected!!.bitmapOriginal) else null
            marker?.setIcon(icon)
        }
        lastSelected = null
        parent!!.mostrarBntMapa()
    }

    /**
     * Fills the sheet with every publicacion in the activity's list that shares the product's
     * galeria (when codGaleria is non-empty) or its local. It sets the header, builds one row per
     * product with a favourite toggle and a detail click, expands the sheet and hides the
     * activity's map button.
     */
    private fun showBottomSheetForProducto(producto: Producto) {
        if (parent == null || parent!!.responseGetEspacios == null) return

        val containerOfertas = requireView().findViewById<LinearLayout?>(R.id.container_ofertas_map)

        if (containerOfertas != null) {
            val espacios = ArrayList<Producto>()

            if (producto.codGaleria != null && producto.codGaleria.isNotEmpty()) {
                // GALERÍA
                requireView().findViewById<View>(R.id.local_verificado_map)?.visibility = View.GONE

                for (espacio in parent!!.responseGetEspacios!!.espacios) {
                    if (espacio.publicacion != null && espacio.publicacion.codGaleria == producto.codGaleria) {
                        espacios.add(espacio.publicacion)
                    }
                }
            } else {
                // LOCAL
                // muestro la etiqueta de verificado, para el local seleccionado
                requireView().findViewById<View>(R.id.local_verificado_map)?.visibility = if (producto.verificado) View.VISIBLE else View.GONE

                // busco el resto de prods, del mismo local
                for (espacio in parent!!.responseGetEspacios!!.espacios) {
                    if (espacio.publicacion != null && espacio.publicacion.codLocal == producto.codLocal) {
                        espacios.add(espacio.publicacion)
                    }
                }
            }

            // MOSTRAR la cabecera con el nombre del local/galería
            var todosDelMismoLocal = true
            var todosDeTipoGaleria = true

            // The two flags start true, so with an empty list or no header view both stay true and
            // every row hides its bs_numero_local.
            if (requireView().findViewById<View?>(R.id.bs_local_header) != null && !espacios.isEmpty()) {
                val codGaleria = espacios[0].codGaleria
                val codLocal = espacios[0].codLocal

                for (p in espacios) {
                    if (p.codGaleria == null || p.codGaleria != codGaleria) todosDeTipoGaleria = false
                    if (p.codLocal != codLocal) todosDelMismoLocal = false
                }

                if (todosDelMismoLocal) {
                    requireView().findViewById<TextView>(R.id.bs_local_header).text = espacios[0].local

                    // Example: galeria "Norte", direccion "Calle 1" and numeroLocal "12" give
                    // "Norte (Calle 1) 12". Without a galeria the text starts with the address
                    // alone.
                    var direccionCompleta = if (espacios[0].galeria != null) "${espacios[0].galeria} (${espacios[0].direccion})" else espacios[0].direccion
                    if (espacios[0].numeroLocal != null) direccionCompleta += " ${espacios[0].numeroLocal}"
                    requireView().findViewById<TextView>(R.id.bs_direccion).text = direccionCompleta

                    requireView().findViewById<View>(R.id.bs_local_header).setOnClickListener {
                        (activity as ActivityTabs).goToCatalog(producto.codLocal)
                    }
                } else if (todosDeTipoGaleria) {
                    // The first product that has both a galeria and a local name supplies the
                    // header. If none does, fixed texts are shown and bs_numero_local is hidden. A
                    // mixed list that fits neither branch leaves the header untouched.
                    var galeriaEncontrada = false
                    for (p in espacios) {
                        if (p.galeria != null && p.local != null) {
                            requireView().findViewById<TextView>(R.id.bs_local_header).text = p.galeria
                            requireView().findViewById<TextView>(R.id.bs_direccion).text = p.direccion
                            galeriaEncontrada = true
                            break
                        }
                    }

                    if (!galeriaEncontrada) {
                        requireView().findViewById<TextView>(R.id.bs_local_header).text = "Sin galería"
                        requireView().findViewById<TextView>(R.id.bs_direccion).text = "Dirección no disponible"

                        val hideElement = requireView().findViewById<View?>(R.id.bs_numero_local)
                        hideElement?.visibility = View.GONE
                    }
                }
            }

            // Removes the rows of the previous selection before the new ones are added.
            containerOfertas.removeAllViews()

            for (prod in espacios) {
                val itemView: View = LayoutInflater.from(requireContext()).inflate(R.layout.item_pop_up_map_redesing, containerOfertas, false)

                val favoriteIcon = itemView.findViewById<ImageView>(R.id.favorito_mapa)
                favoriteIcon.setImageDrawable(
                    if (prod.favorito) ContextCompat.getDrawable(requireContext(), R.drawable.icon_heart_favorite_on)
                    else ContextCompat.getDrawable(requireContext(), R.drawable.icon_heart_favorite_off)
                )
                favoriteIcon.setTag(prod)
                // The tap hides the heart and shows the row's progress view until the activity
                // answers. Either result restores the heart. Only a response with errorCode 0
                // redraws the sheet and lets onFavorito drop the marker when the favourites-only
                // filter is on.
                favoriteIcon.setOnClickListener { v: View ->
                    v.visibility = View.GONE
                    val progressFav = (v.parent as? ViewGroup)?.findViewById<View>(R.id.pb_fav_item)
                    progressFav?.visibility = View.VISIBLE

                    (getActivity() as ActivityTabs).llamar_favoritos(
                        prod,
                        { response: Response? ->
                            v.visibility = View.VISIBLE
                            progressFav?.visibility = View.GONE

                            if (response == null || response.errorCode != 0) return@llamar_favoritos

                            // Rebuilds all rows for the tapped marker's product, not only this
                            // row.
                            showBottomSheetForProducto(producto)
                            onFavorito(prod)
                        },
                        { _ ->
                            v.visibility = View.VISIBLE
                            progressFav?.visibility = View.GONE
                        })
                }

                // Uses the first photo URL trimmed of spaces, or the sin_imagen drawable when the
                // product has no photos.
                val uri: Any = if (prod.fotos.isNotEmpty()) prod.fotos[0].trim() else R.drawable.sin_imagen

                Glide.with(requireContext()).load(uri)
                    .placeholder(if (uri is String && uri.length != 0) R.drawable.progress else R.drawable.sin_imagen)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(20)))
                    .into((itemView.findViewById<View?>(R.id.imagen_popup) as ImageView))

                (itemView.findViewById<View?>(R.id.producto) as TextView).text = prod.nombre

                // Every row takes its currency symbol from the tapped marker's product, and the
                // price from its own product.
                val precio = AndroidUtils.getPriceFormat(producto.monedaSimbolo, prod.precio)
                (itemView.findViewById<View?>(R.id.bs_precio) as TextView).text = precio
                (itemView.findViewById<View?>(R.id.bs_precio_extra) as TextView).text = prod.informacionPrecio?: ""

                // Rows from a single local hide the local number. Otherwise the number is shown
                // only for galeria products and blank for the rest.
                if (todosDelMismoLocal) {
                    val precioExtraView = itemView.findViewById<View?>(R.id.bs_numero_local)
                    precioExtraView!!.visibility = View.GONE
                } else {
                    (itemView.findViewById<View?>(R.id.bs_numero_local) as TextView?)!!.text =
                        if (prod.codGaleria != null && prod.codGaleria.isNotEmpty()) prod.numeroLocal else ""
                }

                // PREPARO EL ON CLICK LISTENER
                itemView.setTag(prod)
                // The row reads its product back from the tag and asks the activity to open its
                // detail with fixed flags.
                itemView.setOnClickListener { itemView: View ->
                    val producto1 = itemView.tag as Producto
                    (activity as ActivityTabs).obtener_info_producto(producto1.codProducto, producto1.verificado, producto1.destacado, true, false, false, -1)
                }

                // ICONO: verificado
                itemView.findViewById<View>(R.id.image_icon_verif_mapa_local)
                    .visibility = if (prod.verificado == true && !prod.codGaleria.isNullOrEmpty()) View.VISIBLE else View.GONE

                // REMUEVO el onClick de todos los childs, para que se tome (solo por su padre)
                itemView.findViewById<View>(R.id.producto).setClickable(false)
                itemView.findViewById<View>(R.id.imagen_popup).setClickable(false)
                itemView.findViewById<View>(R.id.bs_precio).setClickable(false)
                itemView.findViewById<View>(R.id.bs_precio_extra).setClickable(false)
                itemView.findViewById<View>(R.id.bs_numero_local).setClickable(false)

                containerOfertas.addView(itemView)
            }

            // Expanding straight from hidden; setSkipCollapsed(false) keeps the collapsed state
            // reachable, and reaching it triggers onDismissMapa.
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior?.setSkipCollapsed(false)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // Any failure while hiding the activity's button is swallowed so the sheet stays open.
            try { (activity as ActivityTabs).ocultarBntMapa() } catch (_: Throwable) {}
        }
    }

    /**
     * True unless a bottom sheet exists and is hidden or collapsed. With no behavior yet the
     * expression is !(false || false), which is true.
     */
    val isShowSheetProducts: Boolean
        get() = !(bottomSheetBehavior != null && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN || bottomSheetBehavior != null && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED)

    companion object {
        // Static, so every instance shares it; the camera-move listener in onMapReady overwrites
        // it on each move.
        @JvmField
        var CURRENT_ZOOM: Float = 0f
        // Starts at 21 and is replaced by the map's own maximum after the first camera move.
        @JvmField
        var MAX_ZOOM: Float = 21f // ACTUALIZADO EN EL METODO 'OnCameraMoveListener', automaticamente
    }
}

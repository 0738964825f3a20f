/*
 * Shows a search's offer results, fetched page by page from the API, in a ViewPager whose page 0
 * is a list fragment and page 1 a map fragment, filtered by a ParametrosBusqueda carried in the
 * launching intent. onCreate builds the views and the tenant chips. The first onResume then runs
 * getAllData, which goes to obtenerCaracteristicas, then cargarCaracteristicas, then
 * obtenerOfertas. The `listener` callback stores the first page and rebuilds both fragments, and
 * `masRegistrosListener` appends later pages to the same list. The bottom sheets, chips and search
 * box edit the shared search params in place, save them back with setParams, and start a new
 * page-1 fetch. Favorite flags on loaded products are kept in step by a local broadcast, the
 * detail screen's result, the favorite web call and a sticky EventBus event.
 */
package com.selbezo.frontend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.entities.CaracteristicaLocal
import com.selbezo.entities.Espacio
import com.selbezo.entities.LocalComprador
import com.selbezo.entities.MedioContacto
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.entities.Rubro
import com.selbezo.frontend.adapters.AutoCompleteAdapterRedesign
import com.selbezo.frontend.error.ErrorDialogFragment
import com.selbezo.frontend.fragments.FragmentOfertas
import com.selbezo.frontend.whatsapp.DialogMultiWhatsappRedesign
import com.selbezo.frontend.whatsapp.DialogWhatsapp
import com.selbezo.interfaces.Searcher
import com.selbezo.responses.ResponseGetEspacios
import com.selbezo.responses.ResponseIntData
import com.selbezo.responses.productlist.ResponseProductsParent
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.ButtonTab
import com.selbezo.widgets.filters.FiltrosBottomSheetDialog
import com.selbezo.widgets.filters.OrdenamientoBottomSheetDialog
import com.selbezo.widgets.filters.RubrosBottomSheetDialog
import com.selbezo.widgets.map.MapBottomSheetDialog
import com.selbezo.widgets.toobar.ToolbarMain
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.theartofdev.edmodo.cropper.CropImage
import me.toptas.fancyshowcase.FancyShowCaseQueue
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Pair
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selbezo.widgets.toobar.ToolbarMainExtended
import com.google.android.material.chip.Chip
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.launch
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import com.selbezo.frontend.adapters.TabsTabs
import com.selbezo.responses.ResponseGetAllRubros
import com.selbezo.utils.AccessUtils
import com.selbezo.ws.ApiUtils
import com.google.android.material.appbar.AppBarLayout
import java.io.IOException
import android.net.Uri
import android.widget.ListAdapter
import com.selbezo.entities.GrupoAutoCompletado
import com.selbezo.interfaces.DialogOptionListener
import com.selbezo.requests.RequestAutocomplete
import com.selbezo.responses.ResponseAutoComplete
import com.selbezo.utils.MyAutoCompleteTextView
import android.graphics.drawable.Drawable
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.selbezo.enums.Ordenamiento
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.responses.ResponseGetAllCaracteristicas
import java.util.Collections
import android.graphics.BitmapFactory
import com.selbezo.frontend.fragments.FragmentMap
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.requests.RequestGetEspacios
import com.selbezo.widgets.LocalHeaderView
import java.io.File
import androidx.fragment.app.FragmentManager
import com.selbezo.entities.Producto
import com.selbezo.enums.OrigenLista
import com.selbezo.frontend.shoppingcart.ActivityCarroRedesign
import com.selbezo.interfaces.WebServiceListener
import com.selbezo.widgets.toobar.ToolbarList
import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.os.postDelayed
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.frontend.adapters.AdapterEspacioComprador
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.OnCompleteListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import com.selbezo.entities.adapter.FavoriteDeleteEvent
import com.selbezo.enums.MedioContactoTipo
import com.selbezo.requests.RequestContactoCompradorAVendedor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Shows the offers in a list tab and a map tab, with search filters.
// Search results screen: search header and toolbar title, map and list switching,
// location permission and GPS checks, the filter and wizard dialogs, and the map
// button animation.
class ActivityTabs : ActivityCustom(), View.OnClickListener, Searcher, ToolbarMain.CallbackImageSearch, DialogWhatsapp.IWhatsappCallback, DialogMultiWhatsappRedesign.IMultiWhatsappDialogCallback, FiltrosBottomSheetDialog.OnFilter, OrdenamientoBottomSheetDialog.OnOrdenamiento, RubrosBottomSheetDialog.OnRubros, MapBottomSheetDialog.OnMapa {

	//fragments
	private var mViewPager: ViewPager? = null

	//WHATSAPP POPUP
	private var popup: PopupWindow? = null
	/**
	 * Holds the contact chosen while DialogWhatsapp asks which WhatsApp app to use, so onWhatsapp
	 * and onWhatsappBusiness can open it once the dialog answers.
	 */
	private var currentMedioContacto: MedioContacto? = null

	//Fancyshowcase Queue obj
	private var mQueue: FancyShowCaseQueue? = null

	//ERROR handler
	private var errorDialogFragment: ErrorDialogFragment? = null
    /**
     * The first-page response; masRegistrosListener appends each later page to its espacios list
     * and updates its page and hayMasPaginas, so the next page number is read from it.
     */
    @JvmField var responseGetEspacios: ResponseGetEspacios? = null
    /**
     * Assigned the very same list object as responseGetEspacios.espacios, so pages appended there
     * and favorite changes made through either reference are seen by both.
     */
    @JvmField var lista_productos_cargada: ArrayList<Espacio>? = null

    //autocomplete
    private var adapter: AutoCompleteAdapterRedesign? = null

    /**
     * Request code for the fine-location permission asked by openMap; onRequestPermissionsResult
     * matches it to enable the map's own-location layer.
     */
    private val TABS_REQUEST_CODE = 5000

	/**
	 * True when the screen is neither a category list nor a single store; it picks the list
	 * toolbar over the extended toolbar and chooses which autocomplete view the search methods
	 * use.
	 */
	private var searchList = false
	/**
	 * Set once the first page arrives; mostrarBntMapa won't fade the map button in before that.
	 */
	private var productsLoaded = false
	/**
	 * Last text sent as a search; the keyboard search action on the list toolbar ignores a repeat
	 * of the same text.
	 */
	private var lastSearch = ""
	/**
	 * Store address taken from the first result or the "direccion_local" extra; searchFromSearch
	 * puts it back into the intent when the user keeps the search inside the store.
	 */
	private var direccion: String? = ""

	/**
	 * Kept so onContactSelected can dismiss the multi-number dialog after a number is picked.
	 */
	private var dialogWhatsappNumbers: DialogMultiWhatsappRedesign? = null

	//rubros permitidos
	private var allowed: ArrayList<String>? = null

	/**
	 * True while the filter showcase queue is on screen; onFilterSelected skips arming the
	 * price-filter message during that time.
	 */
	@JvmField var isQueueShowing = false

	/**
	 * Store from the last first-page response that named one; the header and every WhatsApp path
	 * read it with !!, so they need a store search to have loaded.
	 */
	private var local: LocalComprador? = null
	/**
	 * Cache of the search params; getSearchParams fills it from the intent on first use and
	 * setParams replaces it.
	 */
	private var parametrosBusqueda: ParametrosBusqueda? = null
	/**
	 * Cart summary from getOrdersCount, stored just before OrdersCountUpdater is posted to the UI
	 * thread with this activity.
	 */
	@JvmField internal var responseOrderResume: ResponseIntData? = null

	/**
	 * Camera and gallery launchers are created in onCreate before super.onCreate, because
	 * registerForActivityResult must run before the activity is started.
	 */
	private var launcherCamera: ActivityResultLauncher<Intent>? = null
	private var launcherGallery: ActivityResultLauncher<Intent>? = null

	/**
	 * Handles the page-1 response: it sets the toolbar title and store header, pins the store into
	 * the params, stores the data, rebuilds both tabs and shows or hides the map button.
	 */
	private val listener = object : Callback<ResponseProductsParent> {
		override fun onResponse(call: Call<ResponseProductsParent>, response: Response<ResponseProductsParent>) {
			// Debug trace that marks the first-page callback.
			Log.d("AA1T", "Primera pagina Listener")

			// Only HTTP 200 is read as data; any other status goes to logAndShowErrorResponse with
			// a retry that fetches page 1 again.
			when (response.code()) {
				200 -> {
					// A 200 with no body, or with a non-zero code, ends in the error dialog, using
					// the server message when there is one.
					val responseGetEspacios = response.body()
					var hasDireccion = false

					if (responseGetEspacios != null) {
						if (responseGetEspacios.code == 0) {
							val data = responseGetEspacios.data

							// Refreshes the category tab icon, since the params may have changed
							// before this request.
							this@ActivityTabs.calculateIconIsUsingRubros()

							// Read here only to pass to the analytics event below.
							val fromDeepLink: Boolean = intent.getBooleanExtra("fromDeepLink", false)

							// A response that names a store switches the screen to store mode:
							// header, extended toolbar and the store pinned in the params.
							if(data.local != null && data.local.nombre != null) {
								val localNombre = data.local.nombre

								// Writes the store name into the intent, where later titles and
								// the "search only in" confirmation read it as "categoria_nombre".
								intent.putExtra("categoria_nombre", localNombre)
								this@ActivityTabs.local = data.local

                                if (this@ActivityTabs.local != null) {
                                    // With true it hides the list toolbar entirely; initToolbar
                                    // then shows the extended toolbar in its place.
                                    closeSearchList(true)
                                    initToolbar()
                                    // The stories flag is taken from the first result only; with
                                    // an empty result the header gets false.
                                    showLocalHeader(local!!.codLocal,
                                        local!!.nombre,
                                        local!!.logo,
                                        data.espacios.isNotEmpty() && data.espacios[0].publicacion.tieneHistorias,
                                        data.cantSeguidores,
                                        local!!.direccion,
                                        data.localSeguido)
                                }

								// With idLocal set, setToolbarTitle shows the generic store header
								// string rather than this name.
								setToolbarTitle(localNombre)

								//con nombre de local, fijar el local de la busqueda
								if (!localNombre.isNullOrEmpty() && data.espacios != null && data.espacios.isNotEmpty()) {
									// Pins the search to the first result's store and writes it
									// back to the intent, so later searches, sheets and reloads
									// stay inside that store.
									getSearchParams()!!.idLocal = data.espacios[0].publicacion.codLocal
									setParams(getSearchParams())
								}

								// The address is only taken when the first result carries a
								// non-empty one; hasDireccion then tells the list fragment how to
								// show its store info.
								if (data.espacios != null && data.espacios.isNotEmpty() && data.espacios[0].publicacion.direccion.isNotEmpty()) {
									direccion = data.espacios[0].publicacion.direccion
									hasDireccion = true
								}
							}
							else {
								// Clears the store-detail origin flag so setToolbarTitle stops
								// forcing the store header title on a non-store result.
								intent.putExtra("fromVerTiendaDetalle", false)
								hideLocalHeader()

								// With a blank search (" " trims to empty) the title comes from
								// the selected category; if that category id is not found in
								// rubros, the error dialog is shown instead.
								val searchParams = getSearchParams();
								val keywords = searchParams!!.search;
								val search_term_trim = searchParams.search.trim();
								if (search_term_trim.isEmpty()) {
									val rubroActual = AndroidUtils.getById(rubros, searchParams.rubro_id);

									if (rubroActual == null)
										toggleNoConnectionScreen(true, true, null);
									else {
										val rubroText = if (rubroActual.nombreCompleto != null) rubroActual.nombreCompleto else rubroActual.nombre;
										setToolbarTitle(rubroText!!.uppercase(Locale.getDefault()));
									}
								} else
									setToolbarTitle(keywords);
							}

							// Logs the listing view, with empty strings where no category or store
							// applies and campaign 0 when the intent has none.
							val rubroActual: Rubro?
							rubroActual = AndroidUtils.getById(rubros, getSearchParams()!!.rubro_id)
							//Añade el registro
							AnalyticsService.listadoDeOfertas(this@ActivityTabs,
								fromDeepLink,
								if (data.local == null) null else data.local.nombre,
								if (rubroActual == null) "" else rubroActual.nombre,
								getSearchParams()!!.rubro_id,
								intent.getIntExtra("campaniaId", 0))


							// Dismisses any error dialog left from an earlier failed attempt.
							toggleNoConnectionScreen(false, false, null)
							// The data is stored before inicializarTabs so both fragments can read
							// the new list from this activity.
							this@ActivityTabs.responseGetEspacios = data
							this@ActivityTabs.lista_productos_cargada = this@ActivityTabs.responseGetEspacios!!.espacios

							// Both fragments rebuild from the new data; if either is missing by
							// tag, inicializarTabs swallows the failure.
							inicializarTabs()

							// Fragments are found by the pager's generated tag at position 0, so
							// this needs the pager to have created them.
							val lista_productos_cargadaFragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(getMViewPager()!!.id, 0)) as FragmentOfertas?

							lista_productos_cargadaFragment?.hideLocalInfo(hasDireccion)
							// Must be set before mostrarBntMapa's delayed check runs, or the
							// button stays hidden.
							setProductsLoaded()

							// The map button only appears when there is at least one result.
							if (data.espacios != null && data.espacios.isNotEmpty())
								mostrarBntMapa()
							else ocultarBntMapa()

							//mensaje de precios segun las caracteristicas filtradas, una sola vez
							if (aat_app.precio_minorista_message
								&& getSearchParams()!!.caracteristicas_id.contains(2)
								&& !getSearchParams()!!.caracteristicas_id.contains(1)) {
								// The message shown depends on the server's mayorista flag; the
								// condition above only fires when id 2 is filtered without id 1.
								if (data.mayorista) {
									openSnackBarFiltroMayorista()
								} else openSnackBarFiltroMinorista()
							}

							// Cleared after every successful page 1, so the message shows at most
							// once per evaluateSnackBarFiltroMinorista call.
							aat_app.precio_minorista_message = false
						}
						else
							toggleNoConnectionScreen(true, true, responseGetEspacios.message)
					}
					else toggleNoConnectionScreen(true, true, null)
				}
				else -> {
					// The retry lambda refetches page 1 with the current params.
					logAndShowErrorResponse(response, "cargar ofertas") {
						obtenerOfertas(false)
					}
				}
			}
		}

		// A timeout shows the generic error text, a refused connection is shown with is_error
		// false, and any other failure shows the default message.
		override fun onFailure(call: Call<ResponseProductsParent>, t: Throwable) {
			if (t is SocketTimeoutException) {
				toggleNoConnectionScreen(true, true, Utils.getErrorGenerico(this@ActivityTabs))
			}
			else if (t is ConnectException) toggleNoConnectionScreen(true, false, null)
			else toggleNoConnectionScreen(true, true, null)
		}
	}
	/**
	 * Handles pages after the first: it appends them to the stored response and tells both
	 * fragments. It dereferences responseGetEspacios with !!, so it needs page 1 to have loaded.
	 */
	private val masRegistrosListener = object : Callback<ResponseProductsParent> {
		override fun onResponse(call: Call<ResponseProductsParent>, response: Response<ResponseProductsParent>) {
			// Debug trace that marks a next-page callback.
			Log.d("AA1T", "masRegistrosListener")

			val responseGetEspacios = response.body()

			// The list fragment is both told about the new page and has its in-flight flag
			// cleared; if it is gone, the response is dropped.
			val fragmentAEliminar = this@ActivityTabs.supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(getMViewPager()!!.id, 0)) as FragmentOfertas?

			if (fragmentAEliminar != null) {
				if (responseGetEspacios != null && responseGetEspacios.code == 0) {
					val data = responseGetEspacios.data

					// For a third page of 20 items on top of 40, the log line reads "Añadiendo 20
					// items a 40 ya existentes. Pagina 3".
					val tamanio_nuevo = data.espacios.size
					val tamanio_actual = this@ActivityTabs.responseGetEspacios!!.espacios.size

					val msg = String.format("Añadiendo %s items a %s ya existentes. Pagina %s", tamanio_nuevo, tamanio_actual, data.page)
					Log.d("DEBUG_APPEND", msg)

					//agregar a la lista existente los espacios obtenidos
					this@ActivityTabs.responseGetEspacios!!.page = data.page
					this@ActivityTabs.responseGetEspacios!!.hayMasPaginas = data.hayMasPaginas
					this@ActivityTabs.responseGetEspacios!!.espacios.addAll(data.espacios)

					// Clears an error dialog that an earlier failed attempt may have left open.
					toggleNoConnectionScreen(false, false, null)

					//avisar al fragment que muestre la siguiente pagina
					fragmentAEliminar.siguientePagina(this@ActivityTabs)

					// The map redraws from the same grown list.
					actualizarTabMapa()
				}

				// Cleared whether or not the page succeeded, so scrolling can trigger another
				// request.
				fragmentAEliminar.consultandoPorNuevasOfertas = false
			}
		}

		// On failure the fragment's flag is cleared so paging can be tried again.
		override fun onFailure(call: Call<ResponseProductsParent>, t: Throwable) {
			val fragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(getMViewPager()!!.id, 0)) as FragmentOfertas
			fragment.consultandoPorNuevasOfertas = false
		}
	}

	/**
	 * Fade-in and fade-out for the list/map button; the listeners added in init_elements set
	 * visibility and the showingButtonMap flag.
	 */
	private lateinit var animationShow: Animation
    private lateinit var animationHide: Animation
    /**
     * The fade-in lasts 300 ms and the fade-out 1000 ms.
     */
    private val animationShowTime: Long = 300
    private val animationHideTime: Long = 1000

    /**
     * Tracks whether the map button is being shown; the fade-out's end only hides the button while
     * this is false.
     */
    private val showingButtonMap = AtomicBoolean(true)
	/**
	 * Filters, sort and category buttons; each is a ButtonTab, and the code casts to it to toggle
	 * its active and in-use looks.
	 */
	private lateinit var filtrosContainer: View
	private lateinit var ordenarContainer: View
	private lateinit var rubrosContainer: View

	private lateinit var btnListMap: MaterialButton
	/**
	 * Category catalogue, taken from the cached configuration or fetched from the server;
	 * isDataNull stays true until it is set.
	 */
	private var rubros: List<Rubro>? = null
    /**
     * Loaded characteristics for the filter and sort sheets, which are opened with !!, so the
     * sheets need this list loaded.
     */
    private var caracteristicasList: MutableList<CaracteristicaLocal>? = null
    // ===== Filtro por Tenants en ActivityTabs =====
    private var tenantOptions: List<Pair<String, String>> = emptyList()   // (nombre corto, código)
    /**
     * Codes of the checked tenant chips; a LinkedHashSet keeps insertion order, and the set is
     * comma-joined into the request.
     */
    private var tenantsSelected: LinkedHashSet<String> = LinkedHashSet()     // seleccionados por código
    private var tenantsIncludeTodos: Boolean = false
    private var tenantsTodosSelected: Boolean = false

    /**
     * Makes openMap ask for location permission or check GPS only the first time the map opens on
     * this activity instance.
     */
    private var askedPermissions = false

    /**
     * Once true, default characteristics are not re-added, so a restored or user-edited filter is
     * left as it is.
     */
    private var caracteristicasDefaultAplicadas = false

    /**
     * Placeholder animation shown while offers load; showLoading and hideLoading also hide and
     * show the list fragment.
     */
    private var shimmerLoading: ShimmerFrameLayout? = null

	/**
	 * Single click handler for the three sheet buttons. A second tap on filters or sort closes
	 * that sheet, and opening one of those two closes the other.
	 */
	private val sheet_listener = View.OnClickListener { v ->
		when (v.id) {
			// Every button is reset to inactive first, so only the sheet being opened ends up
			// active.
			R.id.filtros_container -> {
				clearTabs()

				//si el otro bottomsheet para ordenamiento esta abierto, cerrarlo
				val otro_bottomsheet = supportFragmentManager.findFragmentByTag("BottomSheetOrdenamiento")
				// Sheets are found by the fixed tags used in show(), so these tags must match.
				if (otro_bottomsheet != null && otro_bottomsheet.isVisible) (otro_bottomsheet as BottomSheetDialogFragment).dismiss()

				// The same tag lookup tells whether this sheet is already open.
				val bottomsheet = supportFragmentManager.findFragmentByTag("BottomSheetFiltros")

				//si esta abierto, cerrarlo y colocarlo en estado desactivado
				if (bottomsheet != null && bottomsheet.isVisible) {
					(bottomsheet as BottomSheetDialogFragment).dismiss()
					(filtrosContainer as ButtonTab?)!!.setActive(false)
					// When the sheet was already open, the tap only closes it.
					return@OnClickListener
				}

				//si no esta abierto para filtros, abrirlo
				//y colocarlo en estado activado
				(filtrosContainer as ButtonTab?)!!.setActive(true)
				// The sheet gets the live params object and edits it in place, then calls
				// onFilterSelected; a null caracteristicasList throws here.
				FiltrosBottomSheetDialog(getSearchParams()!!, caracteristicasList!!).show(supportFragmentManager, "BottomSheetFiltros")
			}
			// Same open/close toggle as filters, with the roles of the two sheets swapped.
			R.id.ordenar_container -> {
				clearTabs()

				//si el otro bottomsheet para filtros esta abierto, cerrarlo
				val otro_bottomsheetFiltros = supportFragmentManager.findFragmentByTag("BottomSheetFiltros")
				// The filters sheet is closed before sort opens, so only one of the two is
				// visible.
				if (otro_bottomsheetFiltros != null && otro_bottomsheetFiltros.isVisible) (otro_bottomsheetFiltros as BottomSheetDialogFragment).dismiss()

				// Looks up the sort sheet by its tag to see whether it is already open.
				val bottomsheetOrdenamiento = supportFragmentManager.findFragmentByTag("BottomSheetOrdenamiento")

				//si esta abierto, cerrarlo y colocarlo en estado desactivado
				if (bottomsheetOrdenamiento != null && bottomsheetOrdenamiento.isVisible) {
					(bottomsheetOrdenamiento as BottomSheetDialogFragment).dismiss()
					(ordenarContainer as ButtonTab?)!!.setActive(false)
					// When the sort sheet was already open, the tap only closes it.
					return@OnClickListener
				}

				//si no esta abierto para ordenamiento, abrirlo
				//y colocarlo en estado activado
				(ordenarContainer as ButtonTab?)!!.setActive(true)
				// Like filters, the sort sheet edits the params in place and reports through
				// onOndernamientoSelected.
				OrdenamientoBottomSheetDialog.newInstance(getSearchParams()!!, caracteristicasList!!).show(supportFragmentManager, "BottomSheetOrdenamiento")
			}
			// The category sheet does not close the other sheets; it only marks their buttons
			// inactive.
			R.id.rubros_container -> {
				//colocar los botones de filtros y ordenar en no activado
				(filtrosContainer as ButtonTab?)!!.setActive(false)
				(ordenarContainer as ButtonTab?)!!.setActive(false)
				//y al de rubros en activado
				(rubrosContainer as ButtonTab?)!!.setActive(true)

				// The allowed categories are narrowed to the loaded results only for a store
				// search or a favorites-only listing.
				val params = getSearchParams()

				// A non-empty idLocal means the search is pinned to one store.
				val cod_local = params!!.idLocal
				val temp_cod_local = !cod_local.isNullOrEmpty()
				// Favorites-only listings also narrow the allowed categories.
				val locales_tiene = params.mostrar_solo_favoritas

				// With neither a store nor favorites, the allowed list is passed on unchanged.
				if (temp_cod_local || locales_tiene) {
					// With nothing loaded yet, the current allowed list is kept.
					if (lista_productos_cargada != null && lista_productos_cargada!!.isNotEmpty()) {
						//sacar unicamente los rubros de la búsqueda actual
						val rubros_busqueda_actual: MutableSet<String> = HashSet()
						for (espacio in lista_productos_cargada!!) {
							val temp_rubro = espacio.publicacion?.codRubro
							if (temp_rubro.isNullOrEmpty()) continue
							rubros_busqueda_actual.add(temp_rubro!!)
						}

						// Set when the allowed list must be rebuilt from the current results.
						var sobreescribir_allowed = false

						// In a store search, the allowed list is rebuilt when it is empty or when
						// the loaded results belong to a different store than the params.
						if (temp_cod_local) {
							//hay un local seleccionado: si no hay rubros permitidos, o el local de la lista cargada es diferente,
							//colocarle los rubros de la busqueda en el allowed
							if (getAllowed() == null || getAllowed()!!.isEmpty() || lista_productos_cargada!![0].publicacion.codLocal != params.idLocal) {
								// The first result's codLocal stands for the whole loaded list in
								// the comparison above.
								sobreescribir_allowed = true
							}
						}

						// With no category selected, an existing allowed list is intersected with
						// the current results.
						val sin_rubro_seleccionado = params.rubro_id.isNullOrEmpty()

						//marcar todos los rubros encontrados en la busqueda actual
						if (sobreescribir_allowed || getAllowed() == null || getAllowed()!!.isEmpty()) {
							sobreescribir_allowed = true
						} else if (sin_rubro_seleccionado) {
							//dejar solo los rubros permitidos que aparecen en la busqueda actual
							var keep_rubros: MutableList<String>
							keep_rubros = ArrayList()
							for (codRubro in getAllowed()!!) {
								if (rubros_busqueda_actual.contains(codRubro)) keep_rubros.add(codRubro)
							}
							// Stored as a fresh copy so later edits to keep_rubros don't reach the
							// field.
							setAllowed(ArrayList(keep_rubros))
						}
						// An empty result set never overwrites the allowed list, so the previous
						// one survives.
						if (sobreescribir_allowed) {
							if (rubros_busqueda_actual.isNotEmpty()) setAllowed(ArrayList(rubros_busqueda_actual))
						}
					}
				}

                // The sheet receives the live params and the possibly null allowed list, and
                // reports through onRubroSelected.
                RubrosBottomSheetDialog.newInstance(params, getAllowed()).show(supportFragmentManager, "BottomSheetRubros")
            }
		}
	}

    /**
     * Reads the contact from the clicked view's tag, which must hold a MedioContacto, opens
     * WhatsApp for it, then dismisses popup with !!.
     */
    private var whatsappClickListner: View.OnClickListener? = object : View.OnClickListener {
		override fun onClick(v: View) {
			//contactar por whatsapp
			val medioContacto = v.tag as MedioContacto
			contactarWhatsapp(medioContacto)

			popup!!.dismiss()
		}
	}

    /**
     * Created as a property so it registers before the activity starts. It receives the detail
     * screen's result and updates that product's favorite flag here.
     */
    private var mStartForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		if (result.resultCode == RESULT_OK) {
			// Only RESULT_OK is handled; a missing "favorite" extra counts as false.
			val data = result.data
			val productId = data?.getStringExtra("idProduct")
			val favorite = data?.getBooleanExtra("favorite", false) ?: false

			// Nothing is refreshed when the result carries no product id.
			productId?.let { refreshProductList(it, favorite) }
		}
	}

	//actualiza el favorito del producto cuando cambia en otra pantalla
	private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
		// Toggles, rather than sets, the favorite flag of the first loaded product whose code
		// matches, then refreshes that list row and the map.
		override fun onReceive(context: Context?, intent: Intent) {
			if (intent.action == "FAVORITE_UPDATED") {
				val productoId = intent.getStringExtra("productoId")
				// The id "0" and a not-yet-loaded list are ignored.
				if (productoId != "0" && lista_productos_cargada != null) {
					var i = 0
					for (espacio in lista_productos_cargada!!) {
						// Product codes are compared ignoring case.
						if (espacio.publicacion != null && espacio.publicacion.codProducto.equals(productoId, ignoreCase = true)) {
							espacio.publicacion.favorito = !espacio.publicacion.favorito
							// i is the item's index in the shared list, which is the row the list
							// fragment refreshes.
							actualizarTabListado(i)
							actualizarTabMapa()
							// Stops at the first match, so a duplicate code further down keeps its
							// old flag.
							return
						}
						// i counts every item, including ones with no publicacion, so it stays
						// equal to the list index.
						i++
					}
				}
			}
		}
	}

    // Multitenant chip filters
    private var tenantsRow: View? = null
    /**
     * The tenant chip group and its row; the row's visibility also tells obtenerOfertas whether to
     * send the selected tenants.
     */
    private var tenantsChipGroup: ChipGroup? = null

    /**
     * Lets the fragments and this class reach the pager, whose id builds the fragment tags.
     */
    fun getMViewPager(): ViewPager? {
        return mViewPager
    }

    /**
     * Replaces the pager reference that fragment-tag lookups use.
     */
    fun setMViewPager(mViewPager: ViewPager?) {
        this.mViewPager = mViewPager
    }

    /**
     * Clears the loaded data so isDataNull is true and the next onResume runs getAllData.
     */
    fun anularDatos(){
        lista_productos_cargada = null;
        responseGetEspacios = null;
        caracteristicasList = null;
    }

    /**
     * The intent extra is read only while the field is null. After that the field is used, and
     * callers edit its object in place, so setParams is what writes changes back to the intent.
     */
    fun getSearchParams(): ParametrosBusqueda? {
        if(parametrosBusqueda == null){
            parametrosBusqueda = intent.getSerializableExtra(ParametrosBusqueda.getIntentExtraName()) as ParametrosBusqueda?;
        }
        return parametrosBusqueda
    }

    // Property form of getSearchParams for Kotlin callers (tabs.searchParams).
    val searchParams: ParametrosBusqueda?
        @JvmName("searchParamsProperty") get() = getSearchParams()

    /**
     * Keeps the intent extra and the cached field in step, so a later read from the intent sees
     * the same params.
     */
    fun setParams(params: ParametrosBusqueda?) {
        intent.putExtra(ParametrosBusqueda.getIntentExtraName(), params);
        parametrosBusqueda = params
    }

    /**
     * Runs the setup in order: result launchers, layout, cached views, favorite receiver, data
     * reset, params restore, toolbar mode, tenant chips and the remaining views. Loading itself
     * starts in onResume, because anularDatos leaves isDataNull true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        launcherCamera = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            val toolbar = findViewById<ToolbarMainExtended>(R.id.toolbar_search);
            // The photo result is processed inside lifecycleScope, so the work is cancelled if the
            // activity is destroyed.
            lifecycleScope.launch{
                OnCreateFirstPhotoResultAction(toolbar, result).process()
            }
        }

        launcherGallery = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            val toolbar = findViewById<ToolbarMainExtended>(R.id.toolbar_search);
            // Same as the camera path, for an image picked from the gallery.
            lifecycleScope.launch{
                OnCreateSecondPhotoResultAction(toolbar, result).process()
            }
        }
        // Runs after both launchers are registered.
        super.onCreate(savedInstanceState)
        val mInflater = LayoutInflater.from(this)
        // Inflated with no parent and set as the whole content view.
        val mCustomView = mInflater.inflate(R.layout.activity_tabs_redesing, null)
        setContentView(mCustomView)
        shimmerLoading = findViewById(R.id.shimmer_layout)
        // The placeholder starts animating at once, before any request is made.
        shimmerLoading!!.startShimmer()

        // The sheet buttons are cached here because the click handler and the icon updates cast
        // them to ButtonTab.
        rubrosContainer = findViewById(R.id.rubros_container)

        filtrosContainer = findViewById(R.id.filtros_container)
        
        ordenarContainer = findViewById(R.id.ordenar_container)

        // Cache multitenant chip group
        tenantsChipGroup = findViewById(R.id.tenants_chip_group)
        // Must be cached before setupTenantsFilter, which sets its visibility and fills the chip
        // group.
        tenantsRow = findViewById(R.id.tenants_filters_row)
        
        // Favorite changes made on other screens arrive here; onDestroy unregisters the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            receiver,
            IntentFilter("FAVORITE_UPDATED")
        )

        // Ensures the first onResume loads everything, even on recreation.
        this.anularDatos();
        // Params saved in onSaveInstanceState replace the intent's, and defaults are marked as
        // applied so the restored filter is not changed.
        if(savedInstanceState != null){
            this.setParams(savedInstanceState.getSerializable(ParametrosBusqueda.getIntentExtraName()) as ParametrosBusqueda?);
            caracteristicasDefaultAplicadas = true
        }
        // Computed only after the params are final, since it depends on the category id and
        // idLocal.
        searchList = !isARubroList && ((getSearchParams()!!.idLocal == null || getSearchParams()!!.idLocal!!.isEmpty()));

        // Configurar chips de multitenant (tenants)
        setupTenantsFilter(savedInstanceState)

        // Creates the pager, which showLoading needs just below because it dereferences
        // mViewPager.
        init_elements()
        // Starts the loading look; the actual request comes from onResume.
        showLoading(getString(R.string.loading_publicaciones))
    }

    // ===== Helpers para Multitenant =====
    // Formato esperado: "Etiqueta{codigo},Etiqueta{codigo}"
    private fun parseTenantOptions(configString: String?): List<Pair<String, String>> {
        // A null or blank configuration gives no options, which hides the tenant row.
        if (configString.isNullOrBlank()) return emptyList()
        val items = mutableListOf<Pair<String, String>>()
        // Splitting on commas means a label cannot contain a comma.
        configString.split(',').forEach { token ->
            val t = token.trim()
            // The last braces win: "X{y}{z}" gives label "X{y}" and code "z".
            val open = t.lastIndexOf('{')
            val close = t.lastIndexOf('}')
            // open > 0 requires at least one character before "{", so a token like "{a1}" is
            // dropped.
            if (open > 0 && close > open) {
                val label = t.substring(0, open).trim()
                val code = t.substring(open + 1, close).trim()
                // Tokens with an empty label or code after trimming are skipped.
                if (label.isNotEmpty() && code.isNotEmpty()) {
                    items.add(label to code)
                }
            }
        }
        return items
    }

    /**
     * Builds the tenant chips from the configuration and restores or defaults their selection. The
     * row is shown only when options exist and no store is pinned.
     */
    private fun setupTenantsFilter(savedInstanceState: Bundle?) {
        val config = com.selbezo.utils.Utils.getConfiguracion(this@ActivityTabs)
        tenantOptions = parseTenantOptions(config.app.listadoMultitenant)
        tenantsIncludeTodos = config.app.listadoMultitenantIncluirTodos

        // Visibilidad del contenedor
        val sinIdLocal = !(getSearchParams()?.idLocal?.let { it.isNotEmpty() } ?: false)
        // The row is shown only with options and without a pinned store.
        val show = tenantOptions.isNotEmpty() && sinIdLocal
        tenantsRow?.visibility = if (show) View.VISIBLE else View.GONE

        // With the row hidden, the selection is cleared and no chips are built.
        if (!show) {
            tenantsSelected.clear()
            tenantsTodosSelected = false
            return
        }

        // Restaurar estado o preparar selección por defecto
        tenantsSelected.clear()
        tenantsTodosSelected = false
        // Keys match the ones written in onSaveInstanceState.
        val resto = savedInstanceState?.getStringArrayList("state_tenants_selected")
        val restoredAll = savedInstanceState?.getBoolean("state_tenants_todos") ?: false
        if (resto != null) tenantsSelected.addAll(resto)
        tenantsTodosSelected = restoredAll


        // Old chips are removed so a rebuild doesn't duplicate them.
        tenantsChipGroup?.removeAllViews()
        // Botón "Todos" como primera opción visible si corresponde
        if (tenantsIncludeTodos) {
            val todosChip = createTenantChip("Todos", "__ALL__", isTodos = true).apply {
                isChecked = tenantsTodosSelected
            }
            tenantsChipGroup?.addView(todosChip)
        }
        // Each option becomes a chip, and its checked state is set before it is added to the
        // group.
        tenantOptions.forEachIndexed { index, (label, code) ->
            val chip = createTenantChip(label, code, isTodos = false)
            // Default: si no hay restore, seleccionar según el índice por defecto de la configuración
            if (savedInstanceState == null) {
                val defaultIndex = config.app.listadoMultitenantDefaultIndex
                if (tenantsIncludeTodos && defaultIndex == 0) {
                    // "Todos" como default
                    tenantsTodosSelected = true
                } else if (defaultIndex > 0) {
                    val actualIndex = defaultIndex - 1 // Convert 1-based to 0-based
                    if (index == actualIndex) {
                        // Checking the default option replaces any earlier selection, so only one
                        // code is kept.
                        chip.isChecked = true
                        tenantsSelected.clear()
                        tenantsSelected.add(code)
                    }
                }
            } else {
                // On restore, each chip is checked when its code was saved.
                chip.isChecked = tenantsSelected.contains(code)
            }
            tenantsChipGroup?.addView(chip)
        }

        // Asegurar regla: "Todos" queda marcado si no hay selección específica o si ya estaba marcado
        if (tenantsIncludeTodos) {
            if (tenantsSelected.isNotEmpty() || tenantsTodosSelected) {
                // ya se ajusta al click; aquí garantizamos estado inicial
            }
            // Ajustar visual del chip Todos según restore
            val todosIndex = 0
            // Guards against an empty chip group before reading child 0.
            if (tenantsChipGroup?.childCount ?: 0 > todosIndex) {
                val chip = tenantsChipGroup?.getChildAt(todosIndex) as? Chip
                if (chip != null) {
                    val todos = tenantsSelected.isEmpty() || tenantsTodosSelected
                    chip.isChecked = todos
                    tenantsTodosSelected = todos
                }
            }
        }
    }

    private fun createTenantChip(label: String, code: String, isTodos: Boolean): Chip {
        val chip = Chip(this)
        
        // Chip text is the configured label; the code is kept only in the click handler.
        chip.text = label
        chip.isCheckable = true
        chip.isClickable = true
        // Icons are turned off, so the look comes only from the background and text colors.
        chip.isCheckedIconVisible = false
        // Evitar llenar el hueco del ícono cuando no se usa
        chip.isChipIconVisible = false
        chip.isCloseIconVisible = false

        // Eliminar borde del chip para un look más plano
        chip.chipStrokeWidth = 0f
        // Each styling step sits in its own try, so a failure there leaves the chip's default
        // look.
        try {
            val transparent = Color.TRANSPARENT
            chip.chipStrokeColor = ColorStateList.valueOf(transparent)
        } catch (_: Exception) { /* no-op */ }
        // Colores según selección: seleccionado -> primary + onPrimary; no seleccionado -> gris claro + primary
        try {
            // Theme colors are resolved with fallbacks for when the attributes are missing from
            // the theme.
            val primary = MaterialColors.getColor(chip, R.attr.colorPrimary, 0xFF6200EE.toInt())
            val onPrimary = MaterialColors.getColor(chip, R.attr.colorOnPrimary, Color.WHITE)

            val bgChecked = primary
            val fgChecked = onPrimary
            val customBg = Color.parseColor("#EEEEEE")

            val bgUnchecked = customBg
            val fgUnchecked = primary

            // The first state that matches wins: checked chips get the primary color, unchecked
            // ones a light gray with primary text.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )
            val bgList = ColorStateList(states, intArrayOf(bgChecked, bgUnchecked))
            val fgList = ColorStateList(states, intArrayOf(fgChecked, fgUnchecked))
            chip.chipBackgroundColor = bgList
            chip.setTextColor(fgList)

            // Color del ripple/overlay en estado seleccionado: on-primary con bajo alpha
            var alpha = 48 // ~19%
            val rippleColor = Color.argb(alpha, Color.red(onPrimary), Color.green(onPrimary), Color.blue(onPrimary))
            // Para el estado no seleccionado, usar una versión más translúcida del primary
            alpha = 32
            val rippleColorUnchecked = Color.argb(alpha, Color.red(primary), Color.green(primary), Color.blue(primary))
            chip.rippleColor = ColorStateList(states, intArrayOf(rippleColor, rippleColorUnchecked))
        } catch (_: Exception) { /* si falla, se mantiene default */ }
        
        // A Chip is a CompoundButton, so its checked state is already toggled when this runs; the
        // handler reads the new state.
        chip.setOnClickListener {
            if (isTodos) {
                tenantsTodosSelected = chip.isChecked
                if (tenantsTodosSelected) {
                    // Deseleccionar el resto de tenants
                    tenantsSelected.clear()
                    val count = tenantsChipGroup?.childCount ?: 0
                    for (i in 0 until count) {
                        val c = tenantsChipGroup?.getChildAt(i) as? Chip
                        if (c != null && c != chip) c.isChecked = false
                    }
                } else {
                    // Si queda sin nada, reseleccionar Todos
                    if (tenantsSelected.isEmpty()) {
                        chip.isChecked = true
                        tenantsTodosSelected = true
                    }
                }
            } else {
                if (chip.isChecked) {
                    // Seleccionar este tenant y desmarcar todos los demás tenants
                    tenantsSelected.clear()
                    tenantsSelected.add(code)
                    val count = tenantsChipGroup?.childCount ?: 0
                    for (i in 0 until count) {
                        val c = tenantsChipGroup?.getChildAt(i) as? Chip
                        if (c != null && c != chip) c.isChecked = false
                    }
                    // Deseleccionar "Todos" si está presente en la UI
                    if (tenantsIncludeTodos) {
                        val todosView = tenantsChipGroup?.getChildAt(0)
                        if (todosView is Chip) {
                            tenantsTodosSelected = false
                            todosView.isChecked = false
                        }
                    }
                } else {
                    tenantsSelected.remove(code)
                    // Si no queda ninguno, seleccionar "Todos" si es válido
                    val count = tenantsChipGroup?.childCount ?: 0
                    var anyChecked = false
                    for (i in 0 until count) {
                        val c = tenantsChipGroup?.getChildAt(i) as? Chip
                        if (c?.isChecked == true) anyChecked = true
                    }
                    if (tenantsIncludeTodos && !anyChecked) {
                        val todosView = tenantsChipGroup?.getChildAt(0)
                        if (todosView is Chip) {
                            todosView.isChecked = true
                            tenantsTodosSelected = true
                        }
                    }
                }
            }
            // Refrescar oferta con multitenant actualizado
            showLoading(getString(R.string.loading_publicaciones))
            obtenerOfertas(false)
        }
        return chip
    }

    /**
     * Saves the params and the tenant selection; onCreate and setupTenantsFilter read them back
     * under the same keys.
     */
    override fun onSaveInstanceState(icicle: Bundle) {
        super.onSaveInstanceState(icicle);
        icicle.putSerializable(ParametrosBusqueda.getIntentExtraName(), getSearchParams());
        icicle.putStringArrayList("state_tenants_selected", ArrayList(tenantsSelected))
        icicle.putBoolean("state_tenants_todos", tenantsTodosSelected)
    }

    /**
     * Sets the search hint, the address or last search, the pager and buttons, the title and the
     * categories, then builds the map-button animations.
     */
    private fun init_elements() {
        initSearch()
        val sp = this.getSearchParams()
        val busquedaGeneral = sp?.search ?: ""
        // The store address from the intent is used only when there is no search text; otherwise
        // the text becomes lastSearch.
        if (busquedaGeneral.isEmpty()) {
            if (this.intent.hasExtra("direccion_local")) {
                this.direccion = intent.getStringExtra("direccion_local")?.uppercase(Locale.getDefault())
            }
        } else {
            this.lastSearch = busquedaGeneral
        }
        initObjects()
        // A category name passed by the caller becomes the uppercase title before any data
        // arrives.
        if (intent != null && this.intent.hasExtra("categoria_nombre")) {
            val titulo = findViewById<TextView>(R.id.toolbar_title)
            titulo.text = intent.getStringExtra("categoria_nombre")?.uppercase(Locale.getDefault())
        }
        val c = Utils.getConfiguracion(this)
        // Categories come from the configuration cache, or from an asynchronous server fetch that
        // also fills that cache.
        if (c.rubroList == null) {
            this.obtenerRubrosDelServeryCargar()
        } else {
            // Null entries in the cached list are dropped.
            this.rubros = c.rubroList?.filterNotNull()?.toMutableList()
        }

        // The fade-in makes the button visible as soon as it starts.
        animationShow = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
        animationShow.duration = animationShowTime
        animationShow.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                btnListMap.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) { }

            override fun onAnimationEnd(animation: Animation?) {
                // compareAndSet(true, true) only tests the flag; when it was true, the flag is
                // then cleared.
                if (showingButtonMap.compareAndSet(true, true)) {
                    showingButtonMap.set(false)
                }
            }
        })
        animationHide = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        animationHide.duration = animationHideTime
        // The fade-out hides the button at its end only while the flag is still false.
        // mostrarBntMapa sets the flag before cancelling this animation, and cancelling fires this
        // end callback, so the button stays.
        animationHide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) { }

            override fun onAnimationRepeat(animation: Animation?) { }

            override fun onAnimationEnd(animation: Animation?) {
                if (showingButtonMap.compareAndSet(false, false)) {
                    btnListMap.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Fetches the category catalogue. The request key is the MD5 of the device id joined to the
     * clave_servicios string. On success the catalogue is kept here and in the configuration
     * cache.
     */
    private fun obtenerRubrosDelServeryCargar(){
        val deviceId = Utils.getDeviceId(this)
        val service = ApiUtils.apiServiceVendedor.getRubros(
                AccessUtils.getAccessToken(),
                Utils.getTenant(),
                Utils.md5(deviceId + getString(R.string.clave_servicios)),
                deviceId
        )

        // Runs asynchronously, so rubros stays null, and isDataNull stays true, until the reply
        // arrives.
        service.enqueue(object : Callback<ResponseGetAllRubros> {
            override fun onResponse(call: Call<ResponseGetAllRubros>, response: Response<ResponseGetAllRubros>) {
                if (response.code() == 200) {
                    val retorno = response.body()
                    if (retorno != null) {
                        if (retorno.errorCode == 0) {
                            // Saving to the configuration lets later screens and launches skip
                            // this request.
                            this@ActivityTabs.rubros = retorno.data
                            val config = Utils.getConfiguracion(this@ActivityTabs)
                            config.rubroList = retorno.data
                            Utils.setConfiguracion(this@ActivityTabs, config)
                        } else {
                            // A non-zero error code shows the server's message in the error
                            // dialog.
                            this@ActivityTabs.toggleNoConnectionScreen(true, true, retorno.message)
                        }
                    } else {
                        this@ActivityTabs.toggleNoConnectionScreen(true, true, null)
                    }
                } else {
                    // Any non-200 status offers a retry of this same fetch.
                    this@ActivityTabs.logAndShowErrorResponse(response, "cargar categorías") { this@ActivityTabs.obtenerRubrosDelServeryCargar() }
                }
            }

            override fun onFailure(call: Call<ResponseGetAllRubros>, t: Throwable) {
                // Network IOExceptions are shown with is_error false, and anything else as an
                // error.
                this@ActivityTabs.toggleNoConnectionScreen(true, t !is IOException, null)
            }
        })
    }


    /**
     * Inicializar el buscador, los tabs de vendedores / mapa y los botones de rubros, filtros y orden
     */
    private fun initObjects() {
        // Wires the pager, the sheet buttons, the toolbar for the current mode, the header
        // buttons, the list/map switch and the app-bar scroll listener that shows or hides the map
        // button.
        val adapter = TabsTabs(this.supportFragmentManager)
        mViewPager = findViewById(R.id.pager)
        mViewPager!!.adapter = adapter
        mViewPager!!.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            override fun onPageSelected(position: Int) {
                // On the map page the collapsing app bar is expanded, so the toolbar is visible.
                if(position == 1) {
                    (findViewById<View>(R.id.appBarForScroll) as AppBarLayout).setExpanded(true, true)
                }
            }

            override fun onPageScrollStateChanged(state: Int) { }

        })

        // All three buttons share sheet_listener, which tells them apart by view id.
        rubrosContainer.setOnClickListener(sheet_listener)
        filtrosContainer.setOnClickListener(sheet_listener)
        ordenarContainer.setOnClickListener(sheet_listener)

        (rubrosContainer as ButtonTab).setImageDefault(ContextCompat.getDrawable(this, R.drawable.icon_rubros))
        (rubrosContainer as ButtonTab).setImageInUse(ContextCompat.getDrawable(this, R.drawable.ic_filter_selected))

        (filtrosContainer as ButtonTab).setImageDefault(ContextCompat.getDrawable(this, R.drawable.ic_filter))
        (filtrosContainer as ButtonTab).setImageInUse(ContextCompat.getDrawable(this, R.drawable.ic_filter_selected))

        // searchList picks the list toolbar; otherwise the extended toolbar with image search is
        // used.
        if (!this@ActivityTabs.searchList) {
            initToolbar()
        } else {
            initToolbarSearch()
        }
        // The cart button may be missing from the layout, so it is checked before wiring.
        if (findViewById<View>(R.id.layout_shopping_cart_menu) != null) {
            findViewById<View>(R.id.layout_shopping_cart_menu).setOnClickListener(this)
        }

        findViewById<View>(R.id.icon_atras).setOnClickListener(this)
        findViewById<View>(R.id.searchButton).visibility = View.VISIBLE
        findViewById<View>(R.id.searchButton).setOnClickListener(this)
        findViewById<View>(R.id.closeSearch).setOnClickListener(this)

        // One button toggles the pages: on the list it opens the map, on the map it returns to the
        // list.
        btnListMap = findViewById(R.id.btnListMap)
        btnListMap.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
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
                if (verticalOffset < -100) {
                    this@ActivityTabs.ocultarBntMapa()
                } else {
                    if (this@ActivityTabs.responseGetEspacios != null) {
                        if (verticalOffset >= 0) {
                            if ((responseGetEspacios!!.espacios != null) && !(responseGetEspacios!!.espacios.isEmpty())) {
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

    /**
     * Shows the list toolbar and wires its buttons, its autocomplete adapter, its keyboard search
     * action and its suggestions-as-you-type.
     */
    private fun initToolbarSearch() {
        findViewById<View>(R.id.toolbar_list).visibility = View.VISIBLE
        findViewById<View>(R.id.icon_atras_list).setOnClickListener(this@ActivityTabs)
        findViewById<View>(R.id.searchButtonList).setOnClickListener(this@ActivityTabs)
        findViewById<View>(R.id.closeSearchList).setOnClickListener(this@ActivityTabs)

        val txtAutocompletado = findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextViewList)
        // Starts with no data; callSuggestions fills it.
        adapter = AutoCompleteAdapterRedesign(null, this@ActivityTabs)
        txtAutocompletado.setAdapter(adapter)

        // Detect the search action of the keyboard
        txtAutocompletado.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            val text = v.text.toString()
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (this@ActivityTabs.lastSearch != text) {
                    Utils.ocultar_teclado(this@ActivityTabs.applicationContext, txtAutocompletado)
                    // Trimming treats every character up to the space, control characters
                    // included, as whitespace.
                    var posiblesPalabras = text.trim { it <= ' ' }

                        // checkLocalName returns the matching suggestion's data, which
                        // SearchResultsCallback receives as the store.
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
                                    SearchResultsCallback(this@ActivityTabs, indiceNegocio, text)
                            )
                        } else {
                            posiblesPalabras = posiblesPalabras.trim { it <= ' ' }
                            this@ActivityTabs.searchFromSearch(false, posiblesPalabras, "")
                        }
                }

            }
            // Returns true for every editor action, so the view never handles them itself.
            return@OnEditorActionListener true
        })
        txtAutocompletado.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Suggestions appear from the configured letter count, the same threshold that gates
        // callSuggestions below.
        txtAutocompletado.threshold = resources.getInteger(R.integer.defaultLetterSearchThreshold)

        txtAutocompletado.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke at or over the threshold sends a suggestions request.
                if (s.toString().length >= resources.getInteger(R.integer.defaultLetterSearchThreshold)) {
                    this@ActivityTabs.callSuggestions(s.toString())
                }
                // The clear button is visible only while there is text.
                findViewById<View>(R.id.closeSearchList).visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE

            }

            override fun afterTextChanged(s: Editable?) {}
        })

        findViewById<View>(R.id.backSearchList).setOnClickListener(this@ActivityTabs)

        // The cart button may be missing from the layout.
        if (findViewById<View>(R.id.layout_shopping_cart_menu_list) != null) {
            findViewById<View>(R.id.layout_shopping_cart_menu_list).setOnClickListener(this@ActivityTabs)
        }
    }

    /**
     * Shows the extended toolbar and connects its camera, gallery, image-search and text-search
     * callbacks to this activity.
     */
    private fun initToolbar() {
        val toolbar = findViewById<ToolbarMainExtended>(R.id.toolbar_search)
        toolbar.visibility = View.VISIBLE
        toolbar.setCallbackImageSearch(object : ToolbarMainExtended.CallbackImageSearch {
            override fun openCamera(intent: Intent) {
                // Camera and gallery run through the launchers registered in onCreate.
                launcherCamera!!.launch(intent)
            }

            override fun openGallery(intent: Intent) {
                launcherGallery!!.launch(intent)
            }

            override suspend fun onImageSearch(uri: Uri) {
                // The image search goes straight to category suggestions for that image.
                getSuggestionRubros(uri)
            }
        })

        toolbar.setCallback(object : ToolbarMainExtended.CallbackToolbarExtended {
            override fun searchResults(toSearch: String) {
                // Same store-name check as the list toolbar: a match opens a yes/no dialog,
                // otherwise the trimmed text is searched.
                val idLocal = checkLocalName(toSearch.trim { it <= ' ' })
                if (idLocal != null) {
                    Utils.showCustomDialog(
                        supportFragmentManager, getString(R.string.search_shop_title), getString(R.string.search_shop_message, toSearch.uppercase(Locale.getDefault())),
                        getString(R.string.yes), getString(R.string.no), R.drawable.dialog_pregunta, true,
                        SearchResultsCallback(this@ActivityTabs, idLocal, toSearch)
                    )
                } else
                    searchFromSearch(false, toSearch.trim { it <= ' ' }, "")
            }

            override fun autocompleteResults(toSearch: String) {
                callSuggestions(toSearch)
            }

            override fun onBack() {
                onBackPressed()
            }

            // Closing the search needs no extra work here.
            override fun closeSearch() {
            }
        })
        toolbar.setShoppingEnabled(true)


        // The back arrow inside the search bar closes the search and shows the header again.
        findViewById<View>(R.id.backSearch).setOnClickListener(this)
    }

    /**
     * Suggests categories for an image using the loaded rubros, which must not be null. Picking
     * one starts a new search with brand-new params, so earlier filters, store and text are
     * dropped.
     */
    private suspend fun getSuggestionRubros(uriFinal: Uri) {
        showLoading(getString(R.string.loading_publicaciones))
        val rubros = AndroidUtils.searchRubrosImage(this, uriFinal, rubros!!)

        DialogRubrosRedesign(object : DialogOptionListener {
            override fun objeto_seleccionado(objeto: Any?) {
                // The chosen item arrives untyped and must be a Rubro.
                val rubro = objeto as Rubro
                AnalyticsService.searchComprador(this@ActivityTabs, "")

                // Only the image and the picked category carry over into the new params.
                val params = ParametrosBusqueda()
                params.imageUri = uriFinal.toString()
                params.rubro_id = rubro.codRubro

                setParams(params)
                // Empty text and store, so searchFromSearch goes straight to its no-category or
                // category branch.
                searchFromSearch(false, "", "")
                showHeader()
            }
        }, ArrayList<Rubro>(this.rubros), null, "", rubros).show(supportFragmentManager, null)
    }

    /**
     * Delegates to the category-suggestion flow for the chosen image.
     */
    override suspend fun onImageSearch(uri: Uri) {
        showLoading(getString(R.string.loading_publicaciones))
        getSuggestionRubros(uri)
    }

    /**
     * Picks the toolbar title: in favorites mode the caller's category name; for a store origin or
     * a pinned store the store header string; otherwise the given title in uppercase.
     */
    private fun setToolbarTitle(title: String) {
        if (!getSearchParams()!!.mostrar_solo_favoritas) {
            if (intent.getBooleanExtra("fromVerTiendaDetalle", false)) {
                findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.toolbar_header_local)
            } else if (getSearchParams()!!.idLocal != null && !getSearchParams()!!.idLocal.isEmpty()) {
                findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.toolbar_header_local)
            } else {
                // In list mode a non-empty search is also copied into the list toolbar's label and
                // input before the search bar closes.
                if (searchList && getSearchParams()!!.search != null && !getSearchParams()!!.search.isEmpty()) {
                    findViewById<TextView>(R.id.edit_searchButton_list).text = getSearchParams()!!.search
                    findViewById<MyAutoCompleteTextView>(R.id.autocompleteTextViewList).setText(getSearchParams()!!.search)
                    closeSearchList(false)
                }
                findViewById<TextView>(R.id.toolbar_title).text = title.uppercase(Locale.getDefault())
            }
        } else {
            findViewById<TextView>(R.id.toolbar_title).text = intent.getStringExtra("categoria_nombre")
        }
    }

    /**
     * True when the listing shows only the user's favorites.
     */
    fun fromFavoritos(): Boolean {
        return getSearchParams()!!.mostrar_solo_favoritas
    }

    private fun initSearch() {
        val autocomplete = findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)

        // A category list puts the category name into the hint format.
        if (isARubroList) {
            autocomplete.hint = String.format(getString(R.string.hint_autocompleterubro), intent.getStringExtra("categoria_nombre"))
        } else {
            autocomplete.hint = getString(R.string.hint_autocomplete)
        }
    }

    // Returns the data of the autocomplete item whose name matches the search, or null if none does
    private fun checkLocalName(search: String): String? {
        val autocomplete: AppCompatAutoCompleteTextView = if (searchList)
            findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextViewList)
        else
            findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)

        val adapter = autocomplete.adapter as AutoCompleteAdapterRedesign
        val groups = adapter.count
        // Only groups with a non-empty name and items are searched, and the first match wins.
        if (groups > 0) {
            for (x in 0..<groups) {
                val grupo = adapter.getItem(x) as GrupoAutoCompletado?

                if (grupo != null && grupo.nombreGrupo.length != 0) {
                    if (grupo.items != null) {
                        val items = grupo.items.size
                        if (items > 0) {
                            for (y in 0..<items) {
                                if (grupo.items[y].nombre.replace("<b>", "").replace("</b>", "")
                                        .equals(search.lowercase(Locale.getDefault()), ignoreCase = true)
                                )
                                    return grupo.items[y].data
                            }
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * Asks for suggestions for the typed text; the key is the MD5 of the text joined to
     * clave_servicios. A successful reply replaces the data of the active autocomplete's adapter.
     */
    private fun callSuggestions(toSearch: String) {
        val request = RequestAutocomplete()
        request.valor = toSearch
        request.clave = Utils.md5(toSearch + getString(R.string.clave_servicios))
        ApiUtils.getApiServiceVendedor().getAutocompletadoListadoComprador(AccessUtils.getAccessToken(), Utils.getTenant(), request)
            .enqueue(object : Callback<ResponseAutoComplete> {
                override fun onResponse(call: Call<ResponseAutoComplete>, response: Response<ResponseAutoComplete>) {
                    // Any reply hides the loading look, even an error one.
                    hideLoading()
                    if (response.code() == 200) {
                        val data = response.body()
                        if (data != null && data.getErrorCode() == 0) {
                            val autocomplete: AppCompatAutoCompleteTextView = if (searchList)
                                findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextViewList)
                            else
                                findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)

                            // Creates and attaches an adapter when the view has none yet, then
                            // sets its data either way.
                            var adapter = autocomplete.adapter as AutoCompleteAdapterRedesign?
                            if (adapter == null) {
                                adapter = AutoCompleteAdapterRedesign(data.data, this@ActivityTabs)
                                autocomplete.setAdapter(adapter)
                            }
                            adapter.setData(data.data)
                        }
                    }
                }

                // Failed suggestion requests are ignored.
                override fun onFailure(call: Call<ResponseAutoComplete>, t: Throwable) {
                }
            })
    }

    /**
     * Starts a search from the search bar. A pinned store asks whether to stay inside it, a
     * selected category asks through SearchFromSearchCallback, and otherwise the text is searched
     * directly. Nothing happens until all data has loaded.
     */
    override fun searchFromSearch(clickLocal: Boolean, text: String, idLocal: String?) {
        if (isDataNull()) {
            Toast.makeText(this, "Cargando datos, espere un momento...", Toast.LENGTH_SHORT).show()
        } else {
            AnalyticsService.searchComprador(this, text)
            lastSearch = text
            // Choosing a store from the suggestions pins it and clears the text.
            if (clickLocal) {
                getSearchParams()!!.idLocal = idLocal
                getSearchParams()!!.search = ""

            } else if (responseGetEspacios != null) {
                // Otherwise the store from the last response stays pinned.
                if (responseGetEspacios!!.local != null) {
                    getSearchParams()!!.idLocal = responseGetEspacios!!.local.codLocal
                }
            }
            // In favorites mode the text is written to the params at once.
            if (fromFavoritos()) {
                getSearchParams()!!.search = text
            }
            // A pinned store reached without a store click asks whether to search only inside it.
            // The prompt reads the "categoria_nombre" extra with !!, so that extra must be set.
            if (getSearchParams()!!.idLocal != null && getSearchParams()!!.idLocal.isNotEmpty() && !clickLocal) {

                var localName = intent.getStringExtra("categoria_nombre")!!
                localName = localName.uppercase(Locale.getDefault())
                val titulo = "¿Buscar sólo en $localName?"

                Utils.confirmacion(supportFragmentManager, titulo, object : CustomDialogFragment.ICustomDialogCallback {
                    override fun onPrimaryOptionClicked() {
                        // Keeping the store also keeps its address in the intent.
                        intent.putExtra("direccion_local", direccion)
                        getSearchParams()!!.search = text
                        buscarDesdeSearch()
                    }

                    override fun onSecondaryOptionClicked() {
                        // Searching everywhere clears the store, its address and the intent's copy
                        // of the address.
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
                // With no category selected, the text is searched straight away.
                getSearchParams()!!.search = text
                buscarDesdeSearch()
            } else {
                // An id missing from rubros shows the error dialog.
                val clickedRubro = AndroidUtils.getById(rubros, getSearchParams()!!.rubro_id)
                if (clickedRubro != null) {
                    var titulo = clickedRubro.nombreCompleto
                    // A blank full name falls back to the short name, and then to a generic
                    // phrase.
                    if (titulo.isNullOrBlank()) {
                        titulo = clickedRubro.nombre ?: "el rubro seleccionado"  // fallback genérico "el rubro seleccionado"
                    }
                    val currentRubro = clickedRubro
                    Utils.confirmacion(supportFragmentManager, "¿Buscar sólo en $titulo?", SearchFromSearchCallback(clickLocal, this, text, currentRubro))

                } else {
                    toggleNoConnectionScreen(true, true, null)
                }
            }
        }
    }

    /**
     * Hides the keyboard and the search bar, shows the header again and swaps in an empty adapter
     * so old suggestions don't come back.
     */
    private fun closeSearch() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        view?.let {
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        findViewById<View>(R.id.containerSearchBar).visibility = View.GONE
        showHeader()
        val autoCompleteTextView: AppCompatAutoCompleteTextView = if (searchList) findViewById(R.id.autocompleteTextViewList) else findViewById(R.id.autocompleteTextView)
        // The adapter belongs to whichever autocomplete is active in this mode.
        autoCompleteTextView.setAdapter(AutoCompleteAdapterRedesign(ArrayList(), this))
    }

    /**
     * True when the params carry a non-blank category id.
     */
    private val isARubroList: Boolean
        get() {
            return (getSearchParams() != null && getSearchParams()!!.rubro_id != null
                    && getSearchParams()!!.rubro_id.trim { it <= ' ' }.isNotEmpty())
        }

    /**
     * Saves the params, hides the list behind the loading look, fetches page 1 and closes the
     * search bar.
     */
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
        // showLoading runs before the request, so the list stays hidden until the reply arrives.
        showLoading(getString(R.string.loading_publicaciones))
        obtenerOfertas(false)
        closeSearch()
    }

    /**
     * The filter button looks in use when any characteristic is set or either price bound is
     * non-zero: from 0 to 500 counts as in use, from 0 to 0 does not.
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

    /**
     * The category button looks in use only when a category id is set.
     */
    private fun calculateIconIsUsingRubros() {
        if (getSearchParams()!!.rubro_id != null && getSearchParams()!!.rubro_id.isNotEmpty()) {
            (rubrosContainer as ButtonTab).setInUse(true)
        } else {
            (rubrosContainer as ButtonTab).setInUse(false)
        }
    }

    /**
     * Maps the sort id to its icon on the UI thread; an id outside these five leaves the icon
     * null.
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

    /**
     * Allowed category codes passed to the category sheet; null means no list has been built.
     */
    fun getAllowed(): ArrayList<String>? {
        return allowed
    }

    /**
     * Replaces the whole allowed list.
     */
    fun setAllowed(allowed: ArrayList<String>?) {
        this.allowed = allowed
    }

    /**
     * Hides the loading look and unregisters the favorite receiver registered in onCreate.
     */
    override fun onDestroy() {
        hideLoading()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Refreshes the button looks every time, reloads only when data is missing, and always
     * refreshes the cart count.
     */
    override fun onResume() {
        super.onResume()
        calculateIconIsUsingFilter()
        calculateIconIsUsingRubros()
        if (isDataNull()) {
            getAllData()
        }
        getOrdersCount()
    }

    /**
     * Fetches the cart summary for this device and updates the badge on the UI thread.
     */
    private fun getOrdersCount() {
        val call =
            ApiUtils.getApiService().getOrderShoppingCartByCompradorResume(AccessUtils.accessToken, Utils.getTenant(), Utils.getDeviceId(this));
        call.enqueue(object : Callback<ResponseIntData> {
            override fun onResponse(call: Call<ResponseIntData>, response: Response<ResponseIntData>) {
                // Non-200 replies and empty bodies leave the badge as it is.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        responseOrderResume = response.body()!!
                        runOnUiThread(OrdersCountUpdater(this@ActivityTabs))
                    }
                }
            }

            override fun onFailure(call: Call<ResponseIntData>, t: Throwable) {
                // A network failure hides the budget badge.
                findViewById<TextView>(R.id.txt_shopping_cart_budget).visibility = View.GONE
            }
        })
    }

    /**
     * Reload chain: sort icon, loading look, categories if missing, then characteristics, which go
     * on to fetch the offers.
     */
    fun getAllData() {
        // The sort icon is refreshed from the params before loading, so it matches the current
        // sort.
        refreshOrderIcon(getSearchParams()!!.ordenamiendo_id)
        showLoading(getString(R.string.loading_publicaciones))
        // Categories are fetched only when not already held, from the cache first.
        if (rubros == null) {
            val conf = Utils.getConfiguracion(this)
            if (conf.rubroList == null) {
                obtenerRubrosDelServeryCargar()
            } else {
                rubros = conf.rubroList?.filterNotNull()?.toMutableList()
            }
        }
        obtenerCaracteristicas()
    }

    /**
     * Takes the characteristics from the configuration cache, sorted in place, or fetches them;
     * either way cargarCaracteristicas continues the chain.
     */
    private fun obtenerCaracteristicas() {
        val context = this
        val conf = Utils.getConfiguracion(context)

        if (conf.caracteristicasFiltroBusqueda != null) {
            caracteristicasList = conf.caracteristicasFiltroBusqueda!!
            caracteristicasList!!.sortWith(CaracteristicaOrdenComparator())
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
                                // The fetched list is sorted before it is stored.
                                Collections.sort(response.body()!!.data, OnResponseCaracteristicaComparator())
                                caracteristicasList = response.body()!!.data

                                cargarCaracteristicas()
                            } else {
                                toggleNoConnectionScreen(true, true, response.body()!!.message)
                            }
                        } else {
                            toggleNoConnectionScreen(true, true, null)
                        }
                    } else {
                        // The retry restarts from getAllData.
                        logAndShowErrorResponse(response, "cargar filtros") { getAllData() }
                    }
                }

                override fun onFailure(call: Call<ResponseGetAllCaracteristicas>, t: Throwable) {
                    // Network IOExceptions are shown with is_error false, and anything else as an
                    // error.
                    toggleNoConnectionScreen(true, t !is IOException, null)
                }
            })
        }
    }

    /**
     * On the first load only, adds every characteristic flagged as a search default to the params,
     * without duplicates, then fetches page 1.
     */
    private fun cargarCaracteristicas() {
        val configuracion = Utils.getConfiguracion(this)

        if (!caracteristicasDefaultAplicadas) {
        for (car in caracteristicasList!!) {
            if (car.enBusquedaDefault) {
                // The params object is edited in place and saved back to the intent through
                // setParams.
                val searchParams = getSearchParams()!!
                if (!searchParams.caracteristicas_id.contains(car.caracteristicaLocalId))
                    searchParams.caracteristicas_id.add(car.caracteristicaLocalId)
                setParams(searchParams)
            }
        }
        caracteristicasDefaultAplicadas = true
        }

        Utils.setConfiguracion(this, configuracion)

        // The characteristic step always ends by fetching page 1.
        obtenerOfertas(false)
    }

    /**
     * Builds the offers request from the params, the image, the tenant choice and the page number,
     * then sends it with the callback for the first or a later page. It reads parametrosBusqueda
     * directly, so getSearchParams must have run first.
     */
    fun obtenerOfertas(masRegistros: Boolean) {
        var requestGetEspacios: RequestGetEspacios? = null
        try {
            var filePhoto: File? = null
            if (parametrosBusqueda!!.imageUri != null) {
                try {
                    // The image extra is parsed as a URI path; a parse failure leaves the request
                    // without an image.
                    filePhoto = File(Uri.parse(parametrosBusqueda!!.imageUri).path!!)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

            }

            val filtros = getSearchParams()

            requestGetEspacios = RequestGetEspacios()
            requestGetEspacios.imei = Utils.getDeviceId(this)
            // The request key is the MD5 of the sort id joined to clave_servicios.
            requestGetEspacios.clave = Utils.md5(filtros!!.ordenamiendo_id.toString() + getString(R.string.clave_servicios))
            // Coordinates are sent as zero.
            requestGetEspacios.latitud = 0.0
            requestGetEspacios.longitud = 0.0

            // A later page asks for the stored page plus one (page 2 stored gives 3); anything
            // else asks for page 1.
            requestGetEspacios.page = if (masRegistros) responseGetEspacios!!.page + 1 else 1
            // Campaign id 0 when the intent has none.
            requestGetEspacios.idCampania = intent.getIntExtra("campaniaId", 0)

            requestGetEspacios.codLocal = filtros.idLocal

            // A numeric store code is also sent as a Long; null or non-numeric codes leave that
            // field unset.
            try {
                requestGetEspacios.idLocal = filtros.idLocal!!.toLong()
            } catch (e: Exception) {
            }


            // A copy is sent. When ids 1 and 2 are both present, the list is cut to just 1,
            // dropping every other id, so [2, 1, 7] is sent as [1].
            val listCaracteristicas = ArrayList(filtros.caracteristicas_id)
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

            // The image is decoded and sent as Base64 with line breaks removed.
            if (filePhoto != null) {
                val myBitmap = BitmapFactory.decodeFile(filePhoto.path)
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
            
            // With a buyer or seller profile the authenticated endpoint is used; otherwise the
            // anonymous one.
            if (UserComprador.getInstance().getProfile() != null || UserVendedor.getInstance().getProfile() != null) {
                // masRegistros also picks the callback, so page 1 replaces the data and later
                // pages append to it.
                ApiUtils.getApiServiceVendedor().getEspacios(AccessUtils.getAccessToken(), Utils.getTenant(), safeRequestGetEspacios).enqueue(if (masRegistros) masRegistrosListener else listener)
            } else {
                ApiUtils.getApiServiceVendedor().getEspaciosAnonymus(Utils.getTenant(), safeRequestGetEspacios).enqueue(if (masRegistros) masRegistrosListener else listener)
            }

        } catch (ex: OutOfMemoryError) {
            toggleNoConnectionScreen(true, true, getString(R.string.error_no_memory))
        }

    }

    /**
     * Shows the store header, with null name, address and logo turned into empty strings, but only
     * when opened from the store detail screen or with a specific store id.
     */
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
        // Neither condition holds, so the header stays as it is.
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
            idLocal = safeIdLocal,
            localName = safeLocalName,
            address = safeAddress,
            followers = safeFollowers,
            hasStories = hasStories,
            logo = safeLogo,
            followingLocal = isFollowing
        )

    }

    private fun hideLocalHeader() {
        findViewById<LocalHeaderView>(R.id.header_local).visibility = android.view.View.GONE
    }

    /**
     * Shows and starts the placeholder and hides the list fragment when it exists; needs the
     * pager, which initObjects sets.
     */
    private fun showLoading(textoFragment: String) {
        shimmerLoading!!.visibility = android.view.View.VISIBLE
        shimmerLoading!!.startShimmer()
        val fragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 0)) as FragmentOfertas?
        if (fragment != null)
            fragment.hideList()
    }

    /**
     * Reverse of showLoading: stops the placeholder and shows the list again.
     */
    fun hideLoading() {
        shimmerLoading!!.visibility = android.view.View.GONE
        shimmerLoading!!.stopShimmer()
        val fragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 0)) as FragmentOfertas?
        fragment?.showList()
    }

    /**
     * Tells both fragments to rebuild from the current data; a NullPointerException from a missing
     * fragment is swallowed.
     */
    private fun inicializarTabs() {
        try {
            val listFragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 0)) as FragmentOfertas
            listFragment.inicializarLista()

            val mapFragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 1)) as FragmentMap
            mapFragment.inicializarLista()
        } catch (ex: NullPointerException) {
            ex.cause
        }

    }

    /**
     * Asks the list fragment to refresh the row at this index.
     */
    private fun actualizarTabListado(newRegistros: Int) {
        try {
            val listFragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 0)) as FragmentOfertas
            listFragment.lista_actualizada(newRegistros)

        } catch (ex: NullPointerException) {
            TabsTabs(supportFragmentManager)
        }

    }

    /**
     * Asks the map fragment to redraw from the current list.
     */
    private fun actualizarTabMapa() {
        try {
            val mapFragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 1)) as FragmentMap
            mapFragment.lista_actualizada()

        } catch (ex: NullPointerException) {
            TabsTabs(supportFragmentManager)
        }

    }

    /**
     * Back first closes an open search bar. Otherwise evaluateActivityState runs, then the map
     * page returns to the list, and only the list page falls through to the default back.
     */
    override fun onBackPressed() {
        if (currentFocus != null && findViewById<android.view.View?>(R.id.containerSearchBar) != null && findViewById<android.view.View>(R.id.containerSearchBar).visibility == android.view.View.VISIBLE) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            findViewById<android.view.View>(R.id.containerSearchBar).visibility = android.view.View.GONE
            showHeader()
            return
        } else {
            // Whatever activity evaluateActivityState starts, the map-page check and the default
            // back still follow.
            evaluateActivityState()
            if (mViewPager!!.currentItem == 1) {
                showListFragment()
                return
            }
        }

        super.onBackPressed()
    }

    /**
     * Opens the splash screen while the wizard flag is set, or brings the main screen forward for
     * a buyer who arrived by deep link.
     */
    private fun evaluateActivityState() {

        val configuracion = Utils.getConfiguracion(this)

        if (configuracion.usuario.mostrar_wizard) {
            val intent = Intent(this, ActivitySplash::class.java)
            startActivity(intent)
            return
        }
        val isFromDeepLink = intent.getBooleanExtra("fromDeepLink", false)
        if (configuracion.usuario.modo_comprador && isFromDeepLink) {
            val returnActivity = Intent(this, ActivityMainRedesign::class.java)
            // REORDER_TO_FRONT brings an existing main screen forward instead of stacking a new
            // one.
            returnActivity.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(returnActivity)
            return
        }

    }

    /**
     * Only resets the three buttons' active looks; open sheets are not dismissed.
     */
    fun ocultar_bottom_sheets(){
        (rubrosContainer as ButtonTab).setActive(false)
        (filtrosContainer as ButtonTab).setActive(false)
        (ordenarContainer as ButtonTab).setActive(false)
    }

    /**
     * Asks the server to toggle a product's favorite. On success it refreshes the list row, the
     * favorite bookkeeping and, in favorites mode for non-virtual products, the map marker.
     */
    fun llamar_favoritos(producto: Producto, listener_OK: WebServiceListener, listener_FAIL: WebServiceListener){
        val codProducto = producto.codProducto
        val context = this
        val deviceId = Utils.getDeviceId(context)
        val apiServiceVendedor = ApiUtils.getApiServiceVendedor()
        val accessToken = AccessUtils.accessToken
        val tenant = Utils.getTenant()
        // The request key is the MD5 of the device id joined to clave_servicios.
        apiServiceVendedor.setProductoFavorito(accessToken, tenant, codProducto!!, Utils.md5(deviceId + getString(R.string.clave_servicios)), Utils.getDeviceId(context)).enqueue(object : Callback<com.selbezo.responses.Response?> {
            override fun onResponse(call: Call<com.selbezo.responses.Response?>, response: retrofit2.Response<com.selbezo.responses.Response?>) {
                hideLoading()
                if (response.code() == 200) {
                    val response1 = response.body()
                    if (response1 != null) {
                        if (response1.errorCode == 0) {
                            // A product not found in the list leaves position at 0, so row 0 is
                            // refreshed.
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
                                if (searchParams!!.mostrar_solo_favoritas && !producto.virtual) {

                                    try {
                                        val fm: FragmentManager = supportFragmentManager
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
                    // listener_OK runs for every 200 reply, even when the body is missing or
                    // reports an error.
                    listener_OK.finalizado(response1)
                } else {
                    // A non-200 status offers a retry with the same listeners.
                    logAndShowErrorResponse(response, "agregar favorito") { llamar_favoritos(producto, listener_OK, listener_FAIL) }
                }
            }

            override fun onFailure(call: Call<com.selbezo.responses.Response?>, t: Throwable) {
                Toast.makeText(applicationContext, getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show()
                // A network failure passes an empty Response to listener_FAIL.
                listener_FAIL.finalizado(com.selbezo.responses.Response())
            }
        })
    }

    /**
     * Refreshes one row of the list fragment; a NullPointerException from a missing fragment is
     * ignored.
     */
    private fun actualizarItem(posicion: Int, mostrar_solo_favoritas: Boolean){

        try {
            val fm : FragmentManager = supportFragmentManager
            val fragment = fm.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 0))
            (fragment as FragmentOfertas).itemActualizado(posicion, mostrar_solo_favoritas)
        } catch (e : NullPointerException) {

        }
    }

    /**
     * Opens the product detail through mStartForResult, passing the origin flags, a price-type
     * flag taken from characteristic ids 1 and 2, and a list-origin code chosen by priority.
     */
    fun obtener_info_producto(producto_id: String, verificado: Boolean, destacado: Boolean, desdeMapa: Boolean, fromBanner: Boolean, fromFavoritos: Boolean, position: Int) {
        ocultar_bottom_sheets()
        val fromDeepLink = intent.getBooleanExtra("fromDeepLink", false)
        val idCampania = intent.getIntExtra("campaniaId", 0)
        val fromVerTiendaDetalle = intent.getBooleanExtra("fromVerTiendaDetalle", false)
        val fromSeguidos = intent.getBooleanExtra("fromSeguidos", false)

        val intent = Intent(this, ActivityTabsDetalle::class.java)
        intent.putExtra("id_producto_to_scroll", producto_id)
        intent.putExtra("verificado", verificado)
        intent.putExtra("fromVerTiendaDetalle", fromVerTiendaDetalle)
        intent.putExtra("fromSeguidos", fromSeguidos)
        intent.putExtra("position", position)

        val parametrosBusqueda = searchParams!!
        // Id 2 alone gives soloMinorista. Id 1 alone, or 1 with 2, gives soloMayorista. Neither id
        // gives no flag.
        if (parametrosBusqueda.caracteristicas_id.contains(2) && !parametrosBusqueda.caracteristicas_id.contains(1))
            intent.putExtra("soloMinorista", true)
        else if (parametrosBusqueda.caracteristicas_id.contains(1) && !parametrosBusqueda.caracteristicas_id.contains(2))
            intent.putExtra("soloMayorista", true)
        else if (parametrosBusqueda.caracteristicas_id.contains(1) && parametrosBusqueda.caracteristicas_id.contains(2))
            intent.putExtra("soloMayorista", true)

        // The first matching case wins, from map-featured down to banner. For example, desdeMapa
        // with destacado gives MAPA_DESTACADO even when fromFavoritos is set.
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

        // A cart origin overrides the choice above.
        if(this.intent.hasExtra("fromShoppingCart"))
            intent.putExtra("origenLista", OrigenLista.CARRITO_TIENDA_LOCAL.origenId)

        // A story origin overrides everything, and its Long id is narrowed to Int.
        if(this.intent.hasExtra("fromStory")) {
            val origenStoryId = this.intent.getLongExtra("origenStory", 0L)
            intent.putExtra("origenLista", origenStoryId.toInt())
        }

        mStartForResult.launch(intent)
    }

    /**
     * Sets the favorite flag from the detail result and refreshes the list row and the map. Both
     * loops walk the same shared list, so the second one finds the item the first has already set.
     */
    private fun refreshProductList(idProduct: String, favorite: Boolean) {
        // The id "0" and a not-yet-loaded list change nothing.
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
                return
            }
            for (espacio in responseGetEspacios!!.espacios) {
                if (espacio.publicacion != null && espacio.publicacion!!.codProducto == idProduct) {
                    espacio.publicacion!!.favorito = favorite
                    actualizarTabMapa()
                    break
                }
            }
        }
    }

    /**
     * Shows the error dialog or dismisses it; either way the progress dialog is hidden. Retry
     * reloads through getAllData, and Back finishes the activity.
     */
    fun toggleNoConnectionScreen(mostrar: Boolean, is_error: Boolean, message: String?) {
        hideProgressDialog()
        if(mostrar){
            // Without a message, the no-connection subtitle is shown.
            errorDialogFragment = Utils.showErrorDialog(supportFragmentManager, is_error, getString(R.string.error_title_default), message ?: getString(R.string.no_conn_error_msg_sub_title), false, object: ErrorDialogFragment.IErrorDialogCallback{
                override fun onRetry() {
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
                    // dismissAllowingStateLoss avoids an exception when this runs after the state
                    // has been saved.
                    errorDialogFragment!!.dismissAllowingStateLoss()
                }catch(e: Exception){
                    e.printStackTrace()
                }
                errorDialogFragment = null
            }
        }
    }

    /**
     * Dispatches the header, toolbar, search and cart buttons by view id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // The search bar opens only after all data has loaded, with an empty suggestions
            // adapter and the keyboard shown.
            R.id.searchButton -> {
                if(isDataNull()){
                    Toast.makeText(this, "Cargando datos, espere un momento...", Toast.LENGTH_SHORT).show()
                    return
                }
                hideHeader()
                val autocompleteTextView: AppCompatAutoCompleteTextView
                autocompleteTextView = if (searchList) {
                    findViewById(R.id.autocompleteTextViewList)
                } else {
                    findViewById(R.id.autocompleteTextView)
                }
                val autocompleteTextViewAdapter = AutoCompleteAdapterRedesign(ArrayList(), this)
                autocompleteTextView.setAdapter(autocompleteTextViewAdapter)
                findViewById<View>(R.id.containerSearchBar).visibility = View.VISIBLE

                //Show keyboard automatically
                autocompleteTextView.requestFocus()
                val imgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imgr.showSoftInput(autocompleteTextView, InputMethodManager.SHOW_IMPLICIT)
            }
            // The back arrows act like the Back key; the search bar's back arrow only closes the
            // list search.
            R.id.icon_atras, R.id.icon_atras_list, R.id.backSearchList -> {
                if(view.id == R.id.icon_atras || view.id == R.id.icon_atras_list) {
                    onBackPressed()
                }else{
                    showHeaderList()
                    closeSearchList(false)
                }
            }
            // The extended toolbar's search bar is closed and the header shown again.
            R.id.backSearch -> {
                closeSearch()
                showHeader()
            }
            R.id.layout_shopping_cart_menu, R.id.layout_shopping_cart_menu_list -> {
                startActivity(Intent(this, ActivityCarroRedesign::class.java))
            }
            // Each clear button hands off to its own toolbar.
            R.id.closeSearchList -> findViewById<ToolbarList>(R.id.toolbar_list).hideClose()
            R.id.closeSearch -> findViewById<ToolbarMainExtended>(R.id.toolbar_search).hideClose()
            // Opens the list search, hiding the list header's buttons.
            R.id.edit_searchButton_list, R.id.searchButtonList -> {
                hideHeaderList()
                showSearchComponentList()
            }
        }
    }

    /**
     * Opens the list search bar with a fresh empty adapter, the current search text and the cursor
     * at its end, then shows the keyboard.
     */
    private fun showSearchComponentList() {
        findViewById<View>(R.id.icon_atras_list).visibility = View.GONE
        findViewById<View>(R.id.containerSearchBarList).visibility = View.VISIBLE
        val autocompleteTextView = findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextViewList)
        adapter = AutoCompleteAdapterRedesign(ArrayList(), this@ActivityTabs)
        autocompleteTextView.setAdapter(adapter)

        autocompleteTextView.setSelection(autocompleteTextView.text.toString().length)

        // Show keyboard automatically
        autocompleteTextView.requestFocus()

        // The text is set after focus, and the selection is moved to its end again.
        autocompleteTextView.setText(searchParams!!.search)
        autocompleteTextView.setSelection(searchParams!!.search.length)
        val imgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imgr.showSoftInput(autocompleteTextView, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * With true, the whole list toolbar is hidden, as in store mode; with false it stays with its
     * back arrow. Either way the search bar closes and the keyboard is hidden.
     */
    private fun closeSearchList(totalHide: Boolean) {
        findViewById<View>(R.id.icon_atras_list).visibility = if(totalHide) View.GONE else View.VISIBLE
        findViewById<View>(R.id.toolbar_list).visibility = if(totalHide) View.GONE else View.VISIBLE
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

    /**
     * Restores only the search and cart buttons of the list toolbar.
     */
    private fun showHeaderList() {
        findViewById<View>(R.id.searchButtonList).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_shopping_cart_menu_list).visibility = View.VISIBLE
    }

    private fun hideHeaderList() {
        findViewById<View>(R.id.searchButtonList).visibility = View.GONE
        findViewById<View>(R.id.layout_shopping_cart_menu_list).visibility = View.GONE
    }

    /**
     * Restores back, search and cart; the favorite and contact buttons that hideHeader hides are
     * not shown again here.
     */
    private fun showHeader() {
        findViewById<View>(R.id.icon_atras).visibility = View.VISIBLE
        findViewById<View>(R.id.searchButton).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_shopping_cart_menu).visibility = View.VISIBLE
    }

    /**
     * Hides the header buttons while the search bar is open.
     */
    private fun hideHeader() {
        findViewById<View>(R.id.icon_atras).visibility = View.GONE
        findViewById<View>(R.id.searchButton).visibility = View.GONE
        findViewById<View>(R.id.favButton).visibility = View.GONE
        findViewById<View>(R.id.contactar_menu).visibility = View.GONE
        findViewById<View>(R.id.layout_shopping_cart_menu).visibility = View.GONE
    }

    /**
     * Switches to the map page and relabels the button. On the first open it asks for location
     * permission, or checks GPS settings when permission is already granted. The title becomes the
     * search text, if any.
     */
    fun openMap() {
        if (btnListMap != null) {
            btnListMap!!.setText(R.string.ver_listado)
            btnListMap!!.setIcon(ContextCompat.getDrawable(applicationContext, R.drawable.ic_list))
        }
        val params = getSearchParams()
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
        mViewPager!!.currentItem = 1
        val view = findViewById<TextView>(R.id.toolbar_title)
        if (view != null) {
            if (params!!.search.trim { it <= ' ' }.isNotEmpty()) {
                view.text = params.search.trim { it <= ' ' }.uppercase(Locale.getDefault())
            }
        }
    }

    /**
     * Switches to the list page and relabels the button. The title becomes the search text, or
     * with no text the category name, or the caller's name in favorites mode. An unknown category
     * shows the error dialog.
     */
    private fun showListFragment() {
        if (btnListMap != null) {
            btnListMap!!.setText(R.string.ver_mapa)
            btnListMap!!.setIcon(ContextCompat.getDrawable(applicationContext, R.drawable.ic_mapa))
        }
        val params = getSearchParams()
        mViewPager!!.currentItem = 0
        if (params!!.search.trim { it <= ' ' }.isEmpty()) {
            val rubro = AndroidUtils.getById(rubros, params.rubro_id)
            if (rubro != null) {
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
            findViewById<TextView>(R.id.toolbar_title).text = params.search.trim { it <= ' ' }
        }
    }

    /**
     * Builds a settings request from a default LocationRequest and asks the settings client to
     * check it.
     */
    private fun verificarGps() {
        val mLocationRequest = LocationRequest.create()
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest).build()
        LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest)
    }

    /**
     * True until the first page, the characteristics and the categories have all loaded; search
     * entry points refuse to run while it holds.
     */
    private fun isDataNull(): Boolean {
        return (responseGetEspacios == null || caracteristicasList == null || lista_productos_cargada == null
                || rubros == null)
    }

    /**
     * On a location reply, GPS is checked only when permission was granted. The map's own-location
     * layer is enabled in both cases, and its zoom runs after 200 ms. Request code 10000 lets the
     * offers grid open its pending link.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == TABS_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                verificarGps()
            }
            val mapFragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id, 1)) as FragmentMap
            mapFragment.enableSelfLocation()
            // The zoom is posted on the main looper with a 200 ms delay rather than run at once.
            Handler(Looper.getMainLooper()).postDelayed(200) {
                mapFragment.zoomMyLocation()
            }
        } else if (requestCode == 10000) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val grid = findViewById<RecyclerView>(R.id.grid_ofertas)
                    .adapter as AdapterEspacioComprador
                grid.abrirUrl(grid.anuncioParaLlamar)
            }
        }
    }

    /**
     * Fills the extended toolbar's input and puts the cursor at the end.
     */
    override fun copyToSearch(text: String) {
        findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView).setText(text)
        findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView).setSelection(text.length)
    }


    /**
     * The showcase queue used by showWizard; null until it runs.
     */
    fun getMQueue():FancyShowCaseQueue?{
        return mQueue
    }

    fun setMQueue(queue: FancyShowCaseQueue?){
        mQueue = queue
    }

    /**
     * Highlights the filters button with a one-off showcase keyed "Filtros". isQueueShowing stays
     * true until the queue completes.
     */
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
        isQueueShowing = true
        mQueue!!.setCompleteListener(object : OnCompleteListener{
            override fun onComplete() {
                this@ActivityTabs.isQueueShowing = false
            }
        })
        mQueue!!.add(views0).show()
    }

    /**
     * Explains the retail price filter in a one-button dialog.
     */
    fun abrirDialogCambiarFiltroMinorista(){
        Utils.showCustomDialog(supportFragmentManager, getString(R.string.title_cambiar_min),
            getString(R.string.fancy_filtro_minorista),
            getString(R.string.cerrar_cambio_min),
            null, R.drawable.dialog_lupa, true,
            AbrirDialogCambiarFiltroMinoristaCallback()
        )
    }

    /**
     * Arms the price-filter message that the next first-page response shows and then clears.
     */
    fun evaluateSnackBarFiltroMinorista(){
        aat_app.precio_minorista_message = true
    }

    /**
     * Shows the inline retail message with its change button, then hides it after 3000 ms.
     */
    private fun openSnackBarFiltroMinorista(){
        val layout = findViewById<View>(R.id.snackbar_personalizado)
        val txtView = layout.findViewById<TextView>(R.id.textCambiar)
        txtView?.let {
            txtView.text = getString(R.string.txt_cambiar_min)
        }
        layout.findViewById<View>(R.id.cambiar_app).setOnClickListener(
            OpenSnackBarFiltroMinoristaListener(layout, this))
        layout.visibility = View.VISIBLE
        layout.postDelayed({layout.visibility = View.GONE}, 3000)
    }

    /**
     * Wholesale version of the inline message, with the same 3000 ms timeout.
     */
    private fun openSnackBarFiltroMayorista(){
        val layout = findViewById<View>(R.id.snackbar_personalizado)
        val txtView = layout.findViewById<TextView>(R.id.textCambiar)
        txtView?.let {
            txtView.text = getString(R.string.txt_cambiar_may)
        }
        layout.findViewById<View>(R.id.cambiar_app).setOnClickListener(
            OpenSnackBarFiltroMayoristaListener(layout, this))
        layout.visibility = View.VISIBLE
        layout.postDelayed({layout.visibility = View.GONE}, 3000)
    }

    /**
     * Explains the wholesale filter in a one-button dialog.
     */
    fun abrirDialogInfoMayorista(){
        Utils.showCustomDialog(supportFragmentManager, getString(R.string.title_cambiar_may),
            getString(R.string.fancy_filtro_mayorista),
            getString(R.string.cerrar_cambio_min),
            null, R.drawable.dialog_lupa, true,
            AbrirDialogInfoMayoristaCallback()
        )
    }

    /**
     * After 200 ms, fades the map button in if the map fragment exists, its product sheet is
     * closed, the store isn't virtual, products have loaded and the button is hidden. The flag is
     * set before a running fade-out is cancelled, so that fade-out's end won't hide the button.
     */
    fun mostrarBntMapa() {
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                getMViewPager()?.let {
                    val mapFragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(it.id, 1)) as? FragmentMap
                    if (mapFragment != null && !mapFragment.isShowSheetProducts) {
                        if (responseGetEspacios?.local != null && responseGetEspacios!!.local!!.virtual) {
                            return
                        } else if (productsLoaded) {
                            if (btnListMap != null && btnListMap!!.visibility == View.GONE) {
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

    /**
     * Clears the flag and fades out a visible button, cancelling any fade-in first.
     */
    fun ocultarBntMapa() {
        showingButtonMap.set(false)
        if (btnListMap != null && btnListMap!!.visibility === View.VISIBLE) {
            showingButtonMap.set(false)
            animationShow!!.cancel()
            btnListMap!!.startAnimation(animationHide)
        }
    }

    /**
     * Lets mostrarBntMapa show the button from now on.
     */
    fun setProductsLoaded(){
        productsLoaded = true
    }

    /**
     * Removes the sticky event so it isn't delivered again, narrows the allowed categories to
     * those still in the loaded results, and clears the selected category when it is no longer
     * allowed. Allowed [A,B] with only B loaded gives [B], and a selected A is cleared.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageReceived(event: FavoriteDeleteEvent) {
        EventBus.getDefault().removeStickyEvent(FavoriteDeleteEvent::class.java)
        val filtro = getSearchParams()
        val cargados = lista_productos_cargada
        if (filtro != null && cargados != null && cargados.isNotEmpty()) {
            val rubrosVisibles = HashSet<String>()
            for (espacio in cargados) {
                val rubro = espacio.publicacion?.codRubro
                if (!rubro.isNullOrEmpty()) rubrosVisibles.add(rubro)
            }
            val permitidos = allowed
            if (permitidos != null && permitidos.isNotEmpty()) {
                allowed = ArrayList(allowed!!.filter { it in rubrosVisibles })
            } else if (rubrosVisibles.isNotEmpty()) {
                // With no allowed list yet, the visible categories become the list.
                allowed = ArrayList(rubrosVisibles)
            }
        }
        val rubroSeleccionado = getSearchParams()?.rubro_id
        if (!rubroSeleccionado.isNullOrEmpty() && !allowed.isNullOrEmpty() && getSearchParams()!!.rubro_id !in allowed!!) {
            getSearchParams()!!.rubro_id = ""
            calculateIconIsUsingRubros()
        }
    }

    /**
     * Crop results are handed to the extended toolbar's photo handler in lifecycleScope.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            val buscadorToolbarMain = findViewById<ToolbarMainExtended>(R.id.toolbar_search)
            lifecycleScope.launch {
                OnActivityResultPhotoAction(buscadorToolbarMain, resultCode, data).process()
            }
        }
    }

    /**
     * WhatsApp contact from the store header: several numbers open a picker, one number opens
     * directly, none shows a notice. The contact report is sent in every case while a store is
     * loaded.
     */
    fun contactarWhatsappFromHeader() {
        if (local != null) {
            val whatsappContacts = MedioContacto.findAllByMedioContactoTipo(local!!.medioDeContactoList, MedioContactoTipo.WHATSAPP)
            if (whatsappContacts.size > 1) {
                openDialogOnItemClick(findViewById<View>(R.id.header_local))
            } else if (whatsappContacts.size == 1) {
                contactarWhatsapp(whatsappContacts[0])
            } else {
                Toast.makeText(this, getString(R.string.open_whatsapp_no_contact), Toast.LENGTH_LONG).show()
            }
            val data = RequestContactoCompradorAVendedor().apply {
                idContactoMedio = 1
                codLocal = local!!.codLocal
                codProducto = null
                imei = Utils.getDeviceId(this@ActivityTabs)
                mensaje = ""
                // Inside apply, imei is the field set just above, so the key is the MD5 of the
                // device id joined to clave_servicios.
                clave = Utils.md5("$imei${getString(R.string.clave_servicios)}")
            }
            ApiUtils.getApiServiceVendedor().contactoCompradorAVendedor(
                AccessUtils.getAccessToken(),
                Utils.getTenant(),
                data
            ).enqueue(object : Callback<Void> {
                override fun onResponse(
                    call: Call<Void>,
                    response: Response<Void>
                ) {
                    // Only non-200 statuses are reported, with a retry of the whole header
                    // contact.
                    if (response.code() != 200) {
                        logAndShowErrorResponse(response, "enviar contacto") {
                            contactarWhatsappFromHeader()
                        }
                    }
                }

                override fun onFailure(
                    call: Call<Void>,
                    t: Throwable
                ) {
                    // A network failure hides the progress dialog and shows the no-connection
                    // toast.
                    hideProgressDialog()
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.sin_conexion),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            })
        }
    }
    
    /**
     * Rebuilds the store's WhatsApp list and opens the picker for it.
     */
    private fun openDialogOnItemClick(view: View) {
        val whatsappContacts = MedioContacto.findAllByMedioContactoTipo(local!!.medioDeContactoList, MedioContactoTipo.WHATSAPP)
        openDialogOnItemClick(whatsappContacts)
    }

    private fun openDialogOnItemClick(contactList: MutableList<MedioContacto>) {
        dialogWhatsappNumbers = DialogMultiWhatsappRedesign(contactList)
        dialogWhatsappNumbers!!.show(supportFragmentManager, null)
    }

    /**
     * Uses the header message text with the store's share link; needs local to be set.
     */
    fun contactarWhatsapp(medioContacto: MedioContacto) {
        intentAContactarWhatsapp(medioContacto, getString(R.string.contact_local_from_header, local!!.shareLink))
    }

    /**
     * With both WhatsApp apps installed, the stored choice picks one (1 regular, 2 business), or
     * else a dialog asks. With one app, that one opens; with neither, nothing happens.
     */
    fun intentAContactarWhatsapp(medioContacto: MedioContacto, link: String?) {
        if(Utils.whatsappInstalled(Utils.whatsappPackage, applicationContext) && Utils.whatsappInstalled(Utils.whatsappBusinessPackage, applicationContext)) {
            if(aat_app.whatsapp_selection == 1)
                abrirWhatsapp(false, link, medioContacto)
            else if(aat_app.whatsapp_selection == 2)
                abrirWhatsapp(true, link, medioContacto)
            else {
                currentMedioContacto = medioContacto
                val whatsappDialog = DialogWhatsapp()
                whatsappDialog.show(supportFragmentManager, null)
            }
        } else if(Utils.whatsappInstalled(Utils.whatsappPackage, applicationContext)) {
            abrirWhatsapp(false, link, medioContacto)
        } else if(Utils.whatsappInstalled(Utils.whatsappBusinessPackage, applicationContext)) {
            abrirWhatsapp(true, link, medioContacto)
        }
    }

    /**
     * Builds a WhatsApp send URL whose phone is the prefix followed by the trimmed number, and
     * whose text is the header message with the store's share link, URL-encoded.
     */
    private fun abrirWhatsapp(business: Boolean, link: String?, medioContacto: MedioContacto) {
        val prefijo = medioContacto.prefijo
        val celular = medioContacto.valor.trim { it <= ' ' }
        val url =
            "https://api.whatsapp.com/send?phone=+" + prefijo + celular + "&text=" + Uri.encode(getString(R.string.contact_local_from_header, local!!.shareLink))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Setting the package opens the chosen WhatsApp app directly instead of showing a chooser.
        if(!business) intent.setPackage(Utils.whatsappPackage)
        else intent.setPackage(Utils.whatsappBusinessPackage)
        startActivity(intent)
    }

    /**
     * Answers from DialogWhatsapp; they need currentMedioContacto, which intentAContactarWhatsapp
     * sets before showing the dialog.
     */
    override fun onWhatsapp() {
        abrirWhatsapp(false, "", currentMedioContacto!!)
    }

    override fun onWhatsappBusiness() {
        abrirWhatsapp(true, "", currentMedioContacto!!)
    }

    /**
     * Contacts the picked number, then closes the multi-number dialog.
     */
    override fun onContactSelected(medioContacto: MedioContacto) {
        contactarWhatsapp(medioContacto)
        dialogWhatsappNumbers!!.dismiss()
    }

    /**
     * Runs after the filters sheet has edited the params. It saves them, updates the filter icon
     * and buttons, arms the price message when id 2 is set without id 1 and no showcase is
     * running, then fetches page 1.
     */
    override fun onFilterSelected() {
        (filtrosContainer as ButtonTab).setActive(false)
        setParams(getSearchParams())
        calculateIconIsUsingFilter()
        ocultar_bottom_sheets()
        if(getSearchParams()!!.caracteristicas_id.contains(2)  && !getSearchParams()!!.caracteristicas_id.contains(1) && ! isQueueShowing) {
            evaluateSnackBarFiltroMinorista()
        }
        showLoading(getString(R.string.loading_publicaciones))
        obtenerOfertas(false)
    }

    /**
     * After sorting, the full getAllData chain runs, so the sort icon is refreshed too.
     */
    override fun onOndernamientoSelected() {
        (ordenarContainer as ButtonTab).setActive(false)
        setParams(getSearchParams())
        getAllData()
    }

    /**
     * A new category also reloads through getAllData.
     */
    override fun onRubroSelected() {
        (rubrosContainer as ButtonTab).setActive(false)
        setParams(getSearchParams())
        getAllData()
    }



    /**
     * Closing a sheet any other way only resets its button.
     */
    override fun onDismissFilter() {
        (filtrosContainer as ButtonTab).setActive(false)
    }

    override fun onDismissOrdenamiento() {
        (ordenarContainer as ButtonTab).setActive(false)
    }

    override fun onDismissRubros() {
        (rubrosContainer as ButtonTab).setActive(false)
    }

    /**
     * Resets all three sheet buttons to inactive.
     */
    fun clearTabs() {
        (rubrosContainer as ButtonTab).setActive(false)
        (ordenarContainer as ButtonTab).setActive(false)
        (filtrosContainer as ButtonTab).setActive(false)
    }

    /**
     * Map bottom-sheet favorite clicks go to the map fragment, which must exist.
     */
    override fun onFavorito(producto: Producto) {
        val fragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id,1)) as FragmentMap?
        fragment!!.onFavorito(producto)
    }

    /**
     * Brings the map button back and tells the map fragment that its sheet closed.
     */
    override fun onDismissMapa() {
        mostrarBntMapa()
        val fragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id,1)) as FragmentMap?
        fragment!!.onDismissMapa()
    }

    /**
     * Opens a new instance of this screen whose params contain only the store code.
     */
    fun goToCatalog(codLocal: String?) {
        val intent = Intent(this, ActivityTabs::class.java)
        val params = ParametrosBusqueda().apply {
            idLocal = codLocal
        }
        intent.putExtra(ParametrosBusqueda.getIntentExtraName(), params)
        AndroidUtils.goToLocal(intent, codLocal, null, true, null,null,null, null, null, null, null)
        startActivity(intent)
    }



    companion object {
		private const val ACTIVITY_PERFIL = 1
    }
}

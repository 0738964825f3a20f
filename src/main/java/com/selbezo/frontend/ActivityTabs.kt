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

class ActivityTabs : ActivityCustom(), View.OnClickListener, Searcher, ToolbarMain.CallbackImageSearch, DialogWhatsapp.IWhatsappCallback, DialogMultiWhatsappRedesign.IMultiWhatsappDialogCallback, FiltrosBottomSheetDialog.OnFilter, OrdenamientoBottomSheetDialog.OnOrdenamiento, RubrosBottomSheetDialog.OnRubros, MapBottomSheetDialog.OnMapa {

	//fragments
	private var mViewPager: ViewPager? = null

	//WHATSAPP POPUP
	private var popup: PopupWindow? = null
	private var currentMedioContacto: MedioContacto? = null

	//Fancyshowcase Queue obj
	private var mQueue: FancyShowCaseQueue? = null

	//ERROR handler
	private var errorDialogFragment: ErrorDialogFragment? = null
    @JvmField var responseGetEspacios: ResponseGetEspacios? = null
    @JvmField var lista_productos_cargada: ArrayList<Espacio>? = null

    //autocomplete
    private var adapter: AutoCompleteAdapterRedesign? = null

    private val TABS_REQUEST_CODE = 5000

	private var searchList = false
	private var productsLoaded = false
	private var lastSearch = ""
	private var direccion = ""

	private var dialogWhatsappNumbers: DialogMultiWhatsappRedesign? = null

	//rubros permitidos
	private var allowed: ArrayList<String>? = null

	@JvmField var isQueueShowing = false

	private var local: LocalComprador? = null
	private var parametrosBusqueda: ParametrosBusqueda? = null
	@JvmField internal var responseOrderResume: ResponseIntData? = null

	private var launcherCamera: ActivityResultLauncher<Intent>? = null
	private var launcherGallery: ActivityResultLauncher<Intent>? = null

	/**
	 * Handles the first page of results. A code-0 body replaces the loaded list and rebuilds the
	 * tabs. Any other HTTP status goes to logAndShowErrorResponse, whose retry calls
	 * obtenerOfertas(false).
	 */
	private val listener = object : Callback<ResponseProductsParent> {
		override fun onResponse(call: Call<ResponseProductsParent>, response: Response<ResponseProductsParent>) {
			Log.d("AA1T", "Primera pagina Listener")

			when (response.code()) {
				200 -> {
					val responseGetEspacios = response.body()
					var hasDireccion = false

					if (responseGetEspacios != null) {
						if (responseGetEspacios.code == 0) {
							val data = responseGetEspacios.getData()

							this@ActivityTabs.calculateIconIsUsinRubros()

							val fromDeepLink: Boolean = intent.getBooleanExtra("fromDeepLink", false)

							if(data.local != null && data.local.nombre != null) {
								val localNombre = data.local.nombre

								// The store name is written back into the intent, so later reads
								// of the intent see it.
								intent.putExtra("categoria_nombre", localNombre)
								this@ActivityTabs.local = data.local

                                if (this@ActivityTabs.local != null) {
                                    closeSearchList(true)
                                    initToolbar()
                                    showLocalHeader(local!!.codLocal,
                                        local!!.nombre,
                                        local!!.logo,
                                        data.espacios.isNotEmpty() && data.espacios[0].publicacion.tieneHistorias,
                                        data.cantSeguidores,
                                        local!!.direccion,
                                        data.localSeguido)
                                }

								setToolbarTitle(localNombre)

								//con nombre de local, fijar el local de la busqueda
								if (!localNombre.isNullOrEmpty() && data.espacios != null && data.espacios.isNotEmpty()) {
									// When the response names a store, the search is pinned to the
									// store of the first result. Every later page and filter
									// request then stays within that store.
									getSearchParams()!!.idLocal = data.espacios[0].publicacion.codLocal
									setParams(getSearchParams())
								}

								if (data.espacios != null && data.espacios.isNotEmpty() && data.espacios[0].publicacion.direccion.isNotEmpty()) {
									direccion = data.espacios[0].publicacion.direccion
									hasDireccion = true
								}
							}
							else {
								// Without a store in the response, the store header and the
								// fromVerTiendaDetalle flag are cleared.
								intent.putExtra("fromVerTiendaDetalle", false)
								hideLocalHeader()

								val searchParams = getSearchParams();
								val keywords = searchParams!!.search;
								val search_term_trim = searchParams.search.trim();
								// A search of only whitespace counts as empty. The title then
								// comes from the selected rubro, and an unknown rubro id shows the
								// error screen instead.
								if (search_term_trim.isEmpty()) {
									val rubroActual = AndroidUtils.getById(rubros, searchParams.rubro_id);

									if (rubroActual == null)
										toggleNoConnectionScreen(true, true, null);
									else {
										// The full name is preferred, and the short name is used
										// when it is null.
										val rubroText = if (rubroActual.nombreCompleto != null) rubroActual.nombreCompleto else rubroActual.nombre;
										setToolbarTitle(rubroText!!.uppercase(Locale.getDefault()));
									}
								} else
									setToolbarTitle(keywords);
							}

							val rubroActual: Rubro?
							rubroActual = AndroidUtils.getById(rubros, getSearchParams()!!.rubro_id)
							//Añade el registro
							AnalyticsService.listadoDeOfertas(this@ActivityTabs,
								fromDeepLink,
								if (data.local == null) null else data.local.nombre,
								if (rubroActual == null) "" else rubroActual.nombre,
								getSearchParams()!!.rubro_id,
								intent.getIntExtra("campaniaId", 0))


							toggleNoConnectionScreen(false, false, null)
							// These must be set before inicializarTabs so the tabs are built from
							// the new data. lista_productos_cargada is the same list object as
							// responseGetEspacios.espacios, so pages appended later show up in
							// both.
							this@ActivityTabs.responseGetEspacios = data
							this@ActivityTabs.lista_productos_cargada = this@ActivityTabs.responseGetEspacios!!.espacios

							inicializarTabs()

							// The list fragment is looked up by the pager tag for position 0, only
							// after the tabs exist. If it is not there yet, the header step is
							// skipped.
							val lista_productos_cargadaFragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(getMViewPager()!!.id, 0)) as FragmentOfertas?

							lista_productos_cargadaFragment?.hideLocalInfo(hasDireccion)
							setProductsLoaded()

							if (data.espacios != null && data.espacios.isNotEmpty())
								mostrarBntMapa()
							else ocultarBntMapa()

							//mensaje de precios segun las caracteristicas filtradas, una sola vez
							if (aat_app.precio_minorista_message
								&& getSearchParams()!!.caracteristicas_id.contains(2)
								&& !getSearchParams()!!.caracteristicas_id.contains(1)) {
								if (data.mayorista) {
									openSnackBarFiltroMayorista()
								} else openSnackBarFiltroMinorista()
							}

							aat_app.precio_minorista_message = false
						}
						else
							toggleNoConnectionScreen(true, true, this@ActivityTabs.responseGetEspacios!!.getMessage())
					}
					else toggleNoConnectionScreen(true, true, null)
				}
				else -> {
					logAndShowErrorResponse(response, "cargar ofertas") {
						obtenerOfertas(false)
					}
				}
			}
		}

		// A timeout shows the generic error text. A refused connection and other failures call the
		// screen with different second arguments.
		override fun onFailure(call: Call<ResponseProductsParent>, t: Throwable) {
			if (t is SocketTimeoutException) {
				toggleNoConnectionScreen(true, true, Utils.getErrorGenerico(this@ActivityTabs))
			}
			else if (t is ConnectException) toggleNoConnectionScreen(true, false, null)
			else toggleNoConnectionScreen(true, true, null)
		}
	}
	/**
	 * Handles later pages. Results are appended to the list that is already loaded rather than
	 * replacing it.
	 */
	private val masRegistrosListener = object : Callback<ResponseProductsParent> {
		override fun onResponse(call: Call<ResponseProductsParent>, response: Response<ResponseProductsParent>) {
			Log.d("AA1T", "masRegistrosListener")

			val responseGetEspacios = response.body()

			val fragmentAEliminar = this@ActivityTabs.supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(getMViewPager()!!.id, 0)) as FragmentOfertas?

			if (fragmentAEliminar != null) {
				if (responseGetEspacios != null && responseGetEspacios.code == 0) {
					val data = responseGetEspacios.getData()

					val tamanio_nuevo = data.espacios.size
					val tamanio_actual = this@ActivityTabs.responseGetEspacios!!.espacios.size

					val msg = String.format("Añadiendo %s items a %s ya existentes. Pagina %s", tamanio_nuevo, tamanio_actual, data.page)
					Log.d("DEBUG_APPEND", msg)

					//agregar a la lista existente los espacios obtenidos
					this@ActivityTabs.responseGetEspacios!!.page = data.page
					this@ActivityTabs.responseGetEspacios!!.hayMasPaginas = data.hayMasPaginas
					// This mutates the shared list, so lista_productos_cargada grows too.
					this@ActivityTabs.responseGetEspacios!!.espacios.addAll(data.espacios)

					toggleNoConnectionScreen(false, false, null)

					//avisar al fragment que muestre la siguiente pagina
					fragmentAEliminar.siguientePagina(this@ActivityTabs)

					actualizarTabMapa()
				}

				// The busy flag is reset even when the body is null or the code is not 0, so the
				// fragment can ask again. In those cases the list stays unchanged.
				fragmentAEliminar.consultandoPorNuevasOfertas = false
			}
		}

		override fun onFailure(call: Call<ResponseProductsParent>, t: Throwable) {
			val fragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(getMViewPager()!!.id, 0)) as FragmentOfertas
			fragment.consultandoPorNuevasOfertas = false
		}
	}

	private var animationShow: Animation? = null
    private var animationHide: Animation? = null
    /**
     * Durations are in milliseconds.
     */
    private val animationShowTime: Long = 300
    private val animationHideTime: Long = 1000

    private val showingButtonMap = AtomicBoolean(true)
	private var filtrosContainer: View? = null
	private var ordenarContainer: View? = null
	private var rubrosContainer: View? = null

	private var btnListMap: MaterialButton? = null
	private var rubros: List<Rubro>? = null
    private var caracteristicasList: List<CaracteristicaLocal>? = null
    private var tenantOptions: List<Pair<String, String>> = emptyList()
    /**
     * A LinkedHashSet keeps tenants in the order they were selected, with no duplicates.
     */
    private var tenantsSelected: LinkedHashSet<String> = LinkedHashSet()
    private var tenantsIncludeTodos: Boolean = false
    private var tenantsTodosSelected: Boolean = false

    private var askedPermissions = false

    private var shimmerLoading: ShimmerFrameLayout? = null

	private val sheet_listener = View.OnClickListener { v ->
		when (v.id) {
			R.id.filtros_container -> {
				// Both the filter and ordering sheets can only be open one at a time. A second tap
				// on the same tab closes its sheet and returns without reopening it.
				clearTabs()

				//si el otro bottomsheet para ordenamiento esta abierto, cerrarlo
				val otro_bottomsheet = supportFragmentManager.findFragmentByTag("BottomSheetOrdenamiento")
				if (otro_bottomsheet != null && otro_bottomsheet.isVisible) (otro_bottomsheet as BottomSheetDialogFragment).dismiss()

				val bottomsheet = supportFragmentManager.findFragmentByTag("BottomSheetFiltros")

				//si esta abierto, cerrarlo y colocarlo en estado desactivado
				if (bottomsheet != null && bottomsheet.isVisible) {
					(bottomsheet as BottomSheetDialogFragment).dismiss()
					(filtrosContainer as ButtonTab?)!!.setActive(false)
					return@OnClickListener
				}

				//si no esta abierto para filtros, abrirlo
				//y colocarlo en estado activado
				(filtrosContainer as ButtonTab?)!!.setActive(true)
				// caracteristicasList must already be loaded when this tab is tapped; the non-null
				// assertion throws otherwise.
				FiltrosBottomSheetDialog(getSearchParams()!!, caracteristicasList!!).show(supportFragmentManager, "BottomSheetFiltros")
			}
			R.id.ordenar_container -> {
				clearTabs()

				//si el otro bottomsheet para filtros esta abierto, cerrarlo
				val otro_bottomsheetFiltros = supportFragmentManager.findFragmentByTag("BottomSheetFiltros")
				if (otro_bottomsheetFiltros != null && otro_bottomsheetFiltros.isVisible) (otro_bottomsheetFiltros as BottomSheetDialogFragment).dismiss()

				val bottomsheetOrdenamiento = supportFragmentManager.findFragmentByTag("BottomSheetOrdenamiento")

				//si esta abierto, cerrarlo y colocarlo en estado desactivado
				if (bottomsheetOrdenamiento != null && bottomsheetOrdenamiento.isVisible) {
					(bottomsheetOrdenamiento as BottomSheetDialogFragment).dismiss()
					(ordenarContainer as ButtonTab?)!!.setActive(false)
					return@OnClickListener
				}

				//si no esta abierto para ordenamiento, abrirlo
				//y colocarlo en estado activado
				(ordenarContainer as ButtonTab?)!!.setActive(true)
				OrdenamientoBottomSheetDialog.newInstance(getSearchParams()!!, caracteristicasList!!).show(supportFragmentManager, "BottomSheetOrdenamiento")
			}
			// Unlike the other two, this tab never toggles. It always opens the rubros sheet.
			R.id.rubros_container -> {
				//colocar los botones de filtros y ordenar en no activado
				(filtrosContainer as ButtonTab?)!!.setActive(false)
				(ordenarContainer as ButtonTab?)!!.setActive(false)
				//y al de rubros en activado
				(rubrosContainer as ButtonTab?)!!.setActive(true)

				val params = getSearchParams()

				val cod_local = params!!.idLocal
				val temp_cod_local = !cod_local.isNullOrEmpty()
				val locales_tiene = params.mostrar_solo_favoritas

				// Allowed rubros are recalculated only when searching inside a store or only
				// favorites. Otherwise the current list is passed through unchanged.
				if (temp_cod_local || locales_tiene) {
					if (lista_productos_cargada != null && lista_productos_cargada!!.isNotEmpty()) {
						//sacar unicamente los rubros de la búsqueda actual
						val rubros_busqueda_actual: MutableSet<String> = HashSet()
						for (espacio in lista_productos_cargada!!) {
							val temp_rubro = espacio.publicacion?.codRubro
							if (temp_rubro.isNullOrEmpty()) continue
							rubros_busqueda_actual.add(temp_rubro!!)
						}

						var sobreescribir_allowed = false

						if (temp_cod_local) {
							//hay un local seleccionado: si no hay rubros permitidos, o el local de la lista cargada es diferente,
							//colocarle los rubros de la busqueda en el allowed
							if (getAllowed() == null || getAllowed()!!.isEmpty() || lista_productos_cargada!![0].publicacion.codLocal != params.idLocal) {
								sobreescribir_allowed = true
							}
						}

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
							setAllowed(ArrayList(keep_rubros))
						}
						if (sobreescribir_allowed) {
							// If the current results have no rubros, allowed is left as it was.
							if (rubros_busqueda_actual.isNotEmpty()) setAllowed(ArrayList(rubros_busqueda_actual))
						}
					}
				}

                RubrosBottomSheetDialog.newInstance(params, getAllowed()).show(supportFragmentManager, "BottomSheetRubros")
            }
		}
	}

    private var whatsappClickListner: View.OnClickListener? = object : View.OnClickListener {
		override fun onClick(v: View) {
			//contactar por whatsapp
			val medioContacto = v.tag as MedioContacto
			contactarWhatsapp(medioContacto)

			// The popup is dismissed after the contact is started.
			getPopup()!!.dismiss()
		}
	}

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity is started.
     */
    private var mStartForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		if (result.resultCode == RESULT_OK) {
			val data = result.data
			val productId = data?.getStringExtra("idProduct")
			// A missing favorite extra reads as false. Without a product id, nothing is refreshed.
			val favorite = data?.getBooleanExtra("favorite", false) ?: false

			productId?.let { refreshProductList(it, favorite) }
		}
	}

	//actualiza el favorito del producto cuando cambia en otra pantalla
	private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent) {
			if (intent.action == "FAVORITE_UPDATED") {
				val productoId = intent.getStringExtra("productoId")
				// Id "0" is ignored. The flag is toggled rather than read from the broadcast, and
				// only the first matching product changes. i is its index in the loaded list.
				if (productoId != "0" && lista_productos_cargada != null) {
					var i = 0
					for (espacio in lista_productos_cargada!!) {
						if (espacio.publicacion != null && espacio.publicacion.codProducto.equals(productoId, ignoreCase = true)) {
							espacio.publicacion.favorito = !espacio.publicacion.favorito
							actualizarTabListado(i)
							actualizarTabMapa()
							return
						}
						i++
					}
				}
			}
		}
	}

    private var tenantsRow: View? = null
    private var tenantsChipGroup: ChipGroup? = null

    companion object {
		private const val ACTIVITY_PERFIL = 1
    }
}

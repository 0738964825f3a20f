/*
 * Shows the shops the buyer follows, loaded from a web service and sorted so shops that have
 * products come first, and lets the user open a shop, open a product or unfollow a shop. onResume
 * fetches the list through getLocales only while localesSeguidos is still null; otherwise it
 * redraws from that cached list. Each successful load stores and sorts the data, then
 * fillDataRedesing builds the adapter with the three click listeners and starts the coach-mark
 * queue. The toolbar drives text filtering on that adapter and an image search that offers
 * categories in a dialog. mIsQueueShowing and mQueue are shared with onBackPressed, so Back
 * dismisses the coach marks before doing anything else.
 */
package com.selbezo.frontend.seguirlocal

import android.content.Intent
import android.graphics.Outline
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selbezo.R
import com.selbezo.databinding.ActivityLocalesSeguidosRedesingBinding
import com.selbezo.entities.LocalHeader
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.entities.Rubro
import com.selbezo.enums.Ordenamiento
import com.selbezo.enums.OrigenLista
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.ActivityTabs
import com.selbezo.frontend.ActivityTabsDetalle
import com.selbezo.frontend.DialogRubrosRedesign
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.interfaces.DialogOptionListener
import com.selbezo.responses.LocalSeguido
import com.selbezo.responses.Producto
import com.selbezo.responses.ResponseGetLocalesSeguidos
import com.selbezo.responses.ResponseSeguirLocal
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.toobar.ToolbarMainExtended
import com.selbezo.ws.ApiUtils
import com.theartofdev.edmodo.cropper.CropImage
import kotlinx.coroutines.launch
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.OnCompleteListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityLocalesSeguidosRedesing : ActivityCustom() {
    private lateinit var binding: ActivityLocalesSeguidosRedesingBinding

    private lateinit var toolbarBar: ToolbarMainExtended
    val profile = UserComprador.getInstance().profile

    /**
     * Null means no list has been stored yet, and onResume fetches again while it stays null. An
     * empty list after a load shows the no-data layout instead.
     */
    private var localesSeguidos: List<LocalSeguido>? = null
    /**
     * Set in showWizardRedesing and cleared by the queue's complete listener or by Back, which
     * uses it to cancel the queue rather than leave the screen.
     */
    private var mIsQueueShowing = false
    private var mQueue: FancyShowCaseQueue? = null

    /**
     * Registered as a field initializer so it happens before the activity starts. The result runs
     * in lifecycleScope, which is cancelled when the activity is destroyed, and code 2 tells the
     * toolbar this photo came from the camera.
     */
    var launcherCamera: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        lifecycleScope.launch { // coroutine
            toolbarBar.managePhotoResult(2, result.resultCode, result.data)
        }
    }

    /**
     * Same as the camera launcher, but code 3 marks the result as coming from the gallery.
     */
    var launcherGallery: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        lifecycleScope.launch { // coroutine
            toolbarBar.managePhotoResult(3, result.resultCode, result.data)
        }
    }

    /**
     * Puts shops with an empty productos list after shops that have products and returns 0 for
     * ties. Because sortedWith is stable, each group keeps its server order, for example
     * [A(empty), B(2 products), C(empty)] becomes [B, A, C].
     */
    private val comparator = Comparator { l1: LocalSeguido, l2: LocalSeguido ->
        val producto1: Boolean = l1.productos.isEmpty()
        val producto2: Boolean = l2.productos.isEmpty()

        if (producto1 && !producto2)
            return@Comparator 1;

        if (producto2 && !producto1)
            return@Comparator -1;

        return@Comparator 0;
    }

    /**
     * Opens ActivityTabs filtered to the clicked shop's code and sorted newest first. The intent
     * is passed to AndroidUtils.goToLocal together with the shop name before it is started.
     */
    private val localClickListener = Consumer<LocalHeader> {
        val busqueda = ParametrosBusqueda().apply {
            this.idLocal = it.codLocal
            ordenamiendo_id = Ordenamiento.ORD_MAS_NUEVO.id
        }

        val intent = Intent(this, ActivityTabs::class.java)
        intent.putExtra(ParametrosBusqueda.getIntentExtraName(), busqueda)

        AndroidUtils.goToLocal(intent, null, it.nombre, true, null, null, true, null, null)
        startActivity(intent)
    }

    /**
     * Opens the product detail screen and passes the product id to scroll to, plus flags that
     * record the followed-shops list as the origin.
     */
    private val productoClickListener = Consumer<Producto> { producto ->
        val intent = Intent(this, ActivityTabsDetalle::class.java)
        intent.putExtra("id_producto_to_scroll", producto.id)
        intent.putExtra("fromSeguidos", true)
        intent.putExtra("origenLista", OrigenLista.SEGUIDOS_PRODUCTO.origenId)

        // Reads the profile at click time. When there is no profile, no soloMinorista flag is
        // added.
        val profile = UserComprador.getInstance().profile

        if (profile != null) {
            val respuestasCliente = profile.respuestas
            val respuestasIds = ArrayList<Int>()

            // Keeps only the answer ids given to question 1.
            for (respuesta in respuestasCliente) {
                if (respuesta.idPregunta == 1)
                    respuestasIds.add(respuesta.idRespuesta)
            }

            // The flag is set only when exactly one answer to question 1 exists and its id is 2.
            // For example, answers [2] set it, while [2, 3] or [] do not.
            if (respuestasIds.size == 1 && respuestasIds[0] == 2)
                intent.putExtra("soloMinorista", true)
        }

        startActivity(intent)
    }

    /**
     * Receives the shop id to unfollow. Any HTTP response, successful or not, reloads the list, so
     * the screen shows whatever the server now returns. A connection failure shows the generic
     * error, whose action also reloads.
     */
    private val eliminarClickListener = Consumer<String> {
        val apiService = ApiUtils.getApiService()
        apiService.unfollowLocal(
            AccessUtils.accessToken,
            Utils.getTenant(),
            it,
            Utils.getDeviceId(this)
        )
            .enqueue(object : Callback<ResponseSeguirLocal> {
                override fun onResponse(
                    call: Call<ResponseSeguirLocal>,
                    response: Response<ResponseSeguirLocal>
                ) {
                    getLocales()
                }

                override fun onFailure(call: Call<ResponseSeguirLocal>, t: Throwable) {
                    //Si fallo la conexion con el servicio web
                    showErrorGenerico {
                        getLocales()
                    }
                }

            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = LayoutInflater.from(this)
        setContentView(factory.inflate(R.layout.activity_locales_seguidos_redesing, null))

        binding = ActivityLocalesSeguidosRedesingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // toolbarBar is lateinit and must be assigned here, before the launchers, onResume or Back
        // touch it.
        toolbarBar = binding.toolbarSearch
        toolbarBar.setTitle(getString(R.string.locales_seguidos_redesing))

        toolbarBar.setCallback(object : ToolbarMainExtended.CallbackToolbarExtended {
            // Both search and autocomplete ignore the text they receive and filter with the
            // toolbar's current textToSearch.
            override fun searchResults(toSearch: String) {
                filterResultsRedesing()
            }

            override fun autocompleteResults(toSearch: String) {
                filterResultsRedesing()
            }

            override fun closeSearch() {
            }

            override fun onBack() {
                this@ActivityLocalesSeguidosRedesing.onBackPressed()
            }
        })

        toolbarBar.setCallbackImageSearch(object : ToolbarMainExtended.CallbackImageSearch {
            override fun openGallery(intent: Intent) {
                launcherGallery.launch(intent)
            }

            override fun openCamera(intent: Intent) {
                launcherCamera.launch(intent)
            }

            // This callback is a suspend function so it can await the image-based category lookup
            // in getSuggestionRubros.
            override suspend fun onImageSearch(imageUri: Uri) {
                getSuggestionRubros(imageUri)
            }
        })
    }

    /**
     * Takes the configured category list, which must not be null or the !! throws, and asks
     * AndroidUtils.searchRubrosImage for the categories matching the image. The dialog gets a copy
     * of the full list plus those matches. Picking a category logs a search with an empty term and
     * opens ActivityTabs with the image URI and the category id.
     */
    private suspend fun getSuggestionRubros(uri: Uri) {
        val configuracion = Utils.getConfiguracion(this)
        val rubrosArrayList = configuracion.rubroList

        val rubrosEncontrados = AndroidUtils.searchRubrosImage(this, uri, rubrosArrayList!!)
        val arrayList = ArrayList(rubrosArrayList)

        val dialogFragment = DialogRubrosRedesign(
            object : DialogOptionListener {
                override fun objeto_seleccionado(objeto: Any?) {
                    val rubro = objeto as Rubro

                    AnalyticsService.searchComprador(this@ActivityLocalesSeguidosRedesing, "")

                    val busqueda: ParametrosBusqueda = ParametrosBusqueda()
                    busqueda.imageUri = uri.toString()
                    busqueda.rubro_id = rubro.codRubro

                    val intent2 = Intent(this@ActivityLocalesSeguidosRedesing, ActivityTabs::class.java)
                    intent2.putExtra(ParametrosBusqueda.getIntentExtraName(), busqueda)

                    startActivity(intent2)

                }
            }, arrayList, null, "", rubrosEncontrados
        )

        dialogFragment.show(supportFragmentManager, null)

    }


    /**
     * The crop result still arrives through this legacy callback. It is forwarded with the
     * CropImage request code so the toolbar can tell it apart from camera (2) and gallery (3)
     * results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            lifecycleScope.launch { // coroutine
                toolbarBar.managePhotoResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, resultCode, data)
            }
        }
    }

    /**
     * After a load has stored a list, later resumes redraw from it without a network call. A
     * failed load, or a response with a null body, leaves the list null, so the next resume tries
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (localesSeguidos == null)
            getLocales()
        else fillDataRedesing()
    }


    /**
     * Back is handled in this order: an open coach-mark queue is cancelled first; then, if a view
     * has focus and search is visible, the keyboard is hidden and search is closed; in every other
     * case the default Back runs.
     */
    override fun onBackPressed() {
        if (mIsQueueShowing) {
            mIsQueueShowing = false
            mQueue?.cancel(true)
        }

        else if (this.currentFocus != null) {
            if ((toolbarBar).isSearchVisible) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager;
                imm.hideSoftInputFromWindow(this.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                toolbarBar.closeSearch()
                return
            } else super.onBackPressed()
        }else super.onBackPressed()
    }


    /**
     * A null or empty list shows the no-data layout. Otherwise each call builds a new adapter from
     * the whole sorted list and its three listeners.
     */
    private fun fillDataRedesing() {
        if (localesSeguidos.isNullOrEmpty()) {
            binding.layoutNoData.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        } else {
            binding.layoutNoData.visibility = View.GONE
            binding.rv.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(this@ActivityLocalesSeguidosRedesing, LinearLayoutManager.VERTICAL, false)
                adapter = LocalesSeguidosRedesingAdapter(
                    this@ActivityLocalesSeguidosRedesing,
                    localesSeguidos!!,
                    localClickListener,
                    productoClickListener,
                    eliminarClickListener
                )
                // The outline is made taller than the view by the radius, so only the top corners
                // look rounded. With a height of 1000, the rect runs from 0 to 1075, and the
                // rounded bottom corners fall below the visible area.
                val curveRadius = 75.0f
                binding.rv.outlineProvider = object : ViewOutlineProvider() {

                    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                    override fun getOutline(view: View?, outline: Outline?) {
                        outline?.setRoundRect(0,
                            0,
                            view!!.width,
                            (view.height + curveRadius).toInt(),
                            curveRadius
                        )
                    }
                }
                // Without this, children would not be clipped to the rounded outline.
                binding.rv.clipToOutline = true
            }

            // Runs on every fill that has data, but showOnce in showWizardRedesing limits it to
            // one display for its key.
            showWizardRedesing()
        }
    }

    /**
     * Shows a progress dialog and requests the followed shops with the token, tenant, old key and
     * device id. Every outcome hides the dialog again.
     */
    fun getLocales() {
        showProgressDialog(getString(R.string.cargando))
        val apiService = ApiUtils.getApiService()
        apiService.getLocalesSeguidos(
            AccessUtils.accessToken,
            Utils.getTenant(),
            Utils.getOldClave(this), Utils.getDeviceId(this)
        )
            .enqueue(object : Callback<ResponseGetLocalesSeguidos> {
                override fun onResponse(
                    call: Call<ResponseGetLocalesSeguidos>,
                    response: Response<ResponseGetLocalesSeguidos>
                ) {
                    hideProgressDialog()
                    //Si tuvo exito de el llamado al web service y hubo exito en el requerimiento
                    if (response.isSuccessful) {
                        val getLocales = response.body()
                        // A successful response with a null body leaves the list null, which
                        // fillDataRedesing shows as no data.
                        localesSeguidos = getLocales?.data

                        // Sorting once here means both fresh loads and cached redraws in onResume
                        // use the products-first order.
                        localesSeguidos = localesSeguidos?.sortedWith(comparator)
                        fillDataRedesing()
                    } else
                        showErrorGenerico {
                            getLocales()
                        }
                }

                override fun onFailure(call: Call<ResponseGetLocalesSeguidos>, t: Throwable) {
                    hideProgressDialog()
                    //Si fallo la conexion con el servicio web
                    showErrorGenerico {
                        getLocales()
                    }
                }
            })
    }

    /**
     * Does nothing until a load has created the adapter, so search text typed earlier is not
     * applied then.
     */
    private fun filterResultsRedesing() {
        if (binding.rv.adapter != null) {
            (binding.rv.adapter as LocalesSeguidosRedesingAdapter).getFilter().filter(toolbarBar.textToSearch)
        }
    }


    /**
     * Builds a single coach view that focuses on the toolbar and uses a custom layout with the
     * screen's help text. Its skip button is hidden, so the view is closed through the queue or
     * with Back.
     */
    private fun showWizardRedesing() {
        mQueue = FancyShowCaseQueue()
        mIsQueueShowing = true

        val view = FancyShowCaseView.Builder(this)
            .fitSystemWindows(true)
            .focusOn(toolbarBar)
            .showOnce("Seguidos-Pantalla")
            .customView(R.layout.layout_fancy_view_centered, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    val textView = view.findViewById<TextView>(R.id.fancyViewText)
                    textView.text = getString(R.string.coach_comprador_seguidos_pantalla)
                    val textView2 = view.findViewById<TextView>(R.id.fancyViewHelp)
                    textView2.visibility = View.VISIBLE

                    view.findViewById<View>(R.id.saltarFancyView).setVisibility(View.GONE)
                }
            })
            .build()

        // Clears the flag once the queue finishes, so Back goes back to its normal handling.
        mQueue!!.setCompleteListener(object : OnCompleteListener {
            override fun onComplete() {
                mIsQueueShowing = false
            }
        })

        mQueue!!.add(view)
        mQueue!!.show()
    }

}

package com.selbezo.frontend

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListAdapter
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.selbezo.R
import com.selbezo.entities.GrupoAutoCompletado
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.entities.Rubro
import com.selbezo.frontend.adapters.AutoCompleteAdapterRedesign
import com.selbezo.frontend.whatsapp.DialogMultiWhatsappRedesign
import com.selbezo.frontend.whatsapp.DialogWhatsapp
import com.selbezo.interfaces.DialogOptionListener
import com.selbezo.interfaces.Searcher
import com.selbezo.requests.RequestAutocomplete
import com.selbezo.responses.ResponseAutoComplete
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.MyAutoCompleteTextView
import com.selbezo.utils.Utils
import com.selbezo.widgets.filters.FiltrosBottomSheetDialog
import com.selbezo.widgets.filters.OrdenamientoBottomSheetDialog
import com.selbezo.widgets.filters.RubrosBottomSheetDialog
import com.selbezo.widgets.map.MapBottomSheetDialog
import com.selbezo.widgets.toobar.ToolbarMain
import com.selbezo.widgets.toobar.ToolbarMainExtended
import com.selbezo.ws.ApiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class ActivityTabs : ActivityCustom(), View.OnClickListener, Searcher, ToolbarMain.CallbackImageSearch,
    DialogWhatsapp.IWhatsappCallback, DialogMultiWhatsappRedesign.IMultiWhatsappDialogCallback,
    FiltrosBottomSheetDialog.OnFilter, OrdenamientoBottomSheetDialog.OnOrdenamiento,
    RubrosBottomSheetDialog.OnRubros, MapBottomSheetDialog.OnMapa {

    private var adapter: AutoCompleteAdapterRedesign? = null
    private var launcherCamera: ActivityResultLauncher<Intent>? = null
    private var launcherGallery: ActivityResultLauncher<Intent>? = null
    private var rubros: List<Rubro>? = null
    private var searchList: Boolean = false

    private fun initToolbar() {
        val toolbar = findViewById<ToolbarMainExtended>(R.id.toolbar_search)
        toolbar.visibility = View.VISIBLE
        toolbar.setCallbackImageSearch(object : ToolbarMainExtended.CallbackImageSearch {
            override fun openCamera(intent: Intent) {
                // The launchers must be registered before the toolbar can ask to open the camera
                // or gallery.
                launcherCamera!!.launch(intent)
            }

            override fun openGallery(intent: Intent) {
                launcherGallery!!.launch(intent)
            }

            override suspend fun onImageSearch(uri: Uri) {
                getSuggestionRubros(uri)
            }
        })

        toolbar.setCallback(object : ToolbarMainExtended.CallbackToolbarExtended {
            override fun searchResults(toSearch: String) {
                // This trim drops spaces and control characters at both ends, the same as
                // String.trim().
                val idLocal = checkLocalName(toSearch.trim { it <= ' ' })
                // If the typed text exactly matches a suggested shop, the user is asked whether to
                // open that shop. Otherwise a plain text search runs.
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

            override fun closeSearch() {
            }
        })
        toolbar.shoppingEnabled = true


        findViewById<View>(R.id.backSearch).setOnClickListener(this)
    }

    private suspend fun getSuggestionRubros(uriFinal: Uri) {
        showLoading(getString(R.string.loading_publicaciones))
        // The full rubro list must already be loaded. A null list makes this call throw.
        val rubros = AndroidUtils.searchRubrosImage(this, uriFinal, rubros!!)

        // The dialog gets a copy of the full rubro list plus the rubros suggested for the image.
        DialogRubrosRedesign(object : DialogOptionListener {
            override fun objeto_seleccionado(objeto: Any?) {
                val rubro = objeto as Rubro
                AnalyticsService.searchComprador(this@ActivityTabs, "")

                // An image search has no text. The parameters carry only the image URI and the
                // chosen rubro.
                val params = ParametrosBusqueda()
                params.imageUri = uriFinal.toString()
                params.rubro_id = rubro.codRubro

                setParams(params)
                searchFromSearch(false, "", "")
                showHeader()
            }
        }, ArrayList<Rubro>(this.rubros), null, "", rubros).show(supportFragmentManager, null)
    }

    /**
     * Loading is shown here and again inside getSuggestionRubros.
     */
    override suspend fun onImageSearch(uri: Uri) {
        showLoading(getString(R.string.loading_publicaciones))
        getSuggestionRubros(uri)
    }

    private fun setToolbarTitle(title: String) {
        // In favourites mode the title comes from the categoria_nombre extra instead of the passed
        // title.
        if (!getSearchParams()!!.mostrar_solo_favoritas) {
            if (intent.getBooleanExtra("fromVerTiendaDetalle", false)) {
                findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.toolbar_header_local)
            } else if (getSearchParams()!!.idLocal != null && !getSearchParams()!!.idLocal.isEmpty()) {
                findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.toolbar_header_local)
            } else {
                // In list mode, a non-empty search is copied into both the list button and the
                // list field before the list search is closed.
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

    fun fromFavoritos(): Boolean {
        return getSearchParams()!!.mostrar_solo_favoritas
    }

    private fun initSearch() {
        val autocomplete = findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)

        if (isARubroList()) {
            // The hint is formatted with the category name from the intent extras.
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

        // Assumes the field already holds an AutoCompleteAdapterRedesign from callSuggestions.
        // With no adapter set, this cast throws.
        val adapter = autocomplete.adapter as AutoCompleteAdapterRedesign
        val groups = adapter.count
        if (groups > 0) {
            for (x in 0..<groups) {
                val grupo = adapter.getItem(x) as GrupoAutoCompletado?

                if (grupo != null && grupo.nombreGrupo.length != 0) {
                    if (grupo.items != null) {
                        val items = grupo.items.size
                        if (items > 0) {
                            for (y in 0..<items) {
                                // Item names carry <b> tags for highlighting, so the tags are
                                // stripped before comparing. The comparison ignores case, so
                                // "<b>Pan</b>adería" matches "PANADERÍA".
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

    private fun callSuggestions(toSearch: String) {
        val request = RequestAutocomplete()
        request.valor = toSearch
        // The key is the MD5 of the typed text followed by the clave_servicios string, so it is
        // different for every query.
        request.clave = Utils.md5(toSearch + getString(R.string.clave_servicios))
        ApiUtils.getApiServiceVendedor().getAutocompletadoListadoComprador(AccessUtils.getAccessToken(), Utils.getTenant(), request)
            .enqueue(object : Callback<ResponseAutoComplete> {
                override fun onResponse(call: Call<ResponseAutoComplete>, response: Response<ResponseAutoComplete>) {
                    // Loading is hidden for any HTTP response, including non-200 ones. Only a 200
                    // with error code 0 updates the suggestions.
                    hideLoading()
                    if (response.code() == 200) {
                        val data = response.body()
                        if (data != null && data.getErrorCode() == 0) {
                            // The field is picked by searchList when the response arrives, not
                            // when the request was sent.
                            val autocomplete: AppCompatAutoCompleteTextView = if (searchList)
                                findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextViewList)
                            else
                                findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)

                            // The adapter is created only on the first successful response. Later
                            // responses reuse it and just replace its data. On the first response
                            // setData receives the same list the constructor got.
                            var adapter = autocomplete.adapter as AutoCompleteAdapterRedesign?
                            if (adapter == null) {
                                adapter = AutoCompleteAdapterRedesign(data.data, this@ActivityTabs)
                                autocomplete.setAdapter(adapter)
                            }
                            adapter.setData(data.data)
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseAutoComplete>, t: Throwable) {
                }
            })
    }
}

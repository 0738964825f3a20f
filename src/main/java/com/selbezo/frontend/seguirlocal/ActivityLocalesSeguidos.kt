/*
 * Lists the stores the buyer follows, fetched from the API and cached in localesSeguidos. onResume
 * either fetches the list through getLocales or redraws the cached list through fillData. A
 * successful fetch stores the data and calls fillData, which builds a new LocalesSeguidosAdapter
 * wired to three click consumers. Unfollowing a store and retrying after an error both call
 * getLocales again. The search bar filters the current adapter, and a one-time coach overlay is
 * queued whenever a non-empty list is drawn.
 */
package com.selbezo.frontend.seguirlocal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selbezo.R
import com.selbezo.databinding.ActivityLocalesSeguidosBinding
import com.selbezo.entities.LocalHeader
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.entities.adapter.StoryEvent
import com.selbezo.enums.Ordenamiento
import com.selbezo.enums.OrigenLista
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.ActivityTabs
import com.selbezo.frontend.ActivityTabsDetalle
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.responses.LocalSeguido
import com.selbezo.responses.Producto
import com.selbezo.responses.ResponseGetLocalesSeguidos
import com.selbezo.responses.ResponseSeguirLocal
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.OnCompleteListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityLocalesSeguidos : ActivityCustom() {

    private lateinit var v : ActivityLocalesSeguidosBinding
    val profile = UserComprador.getInstance().profile
    /**
     * Null means no successful fetch has stored data yet, and onResume uses that to choose between
     * fetching and redrawing; a response whose body or data is null leaves it null, so the next
     * resume fetches again.
     */
    private var localesSeguidos : List<LocalSeguido>? = null
    private var mQueue: FancyShowCaseQueue? = null
    /**
     * This flag is set while the coach queue is on screen, so a back press can cancel the queue.
     */
    private var mIsQueueShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater: LayoutInflater = LayoutInflater.from(this)
        val contentView = layoutInflater.inflate(R.layout.activity_locales_seguidos, null)
        setContentView(contentView)

        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.typeface = helvetica_neue_lt_std_bold_condensed

        v = ActivityLocalesSeguidosBinding.inflate(this.layoutInflater)
        setContentView(v.root)
        v.toolbarTitle.typeface = helvetica_neue_lt_std_bold_condensed

        v.iconAtras.setOnClickListener{
            onBackPressed()
        }

        // Only the search action filters and hides the keyboard; returning false in every case
        // lets the default editor handling still run.
        v.editSearch.setOnEditorActionListener {
                _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    filterResults()
                    Utils.ocultar_teclado(this, v.editSearch)
                }
            }
            false
        }

        // The search bar is opened over the toolbar with empty text, and focus and the keyboard
        // are moved to it.
        v.searchButton.setOnClickListener {
            v.containerSearchBar.visibility = View.VISIBLE
            v.myToolbar.visibility = View.INVISIBLE
            v.editSearch.setText(null)
            v.editSearch.requestFocus()
            Utils.mostrar_teclado(this)
        }

        v.closeSearch.setOnClickListener {
            v.myToolbar.visibility = View.VISIBLE
            v.containerSearchBar.visibility = View.GONE
            v.editSearch.setText(null)
            // The filter is run again after the text is cleared, so the list does not stay
            // narrowed to the last query.
            filterResults()
            Utils.ocultar_teclado(this, v.editSearch)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed runs first, and then any coach queue still showing is cancelled so
        // it does not outlive the screen.
        if (mIsQueueShowing) {
            mIsQueueShowing = false
            if (mQueue != null) {
                mQueue!!.cancel(true)
            }
        }
    }


    override fun onResume() {
        super.onResume()

        if(localesSeguidos == null){
            getLocales()
        }else{
            fillData()
        }
    }

    private fun fillData(){
        localesSeguidos?.let {
            // Both a null list and an empty list fall through to the empty state below, which also
            // hides and disables search.
            if(it.isNotEmpty()){
                v.searchButton.visibility = View.VISIBLE
                v.searchButton.isEnabled = true
                v.layoutNoData.visibility = View.GONE
                v.rv.visibility = View.VISIBLE
                v.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                // A new adapter and layout manager are created on each call, so redrawing after a
                // reload replaces the earlier filtered state.
                v.rv.adapter = LocalesSeguidosAdapter(this, it, localClickListener, productoClickListener, eliminarClickListener)
                showWizard()
                return
            }
        }

        v.searchButton.visibility = View.GONE
        v.searchButton.isEnabled = false
        v.layoutNoData.visibility = View.VISIBLE
        v.rv.visibility = View.GONE
    }

    /**
     * Opens the store's tabs screen with search parameters limited to that store and sorted by the
     * newest-first ordering.
     */
    private val localClickListener = Consumer<LocalHeader> { localHeader ->
        val busqueda = ParametrosBusqueda()
        busqueda.idLocal = localHeader.codLocal
        busqueda.ordenamiendo_id = Ordenamiento.ORD_MAS_NUEVO.id
        val intent = Intent(this, ActivityTabs::class.java)
        intent.putExtra(ParametrosBusqueda.getIntentExtraName(), busqueda)
        AndroidUtils.goToLocal(intent, null, localHeader.nombre, null, null, null, true, null, null)
        startActivity(intent)
    }

    private val productoClickListener = Consumer<Producto> { producto ->
        val intent = Intent(this@ActivityLocalesSeguidos, ActivityTabsDetalle::class.java)
        intent.putExtra("id_producto_to_scroll", producto.id)
        intent.putExtra("fromSeguidos", true)
        intent.putExtra("origenLista", OrigenLista.SEGUIDOS_PRODUCTO.origenId)
        val userComprador = UserComprador.getInstance().profile
        if(userComprador != null){
            val list = mutableListOf<Int>()
            // Collects the answer ids the user gave to question id 1. For example, answers (1,2)
            // and (3,5) give [2] and set soloMinorista, while (1,2) and (1,3) give [2,3] and do
            // not set it.
            for(respuesta in userComprador.respuestas){
                if(respuesta.idPregunta == 1){
                    list.add(respuesta.idRespuesta)
                }
            }
            if(list.size == 1 && list[0] == 2)
                intent.putExtra("soloMinorista", true)
        }
        startActivity(intent)
    }

    /**
     * Posts the sticky StoryEvent before the unfollow request goes out. Any HTTP response,
     * including an error status, reloads the list, and a network failure shows the generic error
     * with a reload as its retry action.
     */
    private val eliminarClickListener = Consumer<String> { codLocal ->
        EventBus.getDefault().postSticky(StoryEvent)
        ApiUtils.getApiService().unfollowLocal(AccessUtils.getAccessToken(), Utils.getTenant(), codLocal, Utils.getDeviceId(this)).enqueue(object :
            Callback<ResponseSeguirLocal> {
            override fun onResponse(call: Call<ResponseSeguirLocal>, response: Response<ResponseSeguirLocal>) {
                getLocales()
            }

            override fun onFailure(call: Call<ResponseSeguirLocal>, t: Throwable) {
                showErrorGenerico { getLocales() }
            }
        })
    }


    /**
     * Shows a progress dialog that both outcomes hide. A successful status stores body.data and
     * redraws the list, while a failed status or a network failure shows the generic error whose
     * action calls getLocales again.
     */
    fun getLocales(){
        showProgressDialog(getString(R.string.cargando))
        ApiUtils.getApiService().getLocalesSeguidos(AccessUtils.getAccessToken(), Utils.getTenant(), Utils.getOldClave(this), Utils.getDeviceId(this)).enqueue(object :
            Callback<ResponseGetLocalesSeguidos> {
            override fun onResponse(call: Call<ResponseGetLocalesSeguidos>, response: Response<ResponseGetLocalesSeguidos>) {
                hideProgressDialog()
                if(response.isSuccessful){
                    localesSeguidos = response.body()?.data
                    fillData()
                }else{
                    showErrorGenerico { getLocales() }
                }
            }

            override fun onFailure(call: Call<ResponseGetLocalesSeguidos>, t: Throwable) {
                hideProgressDialog()
                showErrorGenerico { getLocales() }
            }
        })
    }

    private fun filterResults() {
        // The adapter is null until fillData has drawn a non-empty list, and the only adapter it
        // sets is a LocalesSeguidosAdapter, so the cast holds.
        if (v.rv.adapter != null) {
            val adapter = v.rv.adapter as LocalesSeguidosAdapter
            val filter = adapter.getFilter()
            filter.filter(v.editSearch.text)
        }
    }

    private fun showWizard(){
        // A new queue replaces the old one on each call, and the library's showOnce key keeps the
        // overlay from appearing again after it has already been shown for that key.
        mQueue = FancyShowCaseQueue()

        val view = FancyShowCaseView.Builder(this)
            .fitSystemWindows(true)
            .focusOn(v.toolbarTitle)
            .showOnce("Seguidos-Pantalla")
            .customView(R.layout.layout_fancy_view_centered, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    view.findViewById<TextView>(R.id.fancyViewText).text = getString(R.string.coach_comprador_seguidos_pantalla)
                    view.findViewById<TextView>(R.id.fancyViewHelp).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.saltarFancyView).visibility = View.GONE
                }})
            .build()

        mQueue!!.setCompleteListener(object : OnCompleteListener {
            override fun onComplete() {
                mIsQueueShowing = false
            }
        })
        // The flag is set after show() and cleared by the complete listener, which is what the
        // back-press handler checks.
        mQueue!!.add(view).show()
        mIsQueueShowing = true

    }
}

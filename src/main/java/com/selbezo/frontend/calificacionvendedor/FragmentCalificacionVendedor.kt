/*
 * Shows a seller's store ratings: a per-attribute score summary, a list of buyer reviews filtered
 * on the server by attribute and sentiment and locally by free text, and a dialog for replying to
 * a review. Spinner selections call obtenerDetalle, which fetches reviews for the configured
 * store. processResponse then hands the attribute list to cargarCalificacionesItem and the reviews
 * to cargarDetalleCalificaciones on the main thread. The last loaded reviews are kept in
 * calificacionList and every text search filters that copy, so each server load replaces what
 * search works on; sending a reply reloads with the current filters.
 */
package com.selbezo.frontend.calificacionvendedor

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selbezo.R
import com.selbezo.entities.calificacion.Calificacion
import com.selbezo.entities.calificacion.CalificacionLocalAtributo
import com.selbezo.entities.calificacion.CalificacionLocalVendedorExt
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.adapters.calificaciones.AdapterCalificaciones
import com.selbezo.frontend.adapters.calificaciones.AdapterCalificacionesDetalle
import com.selbezo.frontend.dialog.CalifacionResponseDialogFragment
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.requests.calificaciones.SendAnswerCalificationRequest
import com.selbezo.responses.ResponseCalificacionLocalVendedor
import com.selbezo.responses.ResponseCalificacionLocalVendedorParent
import com.selbezo.responses.ResponseCalificaciones
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onCreateView casts the host to ActivityCalificacionVendedor, and obtenerDetalle casts it to
 * ActivityCustom to show its progress dialog, so the host must satisfy both casts for these paths
 * to run.
 */
class FragmentCalificacionVendedor : Fragment() {

    private lateinit var spinner_atributo: Spinner
    private lateinit var spinner_sentimiento: Spinner
    private lateinit var mRecyclerViewCalificaciones: RecyclerView
    private lateinit var mRecyclerViewCalificacionesDetalle: RecyclerView
    private lateinit var txtCalificacionResumen: TextView
    private lateinit var cardView: CardView
    private lateinit var txtSinCalificacionesFiltro: TextView

    /**
     * Created on the first attribute load and reused afterwards through setItems.
     */
    private var mAdapterCalificaciones: AdapterCalificaciones? = null
    /**
     * Replaced with a new instance on every load that returns at least one review.
     */
    private var mAdapterCalificacionesDetalle: AdapterCalificacionesDetalle? = null

    /**
     * Null means no attribute filter, which is spinner position 0, and is sent to the server as
     * is.
     */
    var atributoSelected: Int? = null
    /**
     * Holds "todas", "positivos" or "negativos" once the sentiment spinner has reported a
     * selection, and null before that.
     */
    var sentimientoSelected: String? = null
    var calificaciones: ArrayList<Calificacion>? = null
    private var parent: ActivityCalificacionVendedor? = null

    private var idLocal: Int = 0
    private var data: ResponseCalificaciones? = null
    private var respuestas: ResponseCalificacionLocalVendedor? = null

    /**
     * Attributes from the latest response; the attribute spinner position minus one indexes into
     * this list.
     */
    private var calificacion: List<CalificacionLocalAtributo>? = null
    /**
     * Reviews from the latest response; local text search filters this list, and closing the
     * search restores it.
     */
    private var calificacionList: List<CalificacionLocalVendedorExt>? = null

    /**
     * Becomes true on the first attribute-spinner callback, so the automatic initial selection
     * does not start a request.
     */
    private var fired = false
    /**
     * Latest query text, written both by the search key and by every keystroke.
     */
    private var lastSearch = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var root = inflater.inflate(R.layout.fragment_calificaciones_vendedor, container, false)

        parent = activity as ActivityCalificacionVendedor

        mRecyclerViewCalificaciones =
            root.findViewById(R.id.recycler_calificaciones_vendedor)
        mRecyclerViewCalificacionesDetalle =
            root.findViewById(R.id.recycler_calificaciones_respuestas)

        txtCalificacionResumen = root.findViewById(R.id.txt_calificacion_resumen)

        cardView = root.findViewById(R.id.cardview_vendedor)
        txtSinCalificacionesFiltro = root.findViewById(R.id.txt_sin_calificaciones_filtro)

        spinner_atributo = root.findViewById(R.id.spinner_calificacion_atributo)
        spinner_atributo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Android reports an initial selection when the spinner is first laid out with its
                // adapter; this swallows exactly that first event.
                if (!fired) {
                    fired = true
                    return
                }

                // Position 0 is the "all attributes" header added in cargarCalificacionesItem, so
                // position n maps to calificacion[n - 1]; for example, position 3 selects the
                // third attribute's id. If no attributes are loaded yet, the result is null.
                atributoSelected = if (p2 == 0)
                    null
                else
                    calificacion?.get(p2 - 1)?.idCalificacionAtributo

                // The current sentiment is always sent along, so both filters apply together on
                // the server.
                obtenerDetalle(atributoSelected, sentimientoSelected)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }

        spinner_sentimiento = root.findViewById(R.id.spinner_calificacion_sentimiento)
        var refactored = resources.getStringArray(R.array.opciones).toMutableList()
        var adapterSentimiento = AdapterCalificacionesSpinner(
            requireContext(),
            R.layout.item_spinner_calificacion_vendedor,
            refactored
        )
        adapterSentimiento.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner_sentimiento.adapter = adapterSentimiento
        spinner_sentimiento.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Spinner positions map to the server's sentiment keywords; any position above 2
                // yields an empty string.
                var strSentimiento: String = when (p2) {
                    0 -> "todas"
                    1 -> "positivos"
                    2 -> "negativos"
                    else -> ""
                }

                sentimientoSelected = strSentimiento
                // This listener has no first-event guard, so the spinner's initial selection
                // (position 0, "todas") also issues a request when the view is first shown.
                obtenerDetalle(atributoSelected, sentimientoSelected)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }

        initSearch(root)

        return root
    }

    private fun initSearch(root: View) {
        val textView = root.findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextViewCalificaciones)
        val closeView = root.findViewById<ImageButton>(R.id.closeSearchCalificaciones)
        // Restores the full last-loaded list and clears the box. setText("") also fires
        // onTextChanged with empty text, which reruns the search; an empty query matches every
        // review and hides this button.
        closeView.setOnClickListener {
            if (calificacionList != null) {
                mAdapterCalificacionesDetalle?.setItems(calificacionList!!)
            } else {
                mAdapterCalificacionesDetalle?.setItems(arrayListOf())
            }
            mAdapterCalificacionesDetalle?.notifyDataSetChanged()
            textView.setText("")
            closeView.visibility = View.GONE
        }
        textView.setOnEditorActionListener { textView, i, keyEvent ->
            this.lastSearch = textView.text.toString().trim { it <= ' ' }
            searchFromSearch(lastSearch)
            // Hides the keyboard after the query is submitted; returning true consumes the editor
            // action.
            closeSearch()
            true
        }
        textView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Minimum number of typed characters before the autocomplete reacts, read from a resource.
        textView.threshold = resources.getInteger(R.integer.defaultLetterSearchThreshold)
        textView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Filters on each keystroke with the untrimmed text, so "ana " is searched with
                // its trailing space until the search key trims it.
                searchFromSearch(s.toString())
                closeView.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        textView.hint = getString(R.string.hint_autocomplete_calificacion)
    }

    /**
     * Filters the already loaded reviews in memory, ignoring case, without a server request.
     */
    fun searchFromSearch(text: String) {
        lastSearch = text

        val search = text.lowercase()
        // A review matches when the query appears in its title, comments, store reply (a null
        // reply never matches), buyer name or WhatsApp number. The number is also checked the
        // other way: for a number 555123, both "5512" and "wa 555123" match.
        var filtered: List<CalificacionLocalVendedorExt>? = calificacionList?.filter {
            it.titulo.lowercase().contains(search) ||
                    it.comentarios.lowercase().contains(search) ||
                    (it.respuestaLocal?.lowercase()?.contains(search) == true) ||
                    it.compradorNombre.lowercase().contains(search) ||
                    it.compradorWhatsapp.toString().contains(search) ||
                    search.contains(it.compradorWhatsapp.toString())
        }

        // A null list, meaning nothing has been loaded yet, is treated as empty, so the no-results
        // text is shown.
        if (filtered == null) filtered = arrayListOf()

        mAdapterCalificacionesDetalle?.setItems(filtered)

        txtSinCalificacionesFiltro.visibility = View.GONE
        mAdapterCalificacionesDetalle?.notifyDataSetChanged()
        if (filtered.isEmpty()) {
            txtSinCalificacionesFiltro.visibility = View.VISIBLE
        } else {
            txtSinCalificacionesFiltro.visibility = View.GONE
        }
    }

    private fun closeSearch() {
        // The keyboard is hidden only when some view has focus, using that view's window token.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (activity?.currentFocus != null) {
            imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Loads reviews filtered on the server. It opens a progress dialog that processResponse or
     * mostrarError later closes.
     */
    fun obtenerDetalle(atributo: Int? = null, sentimiento: String? = null) {
        (activity as ActivityCustom).showProgressDialog("Obteniendo calificaciones")
        val configuracion = Utils.getConfiguracion(context)
        // The store id comes from the saved user configuration. A null attribute is passed
        // through, and a null sentiment is sent as an empty string.
        var call = ApiUtils.getApiServiceVendedor().getCalificacionesByLocal(
            AccessUtils.accessToken,
            Utils.getTenant(),
            "${configuracion.usuario.idLocal}",
            atributo,
            sentimiento.orEmpty()
        )
        // On Android, Retrofit delivers these callbacks on the main thread.
        call.enqueue(object : Callback<ResponseCalificacionLocalVendedorParent> {
            override fun onResponse(
                call: Call<ResponseCalificacionLocalVendedorParent>,
                response: Response<ResponseCalificacionLocalVendedorParent>
            ) {
                processResponse(response)
            }

            override fun onFailure(call: Call<ResponseCalificacionLocalVendedorParent>, t: Throwable) {
                mostrarError("Error al obtener calificaciones")
            }
        })
    }

    /**
     * Procesa la respuesta recibida del servicio de calificaciones.
     */
    private fun processResponse(response: Response<ResponseCalificacionLocalVendedorParent>) {
        // Only status 200 loads data; any other status shows an error.
        when (response.code()) {
            200 -> {
                // Carga los datos con un breve retardo en el hilo principal
                val mainHandler = Handler(Looper.getMainLooper())
                // activity?. skips the whole update if the fragment has been detached by the time
                // the delayed post runs.
                val runnable = Runnable {
                    activity?.runOnUiThread {
                        (activity as? ActivityCustom)?.hideProgressDialog()

                        // The attribute summary is loaded before the review list; both come from
                        // the same response body.
                        this.cargarCalificacionesItem(response.body()!!.data.calificacionXatributoList)
                        this.cargarDetalleCalificaciones(response.body()!!.data)
                    }
                }
                // The load runs 100 ms after the response arrives.
                mainHandler.postDelayed(runnable, 100)
            }
            else -> mostrarError(Utils.getErrorGenerico(context))
        }
    }

    /**
     * Returns without showing anything if the fragment is no longer attached. Otherwise it closes
     * the progress dialog first, so it does not stay open under the error.
     */
    private fun mostrarError(mensaje: String) {
        val act = activity ?: return
        (act as? ActivityCustom)?.hideProgressDialog()
        // Empty title, a single accept button, the error icon and no-op callbacks, so the user can
        // only dismiss the dialog.
        Utils.showCustomDialog(
            act.supportFragmentManager,
            "",
            mensaje,
            act.getString(R.string.aceptar),
            null,
            R.drawable.dialog_error,
            true,
            object : CustomDialogFragment.ICustomDialogCallback {
                override fun onClose() {}

                override fun onPrimaryOptionClicked() {}

                override fun onSecondaryOptionClicked() {}

                override fun onThirdOptionClicked() {}
            }
        )
    }

    /**
     * Stores the store id and the responses handed in by the caller.
     */
    fun setData(idLocal: Int, resp: ResponseCalificaciones?, respuestas: ResponseCalificacionLocalVendedor?) {
        this.idLocal = idLocal
        data = resp
        this.respuestas = respuestas
    }

    /**
     * Builds the attribute score summary and, on the first load only, the attribute spinner's
     * options.
     */
    private fun cargarCalificacionesItem(calificacion: List<CalificacionLocalAtributo>) {
        this.calificacion = calificacion

        var refactored = arrayListOf<String>()

        // The header and spinner adapter are built only once. A reload started by the spinner
        // itself therefore leaves the spinner's options and selection in place.
        if (spinner_atributo.adapter == null) {
            refactored.add(getString(R.string.todos_atributos))
        }

        cardView.visibility = View.VISIBLE
        txtCalificacionResumen.visibility = View.VISIBLE
        var calificaciones = arrayListOf<Calificacion>()
        // Each attribute becomes a Calificacion with its id, name, score and votes for
        // AdapterCalificaciones, and its name becomes a spinner option.
        calificacion.forEach {
            calificaciones.add(
                Calificacion(
                    idCalificacion = it.idCalificacionAtributo,
                    nombreCalificacion = it.nombre,
                    puntuacion = it.puntaje,
                    votos = it.votos
                )
            )

            refactored.add(it.nombre)
        }

        // With attributes A and B, the options are [all attributes, A, B], so positions 1 and 2
        // map back to calificacion[0] and calificacion[1].
        if (spinner_atributo.adapter == null) {
            val adapter = AdapterCalificacionesSpinner(
                requireContext(),
                R.layout.item_spinner_calificacion_vendedor,
                refactored
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner_atributo.adapter = adapter
        }

        if (mAdapterCalificaciones == null) {
            mRecyclerViewCalificaciones.setHasFixedSize(false)
            // Turns off vertical scrolling so the summary list does not scroll on its own.
            mRecyclerViewCalificaciones.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            // These positional flags match the named arguments used below: esVendedor true, all0
            // false.
            mAdapterCalificaciones = AdapterCalificaciones(calificaciones, true, false)
            mRecyclerViewCalificaciones.adapter = mAdapterCalificaciones
        } else {
            mAdapterCalificaciones?.setItems(
                calificaciones,
                esVendedor = true,
                all0 = false
            )
        }
        mAdapterCalificaciones?.notifyDataSetChanged()
    }

    /**
     * Replaces the list that text search filters, even when the new list is empty or null.
     */
    private fun cargarDetalleCalificaciones(data: ResponseCalificacionLocalVendedor) {
        this.calificacionList = data.calificacionList

        // A null or empty result hides the list and shows the no-results text; the previous detail
        // adapter is kept but hidden.
        if (data.calificacionList.isNullOrEmpty()) {
            mRecyclerViewCalificacionesDetalle.visibility = View.GONE
            txtSinCalificacionesFiltro.visibility = View.VISIBLE
        } else {
            mRecyclerViewCalificacionesDetalle.visibility = View.VISIBLE
            mRecyclerViewCalificacionesDetalle.setHasFixedSize(false)

            txtSinCalificacionesFiltro.visibility = View.GONE
            val mLayoutManager = LinearLayoutManager(context)
            mRecyclerViewCalificacionesDetalle.layoutManager = mLayoutManager
            // Each nonempty load gets a new adapter whose callback opens the reply dialog for the
            // tapped review.
            mAdapterCalificacionesDetalle = AdapterCalificacionesDetalle(
                data.calificacionList,
                object : AdapterCalificacionesDetalle.ICalificacionResponseCallback {
                    override fun onResponse(calificacionLocalVendedor: CalificacionLocalVendedorExt?) {
                        openResponse(calificacionLocalVendedor!!)
                    }

                })

            mRecyclerViewCalificacionesDetalle.adapter = mAdapterCalificacionesDetalle
            mAdapterCalificacionesDetalle?.notifyDataSetChanged()
        }
    }

    /**
     * Opens the reply dialog for one review; sending posts the answer for that review's id and
     * then refreshes the list.
     */
    private fun openResponse(calificacionLocalVendedor: CalificacionLocalVendedorExt) {
        var dialog = CalifacionResponseDialogFragment()
        dialog.callback = (object :
            CalifacionResponseDialogFragment.ICalificacionResponseDialogCallback {
            override fun onSend(message: String?, publicAnswer: Boolean) {
                // The request carries the typed message and the dialog's publicAnswer flag.
                var data = SendAnswerCalificationRequest(message!!, publicAnswer)
                var call =
                    ApiUtils.getApiServiceVendedor().calificacionVendedorResponse(
                        AccessUtils.accessToken,
                        Utils.getTenant(),
                        calificacionLocalVendedor.idCalificacion,
                        data
                    )
                call.enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        // On a 2xx status it records an analytics event with the review id, shows
                        // a confirmation and reloads with the current attribute and sentiment
                        // filters, so the new reply appears in the list.
                        if (response.isSuccessful) {
                            AnalyticsService.calificacionesResponder(context, calificacionLocalVendedor.idCalificacion)
                            Utils.showCustomDialog(
                                activity?.supportFragmentManager,
                                "",
                                getString(R.string.calificacion_response_ok_message),
                                getString(R.string.aceptar),
                                null,
                                R.drawable.dialog_info,
                                true,
                                object : CustomDialogFragment.ICustomDialogCallback {
                                    override fun onClose() {}

                                    override fun onPrimaryOptionClicked() {}

                                    override fun onSecondaryOptionClicked() {}

                                    override fun onThirdOptionClicked() {}
                                }
                            )

                            obtenerDetalle(atributoSelected, sentimientoSelected)
                        } else {
                            // On a non-2xx status, the dialog shows the HTTP status message from
                            // the response.
                            Utils.showCustomDialog(
                                activity?.supportFragmentManager,
                                "",
                                response.message(),
                                getString(R.string.aceptar),
                                null,
                                R.drawable.dialog_error,
                                true,
                                object : CustomDialogFragment.ICustomDialogCallback {
                                    override fun onClose() {}

                                    override fun onPrimaryOptionClicked() {}

                                    override fun onSecondaryOptionClicked() {}

                                    override fun onThirdOptionClicked() {}
                                }
                            )
                        }
                    }

                    // On a network or conversion failure, the dialog shows a fixed error message.
                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        Utils.showCustomDialog(
                            activity?.supportFragmentManager,
                            "",
                            "Error al enviar respuesta al comprador",
                            getString(R.string.aceptar),
                            null,
                            R.drawable.dialog_error,
                            true,
                            object : CustomDialogFragment.ICustomDialogCallback {
                                override fun onClose() {}

                                override fun onPrimaryOptionClicked() {}

                                override fun onSecondaryOptionClicked() {}

                                override fun onThirdOptionClicked() {}
                            }
                        )
                    }
                })
            }
        })
        dialog.show(requireFragmentManager(), null)
    }

    /**
     * Sets RESULT_CANCELED when error is true and RESULT_OK otherwise, then finishes the host
     * activity.
     */
    private fun goBack(error: Boolean) {
        activity?.setResult(if (error) Activity.RESULT_CANCELED else Activity.RESULT_OK)
        activity?.finish()
    }
}

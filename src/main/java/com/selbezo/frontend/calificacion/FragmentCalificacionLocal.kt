/*
 * Builds a cascading rating form for a store from the question tree handed in through setData,
 * which must be called before the view is created because onCreateView reads that tree with a
 * non-null assertion. Each chosen option either appends its first child as a new question or, when
 * it has no children, reveals the send widget. listPreguntas and answers advance together, so
 * answers holds one entry per displayed question and its last entry names the deepest choice. When
 * an earlier rating is supplied, each saved answer is passed to the question widget at the same
 * depth and the saved comment is restored. Submitting or deleting calls the API and closes the
 * host activity with a result code.
 */
package com.selbezo.frontend.calificacion

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.selbezo.R
import com.selbezo.entities.calificacion.CalificacionLocalVendedor
import com.selbezo.entities.calificacion.CalificacionRespuesta
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.requests.calificaciones.PreguntaAdapter
import com.selbezo.requests.calificaciones.SendCalificacionesItemRequest
import com.selbezo.responses.NewResponse
import com.selbezo.responses.ResponseCalificaciones
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.calificacion.CalificacionesSendWidget
import com.selbezo.widgets.calificacion.CalificacionesSingleWidget
import com.selbezo.ws.ApiUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Random
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FragmentCalificacionLocal : Fragment() {
    /**
     * Store id, used here only as the analytics argument after a send or delete.
     */
    private var idLocal: String = ""
    private lateinit var parent: ActivityCalificarLocal
    /**
     * Root of the question tree; each node has an item and optional hijos, its child options.
     */
    private var data: ResponseCalificaciones? = null
    /**
     * Previously saved rating; non-null means the form edits it, and deleteCalificacion requires
     * it.
     */
    private var respuestas: CalificacionLocalVendedor? = null
    private lateinit var containerPreguntas: LinearLayout
    private lateinit var scroll: NestedScrollView
    private lateinit var btnSend: CalificacionesSendWidget
    /**
     * Question widgets currently shown, in display order; after the leaf is reached it may also
     * end with the send widget under id -1.
     */
    private var listPreguntas: MutableList<PreguntaAdapter> = ArrayList()
    /**
     * Parallel to the questions in listPreguntas: entry i starts as a placeholder built from
     * question i and is overwritten with the chosen option's id and title once answered.
     */
    private var answers: MutableList<SendCalificacionesItemRequest> = ArrayList()
    private var idProducto: String = ""
    /**
     * Controls auto-scrolling; false while a saved rating is first rendered, and set to true once
     * the send widget has been shown.
     */
    private var needScroll = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_calificacion_local_redesign, container, false)
        init_objects(view)
        // Seeds the placeholder for the root question so answers.size already equals 1 when the
        // root widget is added below.
        answers.add(SendCalificacionesItemRequest(0, data!!.item.titulo, ""))
        // A new rating scrolls as questions appear; an edited rating with saved answers stays
        // still until its form is fully rendered.
        needScroll = respuestas == null || respuestas!!.preguntasYrespuestasRespondidas == null
        cargarFormularioCalificaciones(data!!)

        return view
    }

    private fun init_objects(view: View) {
        // The fragment can only be hosted by ActivityCalificarLocal; any other host makes this
        // cast throw.
        parent = activity as ActivityCalificarLocal
        containerPreguntas = view.findViewById(R.id.container_preguntas)
        scroll = view.findViewById(R.id.container_contenido)
        btnSend = view.findViewById(R.id.btn_send_widget)
    }

    fun setData(idLocal: String, resp: ResponseCalificaciones?, respuestas: CalificacionLocalVendedor?, idProducto: String) {
        this.idLocal = idLocal
        data = resp
        this.respuestas = respuestas
        this.idProducto = idProducto
    }

    private fun cargarFormularioCalificaciones(resp: ResponseCalificaciones) {
        // Destructuring takes the item's second and third components; the first is skipped and
        // read below as resp.item.id.
        val (_, titulo, descripcion) = resp.item
        val cal = CalificacionesSingleWidget(requireContext(), null)
        // The node must have a non-null hijos list, which the widget receives as its options.
        cal.setData(resp.item.id.toLong(),
            titulo,
            descripcion,
            resp.hijos!!
        )
        (cal as ConstraintLayout).layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        cal.id = Random().nextInt(10000)
        containerPreguntas.addView(cal)
        containerPreguntas.requestLayout()
        if(needScroll)
            // Posted so the scroll runs after layout, when cal.bottom is known.
            scroll.post { scroll.smoothScrollTo(0, cal.bottom) }

        // Registered under the question's own item id; clickOption uses that id to find where to
        // cut the form.
        listPreguntas.add(PreguntaAdapter(resp.item.id.toLong(), cal))
        cal.setCallback(object : CallbackOptionCalificacion {
            // idPreguntaPadre is the id of the question whose option was just chosen.
            override fun clickOption(idPreguntaPadre: Long, responseCalif: ResponseCalificaciones, isChecked: Boolean) {
                // Questions below the one just answered are removed from the form
                val listActualizada: MutableList<PreguntaAdapter> = mutableListOf()
                var remove = false
                // Example: with questions [1, 5, 9] and question 5 answered, 1 and 5 are kept,
                // remove turns true after 5, and 9's view is removed, leaving two questions.
                listPreguntas.forEach {
                    if(remove)
                    {
                        containerPreguntas.removeView(it.view)
                        containerPreguntas.requestLayout()
                    }
                    else
                        listActualizada.add(it)

                    if (it.idPregunta == idPreguntaPadre)
                        remove = true
                }
                listPreguntas = listActualizada

                // Trims answers to the kept questions, so the last entry belongs to the question
                // just answered and is overwritten with the chosen option.
                answers = answers.subList(0, listPreguntas.size)
                answers[answers.size - 1].value = responseCalif.item.titulo
                answers[answers.size - 1].id = responseCalif.item.id.toLong()

                if(responseCalif.hijos != null && responseCalif.hijos.isNotEmpty()) {
                    // Only the first child of the chosen option becomes the next question; its
                    // placeholder is appended before rendering so the indexes stay aligned.
                    answers.add(SendCalificacionesItemRequest(responseCalif.hijos[0].item.id.toLong(), responseCalif.hijos[0].item.titulo, ""))
                    cargarFormularioCalificaciones(responseCalif.hijos[0])
                    // The send widget stays hidden while deeper questions remain unanswered.
                    btnSend.visibility = View.GONE
                } else {
                    loadSaveForm(responseCalif.item.labelComentarios)
                }
            }

            override fun clickSend(comentario: String) {
            }

            override fun clickDelete() {
            }
        })

        if(respuestas != null) {
            // answers.size - 1 is this question's depth; a saved answer is applied only if the
            // saved list reaches that depth.
            if(respuestas!!.preguntasYrespuestasRespondidas.size >= answers.size) {
                cal.setRespuesta((respuestas!!.preguntasYrespuestasRespondidas[answers.size - 1] as CalificacionRespuesta).value)
            }
        }

        // Only the root question is shown, so this runs once per fresh form.
        if(needScroll && listPreguntas.size == 1) {
            // After 100 ms, the form scrolls back to the top when only the root question is shown.
            Handler(Looper.getMainLooper()).postDelayed({
                activity?.let {
                    it.runOnUiThread(
                        Runnable {
                            scroll.post { scroll.smoothScrollTo(0, 0) }
                        }
                    )
                }

            }, 100)
        }

    }

    private fun loadSaveForm(labelComentarios: String?) {
        // The 200 ms delay and the UI-thread hop run the widget updates after the current question
        // has been handled; if the fragment has been detached by then, nothing happens.
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.let {
                it.runOnUiThread(
                    Runnable {
                        btnSend.visibility = View.VISIBLE
                        btnSend.setTituloComentario(labelComentarios)
                        if(respuestas != null) {
                            // In edit mode the send widget gets this fixed setup before the saved
                            // comment is restored.
                            btnSend.setData(1, "", null, arrayListOf())
                            if (respuestas?.comentarios != null) {
                                btnSend.setComentario(respuestas!!.comentarios)
                            }

                        }
                        if (needScroll) {
                            // Waits 500 ms so the scroll targets a layout that includes the now
                            // visible send widget.
                            scroll.postDelayed({
                                scroll.smoothScrollTo(0, scroll.height)
                            }, 500)

                            btnSend.requestFocus()
                            // The -1 entry places the send widget after the last question, so any
                            // later re-answer cuts it off with the questions below.
                            listPreguntas.add(PreguntaAdapter(-1, btnSend))
                        }
                        // From here on every change scrolls, including changes to a prefilled
                        // rating.
                        needScroll = true
                    }
                )
            }
        }, 200)

        // Callbacks are registered at once, not after the delay, and are replaced each time a leaf
        // option is chosen.
        btnSend.setCallback(object : CallbackOptionCalificacion {
            override fun clickOption(idPreguntaPadre: Long, responseCalif: ResponseCalificaciones, isChecked: Boolean) {

            }

            override fun clickSend(comentario: String) {
                sendForm(comentario)
            }

            override fun clickDelete() {
                deleteCalificacion()
            }
        })
    }

    private fun deleteCalificacion() {
        (activity as ActivityCustom?)?.showProgressDialog(getString(R.string.calificacion_borrando))
        // Deletes the saved rating by its idCalificacion; only reachable when respuestas was
        // supplied.
        ApiUtils.getApiService().deleteCalificacion(AccessUtils.getAccessToken(), Utils.getTenant(), respuestas!!.idCalificacion).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                (activity as ActivityCustom?)?.hideProgressDialog()
                // Only HTTP 200 counts as success; then the activity finishes with RESULT_OK.
                if (response.code() == 200) {
                    AnalyticsService.calificacionesEliminar(activity, idLocal)
                    Toast.makeText(context, R.string.calificacion_borrado_ok, Toast.LENGTH_SHORT).show()
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                } else {
                    Toast.makeText(context, R.string.calificacion_error_borrando, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                (activity as ActivityCustom?)?.hideProgressDialog()
                Toast.makeText(context, R.string.calificacion_error_borrando, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun sendForm(comentario: String) {
        (activity as ActivityCustom?)?.showProgressDialog("Un momento")
        // After a leaf is chosen, the last answer holds the leaf option's id, which is the only
        // option id sent.
        val ultimaRespusta = answers[answers.size - 1].id
        try {

            // Supplying idCalificacion makes the request update the saved rating; without it a new
            // rating is sent.
            val sendData: CalificacionLocalVendedor = if (respuestas != null) {
                CalificacionLocalVendedor(
                    idCalificacion = respuestas!!.idCalificacion,
                    idProductoPedido = idProducto,
                    idSubItems = ultimaRespusta.toInt(),
                    comentarios = comentario
            )
            } else {
                CalificacionLocalVendedor(
                    idProductoPedido = idProducto,
                    idSubItems = ultimaRespusta.toInt(),
                    comentarios = comentario
                )
            }
            val deviceId: String = Utils.getDeviceId(context)
            ApiUtils.getApiService().sendCalificaciones(AccessUtils.getAccessToken(), Utils.getTenant(), deviceId, sendData).enqueue(object : Callback<NewResponse> {
                override fun onResponse(call: Call<NewResponse>, response: Response<NewResponse>) {
                    (activity as ActivityCustom?)?.hideProgressDialog()
                    try {
                        if (response.code() == 200) {
                            if(respuestas != null) {
                                // Same depth comparison as when prefilling: if the saved rating
                                // covered as many levels as the current answers, the send is
                                // logged as a modification, otherwise as a new rating.
                                if(respuestas!!.preguntasYrespuestasRespondidas.size >= answers.size)
                                    AnalyticsService.calificacionesModificar(activity, idLocal)
                                else
                                    AnalyticsService.calificacionesCalificar(activity, idLocal)
                            } else {
                                AnalyticsService.calificacionesCalificar(activity, idLocal)
                            }
                            // A missing body or message becomes the text "null" via toString,
                            // which the next check swaps for the default success text.
                            var message = response.body()?.message.toString()
                            if (message.equals("null", ignoreCase = true))
                                message = getString(R.string.calificacion_sent_ok)

                            Utils.showCustomDialog(
                                activity?.supportFragmentManager, "", message,
                                getString(R.string.aceptar), null, R.drawable.dialog_info, true,
                                object : CustomDialogFragment.ICustomDialogCallback {
                                    // Every dialog button closes the activity with RESULT_OK.
                                    override fun onPrimaryOptionClicked() {
                                        goBack(false)
                                    }
                                    override fun onSecondaryOptionClicked() {
                                        goBack(false)
                                    }
                                    override fun onThirdOptionClicked() {
                                        goBack(false)
                                    }
                                    override fun onClose() {

                                    }
                                })
                        } else if(response.code() == 429) {
                            val err: NewResponse = Gson().fromJson(response.errorBody()?.string(), NewResponse::class.java)
                            Utils.showCustomDialog(
                                activity?.supportFragmentManager, getString(R.string.calificar_local_failed), err.message,
                                getString(R.string.aceptar), null, R.drawable.dialog_advertencia, true,
                                object : CustomDialogFragment.ICustomDialogCallback {
                                    override fun onPrimaryOptionClicked() {
                                        goBack(true)
                                    }
                                    override fun onSecondaryOptionClicked() {
                                        goBack(true)
                                    }
                                    override fun onThirdOptionClicked() {
                                        goBack(true)
                                    }
                                    override fun onClose() {

                                    }
                                })
                        } else {
                            try {
                                // Other errors show the server's message; if the error body can't
                                // be parsed, the catch falls back to a generic text.
                                val err: NewResponse = Gson().fromJson(response.errorBody()?.string(), NewResponse::class.java)
                                Toast.makeText(context, err.message, Toast.LENGTH_SHORT).show()
                            } catch (x: Exception) {
                                Toast.makeText(context, R.string.calificacion_sent_failed, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } catch (ex: Exception) {
                        // Records the raw response body, or an empty string if reading it fails,
                        // together with the exception.
                        FirebaseCrashlytics.getInstance().setCustomKey("JSON", runCatching { response.raw().body?.string() }.getOrNull() ?: "")
                        FirebaseCrashlytics.getInstance().recordException(Exception("Error al enviar calificacion en el response", ex))
                        (activity as ActivityCustom?)?.hideProgressDialog()
                        Toast.makeText(context, R.string.calificacion_sent_failed, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<NewResponse>, t: Throwable) {
                    // The fragment may already be detached when the failure arrives; then no UI
                    // work is done.
                    if (activity == null || context == null) {
                        return
                    }
                    (activity as ActivityCustom?)?.hideProgressDialog()
                    Toast.makeText(context, R.string.calificacion_sent_failed, Toast.LENGTH_SHORT).show()
                }
            })

        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Error al enviar calificacion: ${ex.printStackTrace()}"))
            (activity as ActivityCustom?)?.hideProgressDialog()
            Toast.makeText(context, R.string.calificacion_sent_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * error false yields RESULT_OK and true yields RESULT_CANCELED; the activity finishes either
     * way.
     */
    fun goBack(error: Boolean) {
        activity?.setResult(if (!error) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        activity?.finish()
    }

    /**
     * Shared by the question widgets, which use clickOption, and the send widget, which uses
     * clickSend and clickDelete.
     */
    interface CallbackOptionCalificacion {
        fun clickOption(idPreguntaPadre: Long, responseCalif: ResponseCalificaciones, isChecked: Boolean)
        fun clickSend(comentario: String)
        fun clickDelete()
    }
}

/*
 * Shows a dialog for reporting a rating. It builds one radio button per report type passed in the
 * arguments, checks the typed description against minimum and maximum lengths from integer
 * resources, and sends the report through the API service. The submit click handler is the main
 * path: it reads the checked button's tag, validates the text, shows the host activity's progress
 * dialog, and enqueues a Retrofit call whose callbacks hide it again. When the HTTP status is 200
 * and a body arrives, closeDialog replaces the form with a response panel holding the server's
 * message. Other outcomes only raise a toast and leave the form open.
 */
package com.selbezo.frontend

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.selbezo.R
import com.selbezo.entities.DenunciaOpinionTipo
import com.selbezo.requests.RequestDenunciaOpinion
import com.selbezo.responses.NewResponse
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogDenunciaOpinion : DialogFragment() {
    companion object {
        /**
         * Fraction of the display width the window takes; on a display 1080 px wide this gives
         * 1026 px.
         */
        private const val DIALOG_WINDOW_WIDTH = 0.95
        /**
         * Fraction of the display height, applied only when the height is fixed.
         */
        private const val DIALOG_WINDOW_HEIGHT = 0.8

        /**
         * Lives in the companion, so it is shared by every instance; while it is false, onStart
         * lets the window height wrap its content.
         */
        private var HEIGHT_FIXED = false
    }

    /**
     * Set in onAttach; supplies the progress dialog shown while the report is being sent.
     */
    var activityCustom: ActivityCustom? = null
    private var container_denuncias: RadioGroup? = null
    /**
     * Sent twice to the service, once as a separate call argument (as Long) and once inside the
     * request body.
     */
    private var idCalificacion: Int = 0
    /**
     * Only assigned from the arguments, and read by cargarDenuncias at the end of onCreateView.
     */
    private lateinit var tipos: List<DenunciaOpinionTipo>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an ActivityCustom; otherwise this cast throws ClassCastException.
        activityCustom = context as ActivityCustom
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView: View = inflater.inflate(R.layout.dialog_denuncia_opinion, container, false)

        // Window features must be requested before content is set on the dialog, which is why this
        // runs here and not in onStart.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent);

        // A missing idCalificacion reads as 0 and a missing list becomes empty; if arguments
        // itself is null, tipos stays uninitialized and reading it below throws.
        arguments?.let {
            idCalificacion = it.getInt("idCalificacion")
            tipos = it.getParcelableArrayList("tipos") ?: emptyList<DenunciaOpinionTipo>()
        }

        val et_detalles_denuncia_desc: EditText = rootView.findViewById(R.id.et_detalles_denuncia)
        val contadorCaracteresDenunciaDesc: TextView =
            rootView.findViewById(R.id.contadorCaracteresDenunciaDesc)
        // Wires the live character counter with the same min and max resources that the click
        // handler enforces.
        Utils.setContadorComentario(
            context,
            et_detalles_denuncia_desc,
            contadorCaracteresDenunciaDesc,
            requireContext().resources.getInteger(R.integer.min_longitud_desc_denuncia),
            requireContext().resources.getInteger(R.integer.max_longitud_desc_denuncia)
        );

        container_denuncias = rootView.findViewById(R.id.container_denuncias)

        rootView.findViewById<View>(R.id.enviarDenuncia)
            .setOnClickListener {
                // This trim drops every leading and trailing character at or below a space,
                // control characters included.
                val denunciaDesc: String = et_detalles_denuncia_desc.text.toString().trim { it <= ' ' }

                // With nothing checked the id is -1, findViewById returns null, indexOfChild gives
                // -1, getChildAt(-1) returns null, and the safe cast ends the click without a
                // message.
                val id_checked = container_denuncias?.checkedRadioButtonId
                val radioButton =
                    container_denuncias?.findViewById<View>(id_checked!!)
                val index = container_denuncias?.indexOfChild(radioButton)
                val radiobtn =
                    container_denuncias?.getChildAt(index!!) as? RadioButton ?: return@setOnClickListener
                // cargarDenuncias stored the matching type as each button's tag.
                val denunciaTipo = radiobtn.tag as DenunciaOpinionTipo

                // The length must strictly exceed the minimum: with a minimum of 20, a
                // 20-character text is rejected and 21 characters pass.
                if (denunciaDesc.length <= requireContext().resources.getInteger(R.integer.min_longitud_desc_denuncia)) {
                    Toast.makeText(
                        context,
                        "El comentario debe superar los " + requireContext().resources.getInteger(R.integer.min_longitud_desc_denuncia) + " caracteres",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }

                // The maximum is inclusive: with a maximum of 500, exactly 500 characters are
                // accepted.
                if (denunciaDesc.length > requireContext().resources.getInteger(R.integer.max_longitud_desc_denuncia)) {
                    Toast.makeText(
                        context,
                        "El comentario excede los " + requireContext().resources.getInteger(R.integer.max_longitud_desc_denuncia) + " caracteres",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }

                // Shown only after validation passes; every branch of onResponse and onFailure
                // hides it again.
                activityCustom?.showProgressDialog("Enviando...")

                val request = RequestDenunciaOpinion()
                request.idCalificacion = idCalificacion
                request.idDenunciaTipo = denunciaTipo.idCalificacionDenunciaMotivo
                request.comentarios = denunciaDesc

                val deviceId = Utils.getDeviceId(context)
                // MD5 of the device id followed by a string resource, sent alongside the device
                // id.
                val mHash = Utils.md5(deviceId + this.requireContext().getString(R.string.clave_servicios))

                val call =
                    ApiUtils.getApiService().denunciarOpinion(
                        AccessUtils.getAccessToken(),
                        Utils.getTenant(),
                        idCalificacion.toLong(),
                        deviceId,
                        mHash,
                        request
                    )
                call.enqueue(object : Callback<NewResponse> {
                    override fun onResponse(
                        call: Call<NewResponse>,
                        response: Response<NewResponse>
                    ) {
                        // Only HTTP 200 reaches the response panel; any other status shows a toast
                        // and keeps the form open.
                        if (response.code() == 200) {
                            val newResponse: NewResponse? = response.body()
                            if (newResponse != null) {
                                // Code 0 is success, with a default text when the message is null
                                // or empty; any other code still shows the server's message in the
                                // same panel, so the form is gone either way.
                                if (newResponse.code == 0) {
                                    var mensaje = "¡Enviado correctamente!"
                                    if (newResponse.message != null && newResponse.message.length != 0) {
                                        mensaje = newResponse.message
                                    }
                                    closeDialog(mensaje)
                                } else {
                                    closeDialog(newResponse.message ?: "")
                                }
                            } else {
                                // A 200 with no body shows the HTTP reason phrase, or the generic
                                // error when that is empty.
                                Toast.makeText(
                                    context,
                                    if ((response.message().length == 0)) Utils.getErrorGenerico(context) else response.message(),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            if (response.errorBody() != null) {
                                try {
                                    // The error body is parsed as the same NewResponse JSON shape;
                                    // any parse exception falls back to the generic error.
                                    val newResponse1: NewResponse = Gson().fromJson(
                                        response.errorBody()!!.charStream(),
                                        NewResponse::class.java
                                    )
                                    Toast.makeText(
                                        context,
                                        newResponse1.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } catch (exc: java.lang.Exception) {
                                    Toast.makeText(
                                        context,
                                        Utils.getErrorGenerico(context),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    Utils.getErrorGenerico(context),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        activityCustom?.hideProgressDialog()
                    }

                    override fun onFailure(call: Call<NewResponse>, t: Throwable) {
                        // The fragment may be detached by the time the call fails, so the toast is
                        // skipped when there is no context.
                        context?.let { ctx ->
                            Toast.makeText(
                                ctx,
                                ctx.getString(com.selbezo.R.string.sin_conexion),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        activityCustom?.hideProgressDialog()
                    }
                })
            }
        cargarDenuncias(tipos)

        return rootView
    }

    /**
     * This swaps the form panel for the response panel, and its button dismisses. It does
     * nothing once the fragment's view is gone.
     */
    fun closeDialog(mensaje: String) {
        if (view == null) return
        view?.findViewById<View>(R.id.container_general_denuncia).apply {
            this?.visibility = View.GONE
        }
        view?.findViewById<View>(R.id.container_dialog_respuesta).apply {
            this?.visibility = View.VISIBLE
        }
        (view?.findViewById<View>(R.id.txt_reportar) as TextView).text = mensaje
        (view?.findViewById<View>(R.id.btn_action) as Button).setOnClickListener {
            dismiss()
        }

        val width = requireContext().resources.displayMetrics.widthPixels
        val height = requireContext().resources.displayMetrics.heightPixels
    }

    /**
     * Removing existing children first keeps repeated calls from duplicating buttons; an empty
     * list leaves the group empty, so submitting does nothing.
     */
    private fun cargarDenuncias(tipos: List<DenunciaOpinionTipo>) {
        container_denuncias?.removeAllViews()
        // This one LayoutParams instance is shared by every button.
        val rp: RadioGroup.LayoutParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT,
            RadioGroup.LayoutParams.MATCH_PARENT
        )
        for (i in tipos.indices) {
            val tipo: DenunciaOpinionTipo = tipos.get(i)
            val radioButton = RadioButton(context)
            radioButton.text = tipo.nombre
            radioButton.textSize = 16F
            radioButton.layoutParams = rp
            radioButton.tag = tipo
            container_denuncias?.addView(radioButton)
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs after super.onStart, once the dialog window exists to be resized.
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH, HEIGHT_FIXED)
    }

    /*
    * Helper method used to adjust the width of the dialog.
    */
    private fun setDialogWindowWidth(width: Double, fixedHeight: Boolean = false) {
        val window = dialog?.window
        val size = Point()

        // Without a dialog window, nothing is resized.
        window?.let {
            val display = window.windowManager.defaultDisplay
            display.getSize(size)

            val x = size.x
            val y = size.y

            // Fixed height on a 1080 x 1920 display gives 1026 x 1536; otherwise the width is
            // scaled the same way and the height wraps content.
            if (fixedHeight) {
                window.setLayout(
                    (x * width).toInt(),
                    (y * DIALOG_WINDOW_HEIGHT).toInt()
                )
            } else {
                window.setLayout(
                    (x * width).toInt(),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
            window.setGravity(Gravity.CENTER)
        }
    }
}

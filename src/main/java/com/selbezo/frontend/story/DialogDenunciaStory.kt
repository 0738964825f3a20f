/*
 * Shows a report form for a single story as a dialog and sends the chosen report type and
 * description to the server. The story id and the list of report types come from the fragment
 * arguments in onCreateView, and cargarDenuncias turns each type into a radio button. The send
 * button validates the input, builds a signed request and enqueues it, and closeDialog then swaps
 * the form for a result panel. The force field is shared by the response callback and dismiss, and
 * it decides whether closing asks the user to confirm discarding typed text.
 */
package com.selbezo.frontend.story

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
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
import com.selbezo.entities.DenunciaTipoAgrupados
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.requests.story.RequestDenunciaStory
import com.selbezo.responses.NewResponse
import com.selbezo.responses.Response
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.google.gson.Gson
import com.jaredrummler.android.device.DeviceName

import retrofit2.Call
import retrofit2.Callback

class DialogDenunciaStory : DialogFragment() {

    /**
     * Read from the "storyID" argument and stays 0 when that key is absent.
     */
    private var storyid: Long = 0
    var container_denuncias: RadioGroup? = null
    lateinit var activityCustom:ActivityCustom
    /**
     * Assigned only in onCreateView from the arguments, so the arguments must be set before the
     * view is built; a missing list becomes empty.
     */
    private lateinit var tipos:List<DenunciaTipoAgrupados>
    /**
     * Close state read by dismiss: 0 is initial, 1 means the user confirmed discarding, 2 means
     * closing is under way, and 3 means the server answered, so dismiss closes at once.
     */
    var force=0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an ActivityCustom, since the cast throws otherwise; it supplies the
        // progress dialog.
        activityCustom =  context as ActivityCustom
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog_content = inflater.inflate(R.layout.dialog_denuncia_opinion, container, false)

        // Removes the title bar and clears the window background so that only the inflated layout
        // is drawn.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        arguments?.let { args ->
            storyid = args.getLong("storyID")
            tipos = args.getParcelableArrayList("tipos") ?: emptyList()
        }

        val etJustificacion = dialog_content.findViewById<EditText>(R.id.et_detalles_denuncia)
        val contadorDescripcion = dialog_content.findViewById<TextView>(R.id.contadorCaracteresDenunciaDesc)

        // Applies the same min and max description lengths that the send handler checks again
        // later.
        Utils.setContadorComentario(
            context,
            etJustificacion,
            contadorDescripcion,
            resources.getInteger(R.integer.min_longitud_desc_denuncia),
            resources.getInteger(R.integer.max_longitud_desc_denuncia)
        )

        // Must be assigned before cargarDenuncias runs at the end of this method, which fills this
        // group.
        container_denuncias = dialog_content.findViewById(R.id.container_denuncias)

        dialog_content.findViewById<View>(R.id.enviarDenuncia).setOnClickListener {

            val et = dialog_content.findViewById<EditText>(R.id.et_detalles_denuncia)
            val comentarios = et.text.toString().trim { it <= ' ' }

            var tipoAgrupado:RadioButton?=null

            // Maps the checked id back to its child; when nothing is checked no view is found and
            // tipoAgrupado stays null.
            container_denuncias?.checkedRadioButtonId?.let {
                container_denuncias?.findViewById<View>(it)?.let { v ->
                    container_denuncias?.indexOfChild(v)?.let {
                        tipoAgrupado = container_denuncias?.getChildAt(it) as RadioButton
                    }
                }
            }


            if(tipoAgrupado==null){
                Toast.makeText(context, "Seleccioná un tipo de problema", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The tag is the DenunciaTipoAgrupados that cargarDenuncias stored on each radio
            // button.
            val tipo = tipoAgrupado!!.tag as DenunciaTipoAgrupados

            // Validación estricta
            val min = resources.getInteger(R.integer.min_longitud_desc_denuncia)
            // Lengths are counted after trimming, so a description padded with spaces can still be
            // too short.
            if (comentarios.length < min) {
                Toast.makeText(context, "La descripción debe ser de al menos $min caracteres", Toast.LENGTH_SHORT).show()
                et.requestFocus()
                return@setOnClickListener
            }

            val max = resources.getInteger(R.integer.max_longitud_desc_denuncia)
            if (comentarios.length > max) {
                Toast.makeText(context, "La descripción excede los $max caracteres", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }


            // The request is built inside this callback; the info and error values are not used.
            DeviceName.with(context).request { info, error ->
                activityCustom?.let {
                    it.showProgressDialog("Enviando...")
                }

                val requestDenunciaStory = RequestDenunciaStory()
                val idmac = Utils.getDeviceId(context)

                // The key is an MD5 of the device id joined to the service key string, and the
                // same device id is also sent with the call.
                requestDenunciaStory.clave = Utils.md5(idmac + getString(R.string.clave_servicios))
                requestDenunciaStory.versionAndroid = Build.VERSION.SDK_INT.toString()

                requestDenunciaStory.idHistoria = storyid
                requestDenunciaStory.idDenunciaTipo = tipo.denunciaTipoId
                requestDenunciaStory.comentarios = comentarios

                val call: Call<Response> = ApiUtils.getApiService().insertDenunciaStory(AccessUtils.getAccessToken(), Utils.getTenant(), requestDenunciaStory.idHistoria,idmac,requestDenunciaStory.clave,requestDenunciaStory)
                call.enqueue(object: Callback<Response?> {
                    override fun onResponse(call: Call<Response?>, response: retrofit2.Response<Response?>) {
                        // Any status other than 200 shows the server's error message if the error
                        // body parses as NewResponse, or a generic error if it does not, then
                        // stops.
                        if (response.code() != 200) {
                            if (response.errorBody() != null) {
                                try {
                                    val gson = Gson()
                                    val errorResponse: NewResponse = gson.fromJson(response.errorBody()!!.charStream(), NewResponse::class.java)
                                    Toast.makeText(context, errorResponse.message, Toast.LENGTH_SHORT).show()
                                } catch (e: Exception) {
                                    Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_SHORT).show()
                            }
                            activityCustom?.let {
                                it.hideProgressDialog()
                            }
                            return
                        }

                        val productResponse = response.body()

                        if (productResponse != null) {
                            // Set before closeDialog so that its button, and any later dismiss,
                            // closes without asking for confirmation.
                            force=3
                            if (productResponse.errorCode == 0) {
                                closeDialog(if(productResponse.message != null && productResponse.message!!.isNotEmpty()) productResponse.message!! else "¡Enviado correctamente!")
                            } else {
                                // A nonzero errorCode with a null message leaves the form in place
                                // and only hides the progress dialog.
                                if(productResponse.message!=null) closeDialog(productResponse.message!!)
                            }
                        } else {
                            Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_SHORT).show()
                        }

                        activityCustom?.let {
                            it.hideProgressDialog()
                        }
                    }

                    // Network or conversion failures show the no-connection text and leave the
                    // form open for another try.
                    override fun onFailure(call: Call<Response?>, t: Throwable) {
                        Toast.makeText(context, requireContext().getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show()

                        activityCustom?.let {
                            it.hideProgressDialog()
                        }
                    }
                })
            }

         }

        cargarDenuncias(tipos)
        return dialog_content
    }

    /**
     * For example, text is typed and force is 0: a confirm dialog opens, its primary option sets
     * force to 1 and calls dismiss again, and that call reaches the force==1 branch, sets 2 and
     * closes.
     */
    override fun dismiss() {

        if(force != 3){
            val et = view?.findViewById<EditText>(R.id.et_detalles_denuncia)
            val comentarios = et?.text.toString()

            if(force == 0 && comentarios.isNotEmpty()){

                Utils.showCustomDialog(childFragmentManager,"",requireContext().getString(R.string.save_text),requireContext().getString(R.string.descartar),requireContext().getString(R.string.volver_form),R.drawable.dialog_advertencia,true, object : CustomDialogFragment.ICustomDialogCallback {
                    override fun onPrimaryOptionClicked() {
                        force =1
                        dismiss()
                    }

                    override fun onSecondaryOptionClicked() {

                    }

                    override fun onClose() {}


                    override fun onThirdOptionClicked() {
                        return
                    }
                })
                return
            }else{
                // An empty description closes without asking and returns at the next check.
                if(comentarios.isEmpty()){
                    force=2
                    super.dismiss()
                }
            }
            if(comentarios.isEmpty())
                return

            if(force==1){
            force=2
            super.dismiss()
            }
        }else{
            super.dismiss()
        }
    }

    /**
     * Html.fromHtml followed by toString drops any markup in the server message, so only plain
     * text is shown.
     */
    private fun closeDialog(msgResult:String){

        view?.findViewById<View>(R.id.container_general_denuncia)?.visibility = View.GONE
        view?.findViewById<View>(R.id.container_dialog_respuesta)?.visibility = View.VISIBLE

        (view?.findViewById<View>(R.id.txt_reportar) as TextView).text = Html.fromHtml(msgResult).toString()
        (view?.findViewById<View>(R.id.btn_action) as Button).setOnClickListener {
            // By now force is 3, so dismiss goes straight to super.dismiss.
            dismiss()
        }

        var width: Int = resources.displayMetrics.widthPixels

    }

    override fun onStart() {
        super.onStart()

        //Resize Dialog
        setDialogWindowWidth(DIALOG_WINDOW_WIDTH,
            HEIGHT_FIXED
        )
    }

    /**
     * The width is a fraction of the display width; for example, 1080 px × 0.95 gives 1026 px.
     * Because HEIGHT_FIXED is false, the height wraps its content rather than using 0.8 of the
     * screen height.
     */
    private fun setDialogWindowWidth(factor: Double, setHeightFixed: Boolean = false) {
        val window = dialog?.window
        val windowSize = Point()
        if (window != null) {
            window.windowManager.defaultDisplay.getSize(windowSize)
            val width = windowSize.x
            val height = windowSize.y
            if (setHeightFixed) {
                window.setLayout((width*factor).toInt(), (height* DIALOG_WINDOW_HEIGHT).toInt())
            } else {
                window.setLayout((width*factor).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            }
            window.setGravity(Gravity.CENTER)
        }
    }

    private fun cargarDenuncias(tipos: List<DenunciaTipoAgrupados>) {
        // Clearing the group first keeps repeated calls from adding duplicate buttons.
        container_denuncias?.removeAllViews()

        for (tipo in tipos) {
            val radioButton = RadioButton(context)
            radioButton.tag = tipo
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

            radioButton.text = tipo.nombre
            container_denuncias?.addView(radioButton)
        }
    }



    companion object {
        private const val DIALOG_WINDOW_WIDTH: Double = 0.95
        private const val DIALOG_WINDOW_HEIGHT: Double = 0.8
        private var HEIGHT_FIXED: Boolean = false
    }
}

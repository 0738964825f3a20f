/*
 * Builds and runs a dialog for reporting a product: the user picks one report type from grouped
 * radio buttons, writes a description and gives contact data, and the report is sent to the vendor
 * API. onCreateView lays out one of three variants (vendor logged in, buyer logged in, nobody
 * logged in), builds the radio groups from the `tipos` argument and starts loading the country
 * list that fills the WhatsApp country spinner. enviarDenuncia validates the form in a fixed
 * order, stopping at the first failure with a toast, then builds a RequestDenuncia once the device
 * name lookup returns and enqueues it. A successful reply sets `force` to 3 and swaps the form for
 * a result panel; dismiss reads `force` to decide whether to ask before discarding a typed
 * description. Clickable spans in the helper texts lead to the buyer or vendor profile screen.
 */
package com.selbezo.frontend

import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.selbezo.R
import com.selbezo.entities.ConfiguracionGeneral
import com.selbezo.entities.DenunciaTipoAgrupados
import com.selbezo.entities.GruposTipoAgrupados
import com.selbezo.entities.MedioContacto
import com.selbezo.enums.MedioContactoTipo
import com.selbezo.frontend.adapters.denuncia.CountryAdapter
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.perfil.ActivityPerfil
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.vendedor.ActivityPerfilVendedor
import com.selbezo.requests.RequestDenuncia
import com.selbezo.responses.Pais
import com.selbezo.responses.PaisProvincia
import com.selbezo.responses.ResponseGetLocalVendedor
import com.selbezo.responses.NewResponse
import com.selbezo.responses.Response
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.jaredrummler.android.device.DeviceName

import com.google.gson.Gson

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback

/**
 * Needs a no-argument constructor so the system can recreate it; the secondary constructor only
 * packs its data into arguments.
 */
class DialogDenuncia() : DialogFragment() {

    /**
     * Stores the product code and a copied ArrayList of groups in the arguments Bundle, so both
     * are still there after the fragment is recreated; the activity passed in is not kept, since
     * activityCustom reads the host activity instead.
     */
    constructor(context: ActivityCustom, productoId: String, tipos: List<GruposTipoAgrupados>) : this() {
        arguments = Bundle().apply {
            putString("productoId", productoId)
            putSerializable("tipos", ArrayList(tipos))
        }
    }

    /**
     * Read from arguments on every access; the `!!` throws if the dialog was created without the
     * secondary constructor.
     */
    private val productoId: String get() = requireArguments().getString("productoId")!!
    /**
     * The Bundle returns a plain Serializable, so the cast to a list of groups cannot be checked
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val tipos: List<GruposTipoAgrupados> get() = requireArguments().getSerializable("tipos") as List<GruposTipoAgrupados>

    /**
     * Resolved on first use; throws if the host activity is not an ActivityCustom or the fragment
     * is not attached yet.
     */
    internal val activityCustom: ActivityCustom by lazy { requireActivity() as ActivityCustom }

    /**
     * Close state read by dismiss: 0 means nothing decided, 1 means the user confirmed discarding,
     * 2 means dismissal is under way, 3 means the report was sent and the dialog may close without
     * asking.
     */
    private var force: Int = 0
    /**
     * One RadioGroup per report group, rebuilt by cargarDenuncias and scanned by enviarDenuncia
     * for the checked option; null until onCreateView has run.
     */
    private var listGrupo: MutableList<RadioGroup>? = null

    /**
     * Filled from the countries response and may stay null if the call fails or returns no body.
     */
    private var listPaises: List<PaisProvincia>? = null
    private var isEditMode = false
    private lateinit var spinnerPaisWapp: AppCompatSpinner
    private lateinit var container_denuncias: LinearLayout

    /**
     * Chooses one of three layouts from the login state, then wires the send button, the character
     * counters, the report types and the country load.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.dialog_denuncia, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        container_denuncias = view.findViewById(R.id.container)
        spinnerPaisWapp = view.findViewById(R.id.spinner_pais_wapp)
        val et_name = view.findViewById<EditText>(R.id.et_name)
        val btn_cambiar_wapp = view.findViewById<TextView>(R.id.btn_cambiar_wapp)

        // Vendor branch: there is no name field, and the phone field is filled from the first
        // WhatsApp contact in the stored configuration.
        if (Utils.isVendedorLogged()) {
            view.findViewById<View>(R.id.container_name).visibility = View.GONE
            et_name.visibility = View.GONE
            val data = Utils.getConfiguracion(context)
            view.findViewById<View>(R.id.container_phone_denuncia).visibility = View.VISIBLE
            view.findViewById<View>(R.id.container_wapp_no_logueado).visibility = View.GONE
            view.findViewById<View>(R.id.contadorCaracteresDenunciaContacto).visibility = View.GONE

            val listWapp = MedioContacto.findAllByMedioContactoTipo(data.local.data.medioDeContactoList,
                    MedioContactoTipo.WHATSAPP)

            if (listWapp.size > 0) {
                val et_contacto = view.findViewById<TextView>(R.id.prefijo)
                // Stored contacts keep the country prefix without the plus sign, so "+" is
                // prepended for display.
                et_contacto.text = if (listWapp.size == 0) "" else "+" + listWapp[0].prefijo
                val et_whatsapp = view.findViewById<EditText>(R.id.et_contacto_denuncia)
                et_whatsapp.setText(if (listWapp.size > 0) listWapp[0].valor else "")
            } else {
                val et_contacto = view.findViewById<EditText>(R.id.et_contacto_denuncia)
                et_contacto.setText("")
            }
            // Posted because verificarMailVendedor uses requireView(), which only returns the view
            // after onCreateView has returned it.
            view.post { verificarMailVendedor(data) }
        } else if (!Utils.isCompradorLogged()) {
            et_name.isEnabled = true
            et_name.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_edit_text_registracion)

            val userName = view.findViewById<EditText>(R.id.et_name)

            Utils.setContador(context, userName, view.findViewById<View>(R.id.contadorName) as TextView,
                    requireContext().resources.getInteger(R.integer.contactar_comprador_max_longitud_name))

            val etNumeroCelular = view.findViewById<EditText>(R.id.et_contacto_denuncia)
            etNumeroCelular.isEnabled = true
            view.findViewById<View>(R.id.container_phone_denuncia).visibility = View.GONE
            view.findViewById<View>(R.id.container_wapp_no_logueado).visibility = View.VISIBLE
            view.findViewById<View>(R.id.contadorCaracteresDenunciaContacto).visibility = View.VISIBLE

            view.findViewById<View>(R.id.btn_cambiar_wapp).visibility = View.GONE

            view.findViewById<View>(R.id.mail_registrado).isEnabled = true
            view.findViewById<View>(R.id.mail_registrado).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_edit_text_registracion)

            Utils.setContador(context, (view.findViewById<View>(R.id.mail_registrado) as EditText),
                    view.findViewById<View>(R.id.contador_caracteres_mail) as TextView,
                    requireContext().resources.getInteger(R.integer.max_longitud_mail))
        } else {

            val text = requireContext().getString(R.string.cambiar_wapp)
            // Makes characters 26 up to 34 of the string resource clickable; changing the resource
            // text means changing these indices too.
            val wordToSpan = spannableString(text, 26, 34)

            et_name.setText(UserComprador.getInstance().profile.user)

            btn_cambiar_wapp.text = wordToSpan
            btn_cambiar_wapp.movementMethod = LinkMovementMethod.getInstance()
            btn_cambiar_wapp.highlightColor = Color.TRANSPARENT

            view.findViewById<View>(R.id.container_phone_denuncia).visibility = View.VISIBLE
            view.findViewById<View>(R.id.container_wapp_no_logueado).visibility = View.GONE
            view.findViewById<View>(R.id.contadorCaracteresDenunciaContacto).visibility = View.GONE

            view.findViewById<View>(R.id.container_phone_denuncia).background = ContextCompat.getDrawable(this.requireContext(), R.drawable.bg_edit_text_rec_pass)
            view.findViewById<View>(R.id.et_contacto_denuncia).background = ContextCompat.getDrawable(this.requireContext(), R.drawable.bg_edit_text_registracion_disabled)

            if (UserComprador.getInstance().profile != null) {
                if (UserComprador.getInstance().profile.codigoPaisWhatsapp != null) {
                    val et_prefijo = view.findViewById<TextView>(R.id.prefijo)
                    var codigoPais = UserComprador.getInstance().profile.codigoPaisWhatsapp
                    // Prefixes a country code given without "+", so "54" is shown as "+54" and
                    // "+54" stays as it is.
                    if (!codigoPais!!.startsWith("+")) {
                        codigoPais = "+$codigoPais"
                    }
                    et_prefijo.text = codigoPais

                }
                val etWhastapp = view.findViewById<EditText>(R.id.et_contacto_denuncia)
                etWhastapp.setText(UserComprador.getInstance().profile.whatsapp)

                val et_contacto_user = view.findViewById<EditText>(R.id.mail_registrado)
                et_contacto_user.setText(UserComprador.getInstance().profile.email)

                btn_cambiar_wapp.isEnabled = true

            }

        }

        val enviar = view.findViewById<View>(R.id.enviarDenuncia)
        // Reads from requireView() rather than the clicked view, because the form fields live in
        // the dialog's root view.
        enviar.setOnClickListener { v -> enviarDenuncia(requireView()) }


        // The description counter gets both bounds, the same minimum and maximum that
        // enviarDenuncia checks before sending.
        Utils.setContadorComentario(context, view.findViewById<View>(R.id.et_detalles_denuncia) as EditText,
                view.findViewById<View>(R.id.contadorCaracteresDenunciaDesc) as TextView,
                requireContext().resources.getInteger(R.integer.min_longitud_desc_denuncia),
                requireContext().resources.getInteger(R.integer.max_longitud_desc_denuncia))

        Utils.setContador(context, (view.findViewById<View>(R.id.et_contacto_denuncia) as EditText),
                view.findViewById<View>(R.id.contadorCaracteresDenunciaContacto) as TextView,
                requireContext().resources.getInteger(R.integer.max_longitud_denuncia_whatsapp))

        // Radio groups are built before the countries arrive, so the form can be filled while the
        // spinner is still empty.
        cargarDenuncias(tipos)
        paisesProvincias()
        return view
    }

    /**
     * Validates the form and, if every check passes, sends the report asynchronously; each failing
     * check shows a toast, often focuses the field and returns without sending.
     */
    private fun enviarDenuncia(view: View) {
        val et_detalles = view.findViewById<EditText>(R.id.et_detalles_denuncia)
        val et_whastapp = view.findViewById<EditText>(R.id.et_contacto_denuncia)
        val et_mail = view.findViewById<EditText>(R.id.mail_registrado)
        var et_nombre = view.findViewById<EditText>(R.id.et_name)
        var et_whastapp_user = view.findViewById<EditText>(R.id.editWhatsapp)


        // The lambda trim removes every character up to and including the space, so control
        // characters at both ends are also dropped.
        val descripcion = et_detalles.text.toString().trim { it <= ' ' }

        // Writes the normalized number back into the field, so the later checks and the request
        // all see the parsed form.
        et_whastapp.setText(Utils.parsearWhatsapp(et_whastapp.text.toString()))
        val whatsapp: String = et_whastapp.text.toString()
        val mail: String = et_mail.text.toString()
        val whatsappUser: String = et_whastapp_user.text.toString()

        var denunciaTipoAgrupados: DenunciaTipoAgrupados? = null
        // Keeps the option from the last group that has a checked button, so if several groups
        // were checked the one built last wins.
        for (rg in listGrupo!!) {
            val selectedId = rg.checkedRadioButtonId
            val rbSelected = rg.getChildAt(rg.indexOfChild(rg.findViewById(selectedId)))
            // Groups without a checked option have no child to read
            if (rbSelected != null) {
                denunciaTipoAgrupados = (rbSelected as RadioButton).tag as DenunciaTipoAgrupados
            }

        }
        if (denunciaTipoAgrupados == null) {
            Toast.makeText(context, "Seleccioná un tipo de problema", Toast.LENGTH_SHORT).show()
            return
        }

        // The check uses <=, so the text must be longer than the minimum: with a minimum of 20, a
        // 20-character description is rejected and 21 characters pass.
        if (descripcion.length <= requireContext().resources.getInteger(R.integer.min_longitud_desc_denuncia)) {
            Toast.makeText(context, "La descripción debe superar los " + requireContext().resources.getInteger(R.integer.min_longitud_desc_denuncia) + " caracteres", Toast.LENGTH_SHORT).show()
            et_detalles.requestFocus()
            return
        }

        if (descripcion.length > requireContext().resources.getInteger(R.integer.max_longitud_desc_denuncia)) {
            Toast.makeText(context, "La descripción excede los " + requireContext().resources.getInteger(R.integer.max_longitud_desc_denuncia) + " caracteres", Toast.LENGTH_SHORT).show()
            return
        }
        val maxNombre = requireContext().resources.getInteger(R.integer.contactar_comprador_max_longitud_name)

        // Vendors have no name field, so only buyers and anonymous users must give a name.
        if (et_nombre.text.toString().trim { it <= ' ' }.length == 0 && !Utils.isVendedorLogged()) {
            Toast.makeText(context, R.string.ingresa_name, Toast.LENGTH_SHORT).show()
            et_nombre.requestFocus()
            return
        }
        if (et_nombre.text.toString().trim { it <= ' ' }.length > maxNombre) {
            Toast.makeText(context, "El nombre no debe superar los $maxNombre caracteres", Toast.LENGTH_SHORT).show()
            return
        }
        // Anonymous users type their number in the separate WhatsApp field (editWhatsapp), while
        // logged-in buyers use the prefilled contact field.
        if (!Utils.isVendedorLogged() && !Utils.isCompradorLogged() && whatsappUser.isEmpty()) {
            Toast.makeText(context, requireContext().getString(R.string.ingresa_wapp), Toast.LENGTH_LONG).show()
            et_whastapp_user.requestFocus()
            return
        }

        if (whatsapp.isEmpty() && Utils.isCompradorLogged()) {
            Toast.makeText(context, requireContext().getString(R.string.ingresa_wapp), Toast.LENGTH_LONG).show()
            et_whastapp.requestFocus()
            return
        }
        if (mail.isEmpty() && !Utils.isVendedorLogged()) {
            Toast.makeText(context, requireContext().getString(R.string.ingresa_mail), Toast.LENGTH_LONG).show()
            et_mail.requestFocus()
            return
        }

        // For a vendor the mail comes from the stored configuration, not from the form, so a
        // vendor with no mail contact cannot send.
        if (Utils.isVendedorLogged() && this.email == null) {
            Toast.makeText(context, requireContext().getString(R.string.ingresa_mail), Toast.LENGTH_SHORT).show()
            et_mail.requestFocus()
            return
        }

        // Anonymous users with a typed number are checked against that number, everyone else
        // against the contact field; either way the length rule comes from the country picked in
        // the spinner.
        if (!verificarWhatsappCorrecto(if (!Utils.isCompradorLogged() && whatsappUser.isNotEmpty()) et_whastapp_user.text.toString().trim { it <= ' ' } else et_whastapp.text.toString().trim { it <= ' ' }))
            return

        // An invalid or too long mail only blocks buyers and anonymous users; for vendors the
        // result is ignored.
        if (!verificarContactoMail(mail, requireContext().resources.getInteger(R.integer.max_longitud_mail))) {
            if (!Utils.isVendedorLogged()) {
                Toast.makeText(context, requireContext().getString(R.string.mail_invalido), Toast.LENGTH_LONG).show()
                return
            }
        }

        if (!verificarWhatsappCorrecto(if (!Utils.isCompradorLogged() && whatsappUser.isNotEmpty()) et_whastapp_user.text.toString().trim { it <= ' ' } else et_whastapp.text.toString().trim { it <= ' ' }))
            return


        // Copied into a non-null local so the lambda below can use the smart-cast value.
        val denunciaTipoAgrupados2: DenunciaTipoAgrupados = denunciaTipoAgrupados
        // The request is built only after the device name library answers, because the device
        // model field needs its market name and model.
        DeviceName.with(context).request { info, e ->

            var whatsappDenuncia = whatsappUser

            var paisId = 0

            // The country id is sent only when the anonymous WhatsApp block is shown; otherwise
            // the id stays 0 and the contact field number is sent.
            if (view.findViewById<View>(R.id.container_wapp_no_logueado).visibility == View.VISIBLE) {
                val spinnerPais = spinnerPaisWapp
                val countryAdapter = spinnerPais.adapter as CountryAdapter
                val pais = countryAdapter.getItem(spinnerPais.selectedItemPosition)
                paisId = pais?.id ?: 0
            } else {
                whatsappDenuncia = whatsapp
            }

            activityCustom.showProgressDialog("Enviando...")

            val denuncia = RequestDenuncia()
            denuncia.imei = Utils.getDeviceId(context)
            // The key is the MD5 of the device id joined with a string resource, computed per
            // request.
            denuncia.clave = Utils.md5(denuncia.imei + requireContext().getString(R.string.clave_servicios))
            denuncia.versionAndroid = Build.VERSION.SDK_INT.toString()
            denuncia.versionApp = "182"
            denuncia.modeloDisp = Build.BRAND + " " + info.marketName + "(" + info.model + ")"
            denuncia.codProducto = productoId
            denuncia.idDenunciaTipo = denunciaTipoAgrupados2.denunciaTipoId
            denuncia.descripcion = descripcion
            denuncia.nombre = et_nombre.text.toString()
            denuncia.whatsapp = whatsappDenuncia
            denuncia.email = mail
            denuncia.idPaisWhatsapp = paisId.toString()

            // The access token and tenant go alongside the body; the progress dialog shown above
            // is hidden in every branch of both callbacks.
            ApiUtils.getApiServiceVendedor().insertDenuncia(AccessUtils.accessToken, Utils.getTenant(), denuncia).enqueue(object : Callback<Response> {
                override fun onResponse(call: Call<Response>, response: retrofit2.Response<Response>) {
                    // The reply can arrive after the dialog is gone; returning early keeps
                    // requireContext and requireView from throwing.
                    if (!isAdded) return
                    var message: String? = ""
                    if (response.code() == 200) {
                        val r = response.body()
                        if (r != null) {
                            // Set before closeDialog so the later dismiss from the result panel's
                            // button closes at once instead of asking about the description.
                            force = 3
                            if (r.errorCode == 0) {
                                message = if (r.message != null && r.message!!.length != 0) {
                                    r.message
                                } else {
                                    "¡Enviado correctamente!"
                                }

                                this@DialogDenuncia.closeDialog(message)
                            } else {
                                // A non-zero error code still swaps to the result panel, showing
                                // the server's message or an empty text.
                                this@DialogDenuncia.closeDialog(r.message ?: "")
                            }
                        } else {
                            Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_SHORT).show()
                        }
                        activityCustom.hideProgressDialog()
                    } else if (response.errorBody() != null) {
                        try {
                            val gson = Gson()
                            // Non-200 replies are parsed as NewResponse to show the server
                            // message; a body that cannot be parsed falls back to the generic
                            // error.
                            val r = gson.fromJson(response.errorBody()!!.charStream(), NewResponse::class.java)
                            Toast.makeText(context, r.message, Toast.LENGTH_SHORT).show()
                        } catch (ex: Exception) {
                            Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_SHORT).show()
                        }
                        activityCustom.hideProgressDialog()

                    } else {
                        Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_SHORT).show()
                        activityCustom.hideProgressDialog()
                    }
                }

                override fun onFailure(call: Call<Response>, t: Throwable) {
                    if (!isAdded) return
                    Toast.makeText(context, requireContext().getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show()
                    activityCustom.hideProgressDialog()
                }
            })
        }
    }

    /**
     * Loads the country list with a progress dialog; the spinner is filled whether the call works
     * or not, and on failure it gets an empty list.
     */
    private fun paisesProvincias() {

        activityCustom.showProgressDialog(requireContext().getString(R.string.cargando))
        val call = ApiUtils.getApiService().getPaisesProvincias(Utils.getTenant())
        call.enqueue(object : Callback<List<PaisProvincia>> {
            override fun onResponse(call: Call<List<PaisProvincia>>, response: retrofit2.Response<List<PaisProvincia>>) {
                // activityCustom is a non-null lazy property, so this check is always true; it is
                // read through the lazy delegate.
                if (this@DialogDenuncia.activityCustom != null) {
                    this@DialogDenuncia.activityCustom.hideProgressDialog()
                }
                // The body may be null, in which case setPaisesWhatsapp builds an empty spinner.
                listPaises = response.body()
                this@DialogDenuncia.setPaisesWhatsapp()
            }

            override fun onFailure(call: Call<List<PaisProvincia>>, t: Throwable) {
                this@DialogDenuncia.activityCustom.hideProgressDialog()
                this@DialogDenuncia.setPaisesWhatsapp()
            }
        })
    }

    /**
     * Fills the WhatsApp country spinner with countries whose WhatsApp length is above 0 and
     * preselects the country from the stored configuration.
     */
    private fun setPaisesWhatsapp() {
        // Skipped when the network reply comes back after the fragment has been detached, since
        // requireContext would throw.
        if (!isAdded) return
        val paisLocalId = Utils.getConfiguracion(context).pais
        var indice = 0

        val listaNombrePaises: MutableList<String> = ArrayList()
        val listaPaises: MutableList<Pais> = ArrayList()
        var cont = 0
        if (listPaises != null) {
            for (paisProvincia in listPaises!!) {
                // Example: for countries A with length 0, B with 9 and C with 10, where C is the
                // local country, the spinner shows B and C and indice ends at 1.
                if (paisProvincia.pais.longitudWhatsapp > 0) {
                    listaNombrePaises.add(paisProvincia.pais.nombre + " (+" + paisProvincia.pais.codigoPais + ")")
                    listaPaises.add(paisProvincia.pais)
                    if (paisLocalId != null && paisProvincia.pais.id == paisLocalId.id) {
                        indice = cont
                    }
                    cont++
                }
            }
        }
        val adapter = CountryAdapter(requireContext(), R.layout.item_spinner_country, listaPaises)
        spinnerPaisWapp.adapter = adapter

        // On each selection the WhatsApp counter limit and the explanation label switch to the
        // chosen country's digit count.
        spinnerPaisWapp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, spinner: View?, position: Int, id: Long) {
                // Uses the row id passed by the spinner as the index into listaPaises.
                val longitudWhatsapp = listaPaises[id.toInt()].longitudWhatsapp
                Utils.setContador(context,
                        this@DialogDenuncia.view?.findViewById<View>(R.id.editWhatsapp) as EditText?,
                        this@DialogDenuncia.view?.findViewById<View>(R.id.contadorCaracteresDenunciaContacto) as TextView?,
                        longitudWhatsapp)

                val whatsappExplicacion = this@DialogDenuncia.view?.findViewById<View>(R.id.label_whatsapp_explicacion) as TextView
                whatsappExplicacion.text = requireContext().getString(R.string.whatsapp_explicacion, longitudWhatsapp.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Setting the selection fires onItemSelected, which applies the preselected country's
        // limit to the counter and label.
        spinnerPaisWapp.setSelection(indice)
    }

    /**
     * Returns false, after a toast, when no country is selected or the number fails
     * Utils.validWhatsapp for that country's digit length.
     */
    private fun verificarWhatsappCorrecto(medioContacto: String): Boolean {
        val spinnerPais = spinnerPaisWapp
        val countryAdapter = spinnerPais.adapter as CountryAdapter
        val pais = spinnerPais.selectedItem as Pais? ?: run {
            Toast.makeText(context, R.string.pais_no_seleccionado, Toast.LENGTH_LONG).show()
            return false
        }

        val longitud = pais.longitudWhatsapp
        if (!Utils.validWhatsapp(medioContacto, longitud)) {
            Toast.makeText(context,
                    requireContext().getString(R.string.wapp_invalido_digitos, longitud.toString()),
                    Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    /**
     * Gives the first MAIL contact of the stored vendor configuration, or null when there is no
     * local data or no mail contact.
     */
    private val email: String?
        get() {
            val data = Utils.getConfiguracion(context)
            if (data.local != null) {
                val listMail = MedioContacto.findAllByMedioContactoTipo(data.local.data.medioDeContactoList,
                        MedioContactoTipo.MAIL)
                return if (listMail.size == 0)
                    null
                else
                    listMail[0].valor
            }
            return null
        }

    /**
     * With a stored mail, shows it and a link to change the WhatsApp number; without one, hides
     * the mail fields and shows a link to complete the vendor profile.
     */
    private fun verificarMailVendedor(data: ConfiguracionGeneral) {
        val email = email
        if (email != null) {
            val et_email = requireView().findViewById<EditText>(R.id.mail_registrado)
            et_email.setText(email)
            requireView().findViewById<View>(R.id.btn_cambiar_wapp).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.btn_cambiar_mail_vendedor).visibility = View.GONE

            val text = requireContext().getString(R.string.cambiar_wapp)
            // Clickable range 35 up to 43 of the same resource used at 26 to 34 for buyers, so a
            // vendor gets a different part of the text linked.
            val wordToSpan = spannableString(text, 35, 43)

            val btnCambiarWapp = requireView().findViewById<TextView>(R.id.btn_cambiar_wapp)
            btnCambiarWapp.text = wordToSpan
            btnCambiarWapp.movementMethod = LinkMovementMethod.getInstance()
            btnCambiarWapp.highlightColor = Color.TRANSPARENT

            val emailEditText = requireView().findViewById<EditText>(R.id.mail_registrado)
            emailEditText.setText(email)
            btnCambiarWapp.isEnabled = true
        } else {

            requireView().findViewById<View>(R.id.btn_cambiar_mail_vendedor).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.btn_cambiar_wapp).visibility = View.GONE
            requireView().findViewById<View>(R.id.container_mail).visibility = View.GONE
            requireView().findViewById<View>(R.id.mail_registrado).visibility = View.GONE

            val text = requireContext().getString(R.string.completar_perfil_vendedor)
            // Characters 50 up to 63 of the complete-profile text become the link.
            val wordToSpan = spannableString(text, 50, 63)

            val btnCompletarPerfil = requireView().findViewById<TextView>(R.id.btn_cambiar_mail_vendedor)
            btnCompletarPerfil.text = wordToSpan
            btnCompletarPerfil.movementMethod = LinkMovementMethod.getInstance()
            btnCompletarPerfil.highlightColor = Color.TRANSPARENT
            btnCompletarPerfil.isEnabled = true
        }
    }

    /**
     * Makes characters from start up to end underlined, bold, dark and clickable; a click goes
     * through modificarPerfil to the profile screen.
     */
    private fun spannableString(string: String, start: Int, end: Int): SpannableString {
        val wordToSpan = SpannableString(string)
        // Indices beyond the string's length make setSpan throw, so every caller's range must fit
        // its resource text.
        wordToSpan.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                this@DialogDenuncia.modificarPerfil(Utils.getActivity(context) as ActivityCustom)

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = resources.getColor(R.color.text_color_oscuro)
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.isUnderlineText = true
            }
        }, start, end, 33)

        return wordToSpan

    }

    /**
     * Loads the vendor's local by the configured local id and, on errorCode 0, opens the vendor
     * profile screen with it for result code 100; every other outcome shows a toast.
     */
    fun openProfile() {
        val data = Utils.getConfiguracion(context)

        ApiUtils.getApiServiceVendedor().getLocalVendedor(AccessUtils.accessToken, Utils.getTenant(), data.usuario.idLocal.toString()).enqueue(object : Callback<ResponseGetLocalVendedor> {
            override fun onResponse(call: Call<ResponseGetLocalVendedor>, response: retrofit2.Response<ResponseGetLocalVendedor>) {
                if (response.code() == 200) {
                    val localVendedor = response.body()
                    if (localVendedor != null) {
                        if (localVendedor.errorCode == 0) {

                            val intent = Intent(context, ActivityPerfilVendedor::class.java)
                            // The local response is passed whole as a Serializable extra under the
                            // "dataLocal" key.
                            intent.putExtra("dataLocal", localVendedor as Serializable?)
                            val activity = Utils.getActivity(context)
                            activity.startActivityForResult(intent, 100)

                        } else {
                            if (localVendedor.message != null) {
                                Toast.makeText(context, localVendedor.message, Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResponseGetLocalVendedor>, throwable: Throwable) {

                Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_SHORT).show()

            }
        })
    }

    /**
     * Opens the buyer profile or, for anyone else, the vendor profile; if a description has been
     * typed, the user is asked first, because leaving the form drops it.
     */
    private fun modificarPerfil(it: ActivityCustom) {
        val et_detalles = view?.findViewById<EditText>(R.id.et_detalles_denuncia)
        // When the view is gone, et_detalles is null and toString gives "null", which is not
        // empty, so the confirmation dialog is shown.
        if (et_detalles?.text.toString().isEmpty()) {
            if (Utils.isCompradorLogged()) {
                val intent = Intent(it, ActivityPerfil::class.java)
                it.startActivityForResult(intent, 100)
            } else {
                openProfile()
            }
        } else {
            Utils.showCustomDialog(this.activityCustom.supportFragmentManager, "", requireContext().getString(R.string.save_text), requireContext().getString(R.string.descartar), requireContext().getString(R.string.volver_form), R.drawable.dialog_advertencia, true, object : CustomDialogFragment.ICustomDialogCallback {
                override fun onPrimaryOptionClicked() {
                    if (Utils.isCompradorLogged()) {
                        val intent = Intent(it, ActivityPerfil::class.java)
                        it.startActivityForResult(intent, 100)
                    } else {
                        openProfile()
                    }
                }

                override fun onSecondaryOptionClicked() {}

                override fun onThirdOptionClicked() {}

                override fun onClose() {

                }

            })

        }
    }

    /**
     * Confirms before discarding a typed description; the confirmation's primary option sets force
     * to 1 and calls dismiss again, which then closes.
     */
    override fun dismiss() {
        if (force != 3) {
            val et_detalles = requireView().findViewById<View>(R.id.et_detalles_denuncia) as EditText
            // Trace with text and force 0: the dialog is shown and we return; after confirming,
            // force is 1, so the later branch sets 2 and closes.
            if (force == 0 && !et_detalles.text.toString().isEmpty()) {

                Utils.showCustomDialog(activityCustom.supportFragmentManager, "", requireContext().getString(R.string.save_text),
                        requireContext().getString(R.string.descartar), requireContext().getString(R.string.volver_form),
                        R.drawable.dialog_advertencia, true, object : CustomDialogFragment.ICustomDialogCallback {
                    override fun onPrimaryOptionClicked() {

                        force = 1
                        this@DialogDenuncia.dismiss()
                    }

                    override fun onSecondaryOptionClicked() {

                    }

                    override fun onThirdOptionClicked() {

                    }

                    override fun onClose() {

                    }
                })
                return
            } else if (et_detalles.text.toString().isEmpty()) {
                force = 2
                super.dismiss()
            }
            if (et_detalles.text.toString().isEmpty()) {
                return
            }
            if (force == 1) {
                force = 2
                super.dismiss()
            }
        } else {
            super.dismiss()
        }
    }

    /**
     * True only when the mail has a valid format and its length passes the max check.
     */
    private fun verificarContactoMail(contacto: String, max_mail: Int): Boolean {

        if (Utils.validMail(contacto) && Utils.validMailMax(contacto, max_mail))
            return true

        return false

    }

    /**
     * Swaps the form for the result panel and shows the message; the action button then closes
     * through dismiss, which with force 3 closes at once.
     */
    internal fun closeDialog(message: String?) {
        requireView().findViewById<View>(R.id.container_general_denuncia).visibility = View.GONE
        requireView().findViewById<View>(R.id.container_dialog_respuesta).visibility = View.VISIBLE

        val txtReportar = requireView().findViewById<TextView>(R.id.txt_reportar)
        // Html.fromHtml converts server markup, and toString drops its styling, so only plain text
        // is shown.
        txtReportar.text = Html.fromHtml(message).toString()

        val action = requireView().findViewById<Button>(R.id.btn_action)

        action.setOnClickListener {
            dismiss()
        }

        val displayMetrics = requireContext().resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
    }

    /**
     * Shows the message in a separate DialogReportarProblema on the activity's fragment manager.
     */
    private fun abrirDialogReportarProblemaRespuesta(message: String) {

        val dialog = DialogReportarProblema(message)
        dialog.show(activityCustom.supportFragmentManager, "")

    }

    /**
     * Builds one RadioGroup per report group with a bold title and a radio button per type, and
     * tags each button with its type for enviarDenuncia to read.
     */
    private fun cargarDenuncias(tipos: List<GruposTipoAgrupados>) {
        val container_denuncias = this.container_denuncias
        container_denuncias.removeAllViews()

        listGrupo = ArrayList()
        for (group in tipos) {
            // component1 and component2 are the data class accessors for the group's title and its
            // list of types.
            val title = group.component1()
            val denunciaTipoAgrupados = group.component2()

            val radioGroup = RadioGroup(context)
            val tv_grupo = TextView(context)
            tv_grupo.text = title
            tv_grupo.setTypeface(tv_grupo.typeface, Typeface.BOLD)
            tv_grupo.setPadding(0, 10, 0, 10)
            radioGroup.addView(tv_grupo)
            // The `!!` throws if a group has no type list.
            for (denunciaTipoRadio in denunciaTipoAgrupados!!) {
                val radioButton = RadioButton(context)
                radioButton.tag = denunciaTipoRadio
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                radioButton.text = denunciaTipoRadio?.nombre
                radioGroup.addView(radioButton)


                // Whenever any option changes state, every other group is cleared, because options
                // in different RadioGroups do not exclude each other by themselves.
                radioButton.setOnCheckedChangeListener { _, _ ->
                    listGrupo?.let {
                        for (rg in it) {
                            if (rg !== radioGroup) {
                                rg.clearCheck()
                            }
                        }
                    }
                }
            }

            container_denuncias.addView(radioGroup)
            // Added after the listeners are attached; they read listGrupo only when clicked, by
            // which time every group is in the list.
            listGrupo?.add(radioGroup)
        }
    }

    /**
     * Builds the same one-RadioGroup-per-group form as cargarDenuncias with 15sp titles, but each
     * radio group holds only its option buttons.
     */
    private fun cargarDenunciasRedesing(tipos: List<GruposTipoAgrupados>) {
        val container_denuncias = this.container_denuncias
        container_denuncias.removeAllViews()

        listGrupo = ArrayList()
        for (group in tipos) {
            val title = group.component1()
            val denunciaTipoAgrupados = group.component2()

            val radioGroup = RadioGroup(context)
            val tv_grupo = TextView(context)
            tv_grupo.text = title
            tv_grupo.setTypeface(tv_grupo.typeface, Typeface.BOLD)

            tv_grupo.textSize = 15f
            tv_grupo.setPadding(0, 10, 0, 10)

            for (denunciaTipoRadio in denunciaTipoAgrupados!!) {
                val radioButton = RadioButton(context)
                radioButton.tag = denunciaTipoRadio
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                radioButton.text = denunciaTipoRadio?.nombre
                radioGroup.addView(radioButton)
                radioButton.setOnCheckedChangeListener { _, _ ->
                    listGrupo?.let {
                        for (rg in it) {
                            if (rg !== radioGroup) {
                                rg.clearCheck()
                            }
                        }
                    }
                }
            }

            container_denuncias.addView(radioGroup)
            listGrupo?.add(radioGroup)
        }
    }

    override fun onResume() {

        // dialog and its window are assumed present because the fragment is shown as a dialog;
        // otherwise the `!!` throws.
        val window = this.dialog!!.window
        val size = Point()
        // Store dimensions of the screen in `size`
        val display = window!!.windowManager.defaultDisplay
        display.getSize(size)
        // Size the dialog to 95% of the screen width and 90% of its height
        window.setLayout((size.x * 0.95).toInt(), (size.y * 0.9).toInt())
        window.setGravity(Gravity.CENTER)
        // Call super onResume after sizing
        super.onResume()
    }


}

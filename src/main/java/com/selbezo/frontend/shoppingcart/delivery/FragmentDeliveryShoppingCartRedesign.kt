/*
 * Collects delivery or in-person pickup details for a shopping-cart order, sends the order to the
 * backend and opens WhatsApp with the message the server returns. Loading runs as a chain.
 * getCountryProvinces fetches countries, setCountry fills the province spinner and calls
 * getUserData, which either shows a login link or fetches saved order data that fillForm later
 * copies into the form. setCountryWhatsapp builds the phone-country spinners from the same country
 * list. Sending runs preSendOrder, validForm, a contact-number fetch, an optional
 * notification-permission step, a WhatsApp notice dialog and finally sendOrderBackend. The order
 * object from the activity intent, the country lists and the chosen contact are fragment fields
 * shared by all these steps.
 */
package com.selbezo.frontend.shoppingcart.delivery

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.databinding.FragmentShoppingCartDeliveryRedesignBinding
import com.selbezo.entities.MedioContacto
import com.selbezo.entities.adapter.ContactProductEvent
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.adapters.denuncia.CountryAdapter
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.ActivityLogin
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.whatsapp.DialogWhatsapp
import com.selbezo.requests.shoppingcart.RequestSendOrderShoppingCart
import com.selbezo.responses.NewResponse
import com.selbezo.responses.Pais
import com.selbezo.responses.PaisProvincia
import com.selbezo.responses.Provincia
import com.selbezo.responses.ResponseUserData
import com.selbezo.responses.shoppingcart.ResponseContactNumbers
import com.selbezo.responses.shoppingcart.ResponseSendOrderShoppingCart
import com.selbezo.responses.shoppingcart.ResponseShoppingCartDatosUsuario
import com.selbezo.responses.shoppingcart.ResponseShoppingCartItem
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils.getApiService
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Expects to be hosted by an ActivityCustom: progress dialogs, error dialogs and the retry offer
 * all go through that activity type, and validForm casts to it without a check.
 */
class FragmentDeliveryShoppingCartRedesign : Fragment() {

    /**
     * Country-with-provinces list from the server. It is null until the first response arrives,
     * and stays null when the body is empty; setCountry then skips the province setup.
     */
    private var listCountry: List<PaisProvincia>? = null
    /**
     * Provinces of the matched country. sendOrderBackend reads it by province-spinner position, so
     * it must line up with the entries the spinner shows, including the placeholder at position 0.
     */
    private var listProvinces: List<Provincia>? = null
    /**
     * Country id sent as the order's country for home delivery; stays 0 when no country named
     * Argentina is in the list.
     */
    private var paisSelected = 0
    /**
     * Countries with a positive WhatsApp number length, in the same order as both country-code
     * spinners, so a spinner position indexes straight into this list. It is rebuilt on every
     * setCountryWhatsapp call.
     */
    private var countryWhatsappEntities: MutableList<Pais>? = ArrayList()
    /**
     * Taken from the hosting activity's intent in onCreateView and changed in place by getUserData
     * and sendOrderBackend before it is turned into the request.
     */
    private lateinit var order: ResponseShoppingCartItem
    /**
     * Saved order data for the logged-in user, with entries tagged by pickup type. It stays null
     * until getDatosUsuarioForm returns data, and the mode buttons refill the form only once it is
     * set.
     */
    private var dataUser: List<ResponseShoppingCartItem>? = null

    private lateinit var binding: FragmentShoppingCartDeliveryRedesignBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            FragmentShoppingCartDeliveryRedesignBinding.inflate(inflater, container, false)
        // The non-null cast means the activity must put a ResponseShoppingCartItem under the
        // "order" extra; without it the cast throws while the view is being created.
        order = activity?.intent?.getSerializableExtra("order") as ResponseShoppingCartItem
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Estado inicial
        binding.btnDelivery.isSelected = true
        // Starts with particular address selected, which matches idPedidoTipoDireccion 1 in
        // sendOrderBackend.
        binding.btnParticularAddress.isSelected = true

        // Uses the same integer resource that validForm checks for the observations length, so the
        // counter and the validation agree on the maximum.
        Utils.setContador(
            context,
            binding.etObservations,
            binding.contadorObservaciones,
            resources.getInteger(R.integer.max_length_description_order_send)
        )

        // Keeps exactly one of the two mode buttons selected. validForm and sendOrderBackend both
        // read isSelected to decide which fields to check and send.
        binding.btnDelivery.setOnClickListener {
            binding.btnDelivery.isSelected = true
            binding.btnInPerson.isSelected = false
            binding.btnDelivery.setTextColor(
                ContextCompat.getColor(requireContext(),
                    changeBtnTextColor(binding.btnDelivery.isSelected, binding.btnDelivery))
            )
            binding.btnInPerson.setTextColor(
                ContextCompat.getColor(requireContext(),
                    changeBtnTextColor(binding.btnInPerson.isSelected, binding.btnInPerson))
            )
            binding.typeDeliveryContainer.visibility = View.VISIBLE
            binding.typeInPersonContainer.visibility = View.GONE

            // Refills the delivery fields from cached saved data; fillForm's default mode 1 copies
            // only entries whose idPedidoTipoRetiro is 1.
            this.dataUser?.let { data -> fillForm(dataUser = data) }

        }

        // The two address buttons exclude each other in the same way. sendOrderBackend maps
        // particular address to idPedidoTipoDireccion 1 and branch office to 2.
        binding.btnBranchOffice.setOnClickListener {
            binding.btnBranchOffice.isSelected = true
            binding.btnParticularAddress.isSelected = false
            binding.btnBranchOffice.setTextColor(
                ContextCompat.getColor(requireContext(),
                    changeBtnTextColor(binding.btnBranchOffice.isSelected, binding.btnBranchOffice))
            )
            binding.btnParticularAddress.setTextColor(
                ContextCompat.getColor(requireContext(),
                    changeBtnTextColor(binding.btnParticularAddress.isSelected, binding.btnParticularAddress))
            )
        }

        binding.btnParticularAddress.setOnClickListener {
            binding.btnParticularAddress.isSelected = true
            binding.btnBranchOffice.isSelected = false
            binding.btnParticularAddress.setTextColor(
                ContextCompat.getColor(requireContext(),
                    changeBtnTextColor(binding.btnParticularAddress.isSelected, binding.btnParticularAddress))
            )
            binding.btnBranchOffice.setTextColor(
                ContextCompat.getColor(requireContext(),
                    changeBtnTextColor(binding.btnBranchOffice.isSelected, binding.btnBranchOffice))
            )
        }

        // In-person counterpart of the delivery handler: it swaps the selection and the text
        // colours and shows the pickup container instead of the delivery one.
        binding.btnInPerson.setOnClickListener {
            binding.btnInPerson.isSelected = true
            binding.btnDelivery.isSelected = false
            binding.btnInPerson.setTextColor(
                ContextCompat.getColor(requireContext(),
                    changeBtnTextColor(binding.btnInPerson.isSelected, binding.btnInPerson))
            )
            binding.btnDelivery.setTextColor(
                ContextCompat.getColor(requireContext(),
                    changeBtnTextColor(binding.btnDelivery.isSelected, binding.btnDelivery))
            )
            binding.typeInPersonContainer.visibility = View.VISIBLE
            binding.typeDeliveryContainer.visibility = View.GONE

            // Mode 2 copies only saved entries with idPedidoTipoRetiro 2 into the pickup fields.
            this.dataUser?.let { data -> fillForm(currentDelivery = 2, data) }
        }

        // Hides the field for another person's name; validForm requires that name only while
        // radioOtro is checked.
        binding.radioYo.setOnClickListener {
            binding.tvNameInPerson.visibility = View.GONE
            binding.etNameInPerson.visibility = View.GONE
        }

        binding.radioOtro.setOnClickListener {
            binding.tvNameInPerson.visibility = View.VISIBLE
            binding.etNameInPerson.visibility = View.VISIBLE
        }

        // The button only starts the flow; preSendOrder validates before anything is sent.
        binding.btnSend.setOnClickListener { preSendOrder() }

        // Looked up by the same id that binding.spinnerProvince uses. getUserData, fillForm and
        // sendOrderBackend read this field, so it is assigned before getCountryProvinces starts
        // the chain that reaches them.
        spinnerProvince = view.findViewById(R.id.spinner_province)
        getCountryProvinces()
    }


    /**
     * Shows a progress dialog and queues the country request. On a response the dialog closes and,
     * only while the fragment is attached, the list is stored and setCountry runs; a null body
     * still reaches setCountry. On failure the activity's generic error offers a retry that calls
     * this method again.
     */
    private fun getCountryProvinces() {
        (requireActivity() as ActivityCustom).showProgressDialog(getString(R.string.cargando))
        getApiService().getPaisesProvincias(Utils.getTenant()).enqueue(object :
            Callback<List<PaisProvincia>> {
            override fun onResponse(
                call: Call<List<PaisProvincia>>,
                response: Response<List<PaisProvincia>>,
            ) {
                (activity as? ActivityCustom)?.hideProgressDialog()
                // The callback can arrive after the fragment is detached, and the code after it
                // calls requireContext, which throws when there is no context.
                if(isAdded && context != null){
                    listCountry = response.body()
                    setCountry()
                }
            }

            override fun onFailure(call: Call<List<PaisProvincia>>, t: Throwable) {
                (activity as? ActivityCustom)?.hideProgressDialog()
                (activity as? ActivityCustom)?.showErrorGenerico { getCountryProvinces() }
            }
        })
    }

    /**
     * Picks the country named "Argentina" by exact match, stores its id and passes its provinces
     * on. Every match calls setProvinces, so with two such entries the last one wins and
     * getUserData runs twice. With no match the province spinner stays empty and getUserData is
     * never reached from here. The WhatsApp spinners are built in every case.
     */
    private fun setCountry() {
        if (listCountry != null) {
            for (item in listCountry!!) {
                if (item.pais.nombre == "Argentina") {
                    paisSelected = item.pais.id
                    listProvinces = item.provincias
                    setProvinces(item.provincias)
                }
            }
        }

        // Runs after setProvinces returns. By then getUserData has only queued its request, so
        // dataUser is still null here unless an earlier load set it.
        setCountryWhatsapp()
    }

    /**
     * Keeps only countries whose longitudWhatsapp is above 0, builds one CountryAdapter over them,
     * attaches it to both country-code spinners and then preselects each spinner from saved data.
     */
    private fun setCountryWhatsapp() {
        val listCountryString: MutableList<String> = java.util.ArrayList()
        countryWhatsappEntities = java.util.ArrayList()
        if (listCountry != null) {
            for (item in listCountry!!) {
                    if (item.pais.longitudWhatsapp > 0) {
                        listCountryString.add(item.pais.nombre + " (+" + item.pais.codigoPais + ")")
                        countryWhatsappEntities!!.add(item.pais)
                    }
            }
        }

        val adapter = CountryAdapter(requireContext(), R.layout.item_spinner_country, countryWhatsappEntities!!)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCountryCode.adapter = adapter
        binding.spinnerCountryCode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Choosing a country resets the number field's counter to that country's length and
            // writes the same length into the explanation label. For example, a length of 10
            // formats the label with "10".
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                val selectedCountry = countryWhatsappEntities!![id.toInt()]
                val longitudWapp = selectedCountry!!.longitudWhatsapp
                Utils.setContador(context, binding.etWhatsapp, binding.contadorWapp, longitudWapp)
                val label =
                    requireContext().getString(R.string.whatsapp_explicacion, longitudWapp.toString())
                binding.labelWhatsappExplicacion.text = label
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Shares the adapter with the delivery spinner. The listener does the same job for the
        // in-person number field and label.
        binding.spinnerCountryCodeInPerson.adapter = adapter
        binding.spinnerCountryCodeInPerson.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                val selectedCountry = countryWhatsappEntities!![id.toInt()]
                val longitudWapp = selectedCountry!!.longitudWhatsapp
                Utils.setContador(
                    context,
                    binding.etWhatsappInPerson,
                    binding.contadorWappInPerson,
                    longitudWapp
                )
                val label =
                    requireContext().getString(R.string.whatsapp_explicacion, longitudWapp.toString())
                binding.labelWhatsappExplicacionInPerson.text = label
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // For each saved entry that matches the selected mode, moves the spinner to the country
        // whose id equals idPaisWhatsapp. The last match wins, and position 0 stays when nothing
        // matches. For example, ids [5, 9, 12] with idPaisWhatsapp 9 select position 1.
        if (dataUser != null) {
            for (item in dataUser!!) {
                if (binding.btnDelivery.isSelected && item.idPedidoTipoRetiro == 1
                    && countryWhatsappEntities!!.isNotEmpty()
                ) {
                    var pos = 0
                    for (i in countryWhatsappEntities!!.indices) {
                        if (countryWhatsappEntities?.get(i)?.id == item.idPaisWhatsapp) {
                            pos = i
                        }
                    }
                    binding.spinnerCountryCode.setSelection(pos)
                }
                if (binding.btnInPerson.isSelected && item.idPedidoTipoRetiro == 2
                    && countryWhatsappEntities!!.isNotEmpty()
                ) {
                    var pos = 0
                    for (i in countryWhatsappEntities!!.indices) {
                        if (countryWhatsappEntities?.get(i)?.id == item.idPaisWhatsapp) {
                            pos = i
                        }
                    }
                    binding.spinnerCountryCodeInPerson.setSelection(pos)
                }
            }
        }
    }

    /**
     * Holds the province spinner found in onViewCreated; province lookups by saved id and by
     * position go through it.
     */
    private var spinnerProvince: AppCompatSpinner? = null
    /**
     * List shown in the province spinner, with the placeholder that setProvinces inserts at index
     * 0.
     */
    private var provinces: MutableList<Provincia>? = null

    /**
     * Inserts a placeholder with id 0 at the front of the list it receives, so real provinces
     * start at position 1 and validForm can reject position 0. With an empty list or no context,
     * no adapter is set, but getUserData runs either way.
     */
    private fun setProvinces(prov: MutableList<Provincia>) {
        provinces = prov
        if (prov.isNotEmpty()) {
            val context = context
            if (context != null) {
                prov.add(
                    0,
                    Provincia(
                        0,
                        context.getString(R.string.option_spinner_default)
                    )
                )
                val adapter: ArrayAdapter<*> = ArrayAdapter(context, R.layout.delivery_spinner_item, prov)
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
                binding.spinnerProvince.adapter = adapter
                binding.spinnerProvince.setSelection(0)
            }
        }

        getUserData()
    }

    /**
     * Follows one of two paths. Without a profile it shows a login link and returns. With a
     * profile it requests saved form data, then copies the profile's province and country ids into
     * the order.
     */
    @SuppressLint("SetTextI18n")
    private fun getUserData() {
        val profile = UserComprador.getInstance().profile

        // Returns before any request is made and before the order's province and country ids are
        // set from the profile.
        if (profile == null) {
            activity?.runOnUiThread {
                val color = ContextCompat.getColor(requireContext(), R.color.link)
                val txtLogin = SpannableString(getString(R.string.shopping_cart_delivery_message2_login))
                // Enlace para iniciar sesión dentro del mensaje
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The login screen's result is handled by mStartForResult, which refreshes
                        // the profile and reruns this method.
                        mStartForResult.launch(Intent(requireContext(), ActivityLogin::class.java))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = color
                    }
                }
                // The link covers characters 89 to 102 of the resource string. These are fixed
                // positions, so editing that text changes which characters are clickable.
                txtLogin.setSpan(clickableSpan, 89, 103, 18)
                binding.txtInfo2.text = txtLogin
                binding.txtInfo2.movementMethod = LinkMovementMethod.getInstance()
            }
            return
        }

        getApiService().getDatosUsuarioForm(AccessUtils.getAccessToken(), Utils.getTenant())
            .enqueue(object : Callback<ResponseShoppingCartDatosUsuario?> {
                override fun onResponse(
                    call: Call<ResponseShoppingCartDatosUsuario?>,
                    response: Response<ResponseShoppingCartDatosUsuario?>,
                ) {
                    // A 200 response with non-null data stores it and, 500 ms later, fills the
                    // form for whichever mode is selected at that moment. A 200 response with null
                    // data does nothing. Any other status falls back to the profile.
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body()?.data != null) {
                            dataUser = response.body()!!.data.also {
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    activity?.runOnUiThread {
                                        val currentOption = if (binding.btnDelivery.isSelected) 1 else 2
                                        fillForm(currentOption, dataUser!!)
                                    }
                                }, 500)
                            }
                        }
                    } else {
                        // Hides the login message and fills the form from the profile. The name
                        // comes from nombre plus apellido when both are set, otherwise from
                        // nickname, otherwise from user. The same WhatsApp number goes into both
                        // number fields.
                        activity?.runOnUiThread {
                            binding.txtInfo2.visibility = View.GONE
                            if (profile.nombre != null && profile.apellido != null) {
                                binding.etName.setText(profile.nombre + " " + profile.apellido)
                            } else if (profile.nickname != null) {
                                binding.etName.setText(profile.nickname)
                            } else if (profile.user != null) {
                                binding.etName.setText(profile.user)
                            }

                            if (profile.whatsapp != null) {
                                binding.etWhatsapp.setText(profile.whatsapp)
                                binding.etWhatsappInPerson.setText(profile.whatsapp)
                            }

                            if (provinces != null && profile.idProvincia > 0) {
                                // Selects the spinner row whose province id matches; if several
                                // match, the last one stays selected.
                                for (i in provinces!!.indices) if (profile.idProvincia == provinces!![i].id) {
                                    spinnerProvince?.setSelection(i)
                                }
                            }
                        }
                    }
                }

                // A failed request is ignored, so the form stays as it was.
                override fun onFailure(call: Call<ResponseShoppingCartDatosUsuario?>, t: Throwable) {}
            })

        // Runs as soon as the request is queued, whatever its outcome. For delivery,
        // sendOrderBackend replaces idPais with paisSelected and replaces idProvincia only when a
        // real province is chosen; in-person orders keep these profile values.
        order.idProvincia = profile.idProvincia
        order.idPais = profile.idPais
    }

    /**
     * Returns white for each of the four buttons when selected and grey when not. Any other view
     * falls through to the else branch and gets grey even when selected. For example, btnDelivery
     * after an in-person click has isSelected false, so it gets color_grey_40.
     */
    @ColorRes
    private fun changeBtnTextColor(isSelected: Boolean, radioButton: View): Int {
        return if (radioButton == binding.btnDelivery && isSelected) {
            R.color.blanco
        } else if (radioButton == binding.btnDelivery && !isSelected) {
            R.color.color_grey_40
        } else if (radioButton == binding.btnInPerson && isSelected) {
            R.color.blanco
        } else if (radioButton == binding.btnInPerson && !isSelected) {
            R.color.color_grey_40
        } else if (radioButton == binding.btnBranchOffice && isSelected) {
            R.color.blanco
        } else if (radioButton == binding.btnBranchOffice && !isSelected) {
            R.color.color_grey_40
        } else if (radioButton == binding.btnParticularAddress && isSelected) {
            R.color.blanco
        } else {
            R.color.color_grey_40
        }
    }

    /**
     * Contact numbers for the store. After the first successful fetch, later send attempts reuse
     * them without another request.
     */
    private var responseContact: ResponseContactNumbers? = null
    /**
     * Contact that receives the WhatsApp message. showWhatsappSelector, onWhatsapp and
     * onWhatsappBusiness force-unwrap it, so processContact or the chooser must set it first.
     */
    private var contactSelected: MedioContacto? = null
    /**
     * Shows a chooser over the given contacts. Picking one stores it through
     * whatsappClickListener, continues to the notification step and closes the chooser.
     */
    private fun openDialogOnItemClick(contactList: List<MedioContacto>) {
        val context = requireContext()
        val dialog = MultiWhatsappOrderDialog(context, contactList)
        dialog.setCallback(object : MultiWhatsappOrderDialog.IMultiWhatsappDialogCallback
        {
            override fun onContactSelected(medioContacto: MedioContacto) {
                whatsappClickListener(medioContacto)
                dialog.dismiss()
            }
        })
        dialog.show(requireActivity().supportFragmentManager, null)
    }

    private fun whatsappClickListener(medioContacto: MedioContacto?) {
        contactSelected = medioContacto
        openNotificationPermission(medioContacto)
    }

    /**
     * Only contacts with tipo 1 are candidates. With exactly one, it is chosen at once and the
     * flow goes on. With zero or several, the chooser opens on the filtered list, even when that
     * list is empty.
     */
    private fun processContact() {
        if (responseContact != null) {
            val contactList = responseContact!!.data.filter { item -> item.tipo == 1 }
            if (contactList.size == 1) {
                contactSelected = responseContact!!.data.find { item -> item.tipo == 1 }
                openNotificationPermission()
            } else {
                openDialogOnItemClick(contactList)
            }
        } else {
            // A 200 response with an empty body ends up here, and only a log line is written.
            Log.d("processContact", "responseContact is null")
        }
    }


    /**
     * On API 33 and above, when notifications are off and aat_app.notificationAlertShow is still
     * false, sets that flag and checks the POST_NOTIFICATIONS permission. If it is not granted,
     * the popup is shown, with the saved denial flag choosing its variant. If it is granted but
     * notifications are off, or in every other case, the flow goes straight to the WhatsApp
     * notice.
     */
    private fun openNotificationPermission(medioContacto: MedioContacto? =null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager =
                requireActivity().getSystemService(NotificationManager::class.java)
            if (!notificationManager.areNotificationsEnabled() && !aat_app.notificationAlertShow) {

                aat_app.notificationAlertShow = true //esto es para que no se muestre siempre el mismo popup

                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED) {
                        showNotificationAlertPopup(Utils.getConfiguracion(requireContext()).app.isNotificationPermissionDeny)
                } else {
                    openDialogWhatsapp(medioContacto)
                }
            } else {
                openDialogWhatsapp(medioContacto)
            }
        } else {
            openDialogWhatsapp(medioContacto)
        }
    }

    /**
     * With retry false, the confirm button asks for the permission through checkPermission. With
     * retry true, set after an earlier denial, it opens this app's system settings page. Closing
     * the popup or using its secondary option still continues to the WhatsApp notice.
     */
    private fun showNotificationAlertPopup(retry: Boolean) {
        val title = getString(R.string.notificacion_alert_title)
        val message = if (!retry) getString(R.string.notificacion_alert_message) else getString(R.string.notificacion_alert_message_settings)
        val btnOk = getString(R.string.notificacion_alert_accept)

        Utils.showCustomDialog(
            childFragmentManager,
            title,
            message,
            btnOk,
            null,
            R.drawable.dialog_pregunta,
            true,
            object: CustomDialogFragment.ICustomDialogCallback {
                override fun onPrimaryOptionClicked() {
                    if(retry) {
                        // Builds the settings action with a package URI for this app and launches
                        // it under REQUEST_CODE_NOTIFICATION_PERMISSION.
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        val uri = Uri.fromParts("package", requireActivity().packageName, null)
                        intent.data = uri
                        startActivityForResult(intent, REQUEST_CODE_NOTIFICATION_PERMISSION)
                    } else {
                        checkPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }

                override fun onClose() {
                    openDialogWhatsapp() // Permitir que el flujo continue
                }

                override fun onSecondaryOptionClicked() {
                    openDialogWhatsapp() // Permitir que el flujo continue
                }

                override fun onThirdOptionClicked() {}
            }
        )
    }

    /**
     * Registered in a property initializer, which happens while the fragment is created, before it
     * starts. A denial is saved in the configuration so the next popup takes the settings route.
     * The WhatsApp notice follows whatever the answer.
     */
    private val checkPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if(!it) {
            val config = Utils.getConfiguracion(requireContext())
            config.app.isNotificationPermissionDeny = true
            Utils.setConfiguracion(requireContext(), config)
        }
        openDialogWhatsapp()
    }

    /** Muestra el aviso previo al contacto por WhatsApp */
    private fun openDialogWhatsapp(medioContacto: MedioContacto? =null) {
        Utils.showCustomDialog(
            childFragmentManager,
            getString(R.string.shopping_cart_delivery_title_contact_wapp),
            getString(R.string.shopping_cart_delivery_msj_contact_wapp),
            getString(R.string.shopping_cart_delivery_ok),
            null,
            R.drawable.ic_info_blue,
            true,
            object : CustomDialogFragment.ICustomDialogCallback {
                // Only the confirm button goes on to the app choice; closing the notice or its
                // other options ends the flow without sending.
                override fun onPrimaryOptionClicked() {
                    showWhatsappSelector()
                }

                override fun onClose() {}

                override fun onSecondaryOptionClicked() {}

                override fun onThirdOptionClicked() {}
            }
        )
    }

    /**
     * With both apps installed, aat_app.whatsapp_selection 1 sends through regular WhatsApp, 2
     * through WhatsApp Business, and any other value shows DialogWhatsapp. With one app installed,
     * that app is used. With neither, an error dialog is shown and nothing is sent.
     */
    private fun showWhatsappSelector() {
        if (Utils.whatsappInstalled(
                Utils.whatsappPackage,
                context
            ) && Utils.whatsappInstalled(Utils.whatsappBusinessPackage, context)
        ) {
            if (aat_app.whatsapp_selection == 1) sendOrderBackend(false,contactSelected!!)
            else if (aat_app.whatsapp_selection == 2) sendOrderBackend(true,contactSelected!!)
            else DialogWhatsapp().show(requireActivity().supportFragmentManager, null)
        } else if (Utils.whatsappInstalled(Utils.whatsappPackage, context)) {
            sendOrderBackend(false,contactSelected!!)
        } else if (Utils.whatsappInstalled(Utils.whatsappBusinessPackage, context)) {
            sendOrderBackend(true,contactSelected!!)
        } else {
            Utils.showErrorDialog(
                childFragmentManager,
                false,
                getString(R.string.send_order_no_whatsapp_title),
                getString(R.string.send_order_no_whatsapp_message),
                false,
                null
            )
        }
    }

    /**
     * Public entry point that sends the order through the regular WhatsApp package;
     * contactSelected must already be set.
     */
    fun onWhatsapp() {
        sendOrderBackend(false,contactSelected!!)
    }

    /**
     * Public entry point that sends the order through the WhatsApp Business package;
     * contactSelected must already be set.
     */
    fun onWhatsappBusiness() {
        sendOrderBackend(true,contactSelected!!)
    }

    /**
     * Posts the sticky ContactProductEvent before validation, so it is posted even when the form
     * is invalid. After the form validates, cached contact numbers skip the network fetch.
     */
    private fun preSendOrder() {
        EventBus.getDefault().postSticky(ContactProductEvent())
        if (validForm()) {
            if(responseContact!=null){
                processContact()
                return
            }
            (activity as? ActivityCustom)?.showProgressDialog("Un momento")

            // The request key is the MD5 of the store code followed by a string resource. It is
            // computed for each request and sent with the device id.
            val key= Utils.md5(order.codLocal + requireContext().getString(R.string.clave_servicios))
            getApiService().getContactNumbers(AccessUtils.getAccessToken(),Utils.getTenant(), order.codLocal,Utils.getDeviceId(context),key).enqueue(
               object : Callback<ResponseContactNumbers?> {
                   override fun onResponse(
                       call: Call<ResponseContactNumbers?>,
                       response: Response<ResponseContactNumbers?>,
                   ) {
                       try {
                           (activity as? ActivityCustom)?.hideProgressDialog()
                           // Any status other than 200 shows the failure toast. A 200 response
                           // caches its body even when it is null. Any exception thrown while
                           // handling the response is caught and shown as the same failure toast.
                           if (response.code() == 200) {
                               responseContact=response.body()
                               processContact()
                           } else {
                               Toast.makeText(
                                   context,
                                   R.string.shopping_cart_send_order_failed,
                                   Toast.LENGTH_SHORT
                               ).show()
                           }
                       } catch (e: Exception) {
                           (activity as? ActivityCustom)?.hideProgressDialog()
                           Toast.makeText(
                               context,
                               R.string.shopping_cart_send_order_failed,
                               Toast.LENGTH_SHORT
                           ).show()
                       }
                   }

                   override fun onFailure(call: Call<ResponseContactNumbers?>, t: Throwable) {
                       // Shows the toast only while the fragment is still attached.
                       if (activity != null && context != null) {
                           (activity as? ActivityCustom)?.hideProgressDialog()
                           Toast.makeText(
                               context,
                               R.string.shopping_cart_send_order_failed,
                               Toast.LENGTH_SHORT
                           ).show()
                       }
                   }
               }
           )
        }
    }

    /**
     * Returns false at the first failing check after a message (most checks also focus the field),
     * and true when all checks pass. The selected mode decides which block runs, and the
     * observations limit applies to both modes.
     */
    private fun validForm(): Boolean {
        if (binding.btnDelivery.isSelected) {
            if (binding.etName.text == null || binding.etName.text!!.length == 0) {
                Toast.makeText(context, R.string.add_to_shoppping_cart_name, Toast.LENGTH_SHORT)
                    .show()
                showKeyboard(binding.etName)
                return false
            }

            // The spinner position indexes countryWhatsappEntities directly, because the spinner's
            // adapter was built from that list.
            val longitudWhatsapp = countryWhatsappEntities!![binding.spinnerCountryCode.selectedItemPosition]!!.longitudWhatsapp
            val wappValue = binding.etWhatsapp.text.toString()

            // Trimming with it <= ' ' strips leading and trailing spaces and control characters,
            // and the result must have exactly the country's length. For a length of 10, "
            // 1123456789 " passes and "112345678" fails.
            if (wappValue.trim { it <= ' ' }.length != longitudWhatsapp) {
                (activity as ActivityCustom).showError(getString(R.string.whatsapp_invalido))
                showKeyboard(binding.etWhatsapp)
                return false
            }

            // Position 0 is the placeholder inserted by setProvinces, so a real province must be
            // chosen.
            if (binding.spinnerProvince.selectedItemPosition == 0) {
                Toast.makeText(context, R.string.add_to_shoppping_cart_prov, Toast.LENGTH_SHORT)
                    .show()
                return false
            }
            if (binding.etCity.text == null || binding.etCity.text!!.length == 0) {
                Toast.makeText(context, R.string.add_to_shoppping_cart_city, Toast.LENGTH_SHORT)
                    .show()
                showKeyboard(binding.etCity)
                return false
            }
        }
        // In-person pickup needs no province or city, only names and the WhatsApp number.
        if (binding.btnInPerson.isSelected) {
            if (binding.etName.text == null || binding.etName.text!!.length == 0) {
                Toast.makeText(context, R.string.add_to_shoppping_cart_name, Toast.LENGTH_SHORT)
                    .show()
                return false
            }

            if (binding.radioOtro.isChecked && (binding.etNameInPerson.text == null || binding.etNameInPerson.text!!.length == 0)) {
                Toast.makeText(
                    context,
                    R.string.add_to_shoppping_cart_name_retira,
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }

            val longitudWhatsapp = countryWhatsappEntities!![binding.spinnerCountryCodeInPerson.selectedItemPosition]!!.longitudWhatsapp
            val wappValue = binding.etWhatsappInPerson.text.toString()

            if (wappValue.trim { it <= ' ' }.length != longitudWhatsapp) {
                (activity as ActivityCustom).showError(getString(R.string.whatsapp_invalido))
                showKeyboard(binding.etWhatsappInPerson)
                return false
            }


        }

        // Counts the characters currently in the field, which the counter set up in onViewCreated
        // limits to the same resource value.
        if (binding.etObservations.length() > resources.getInteger(R.integer.max_length_description_order_send)) {
            Toast.makeText(
                context,
                getString(R.string.add_to_shoppping_cart_description_max),
                Toast.LENGTH_SHORT
            ).show()

            showKeyboard(binding.etObservations)
            return false
        }

        return true
    }

    /**
     * Focuses the field and opens the keyboard after delayTime (300 ms), posted to the main
     * looper.
     */
    private fun showKeyboard(editText: EditText){
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            activity?.runOnUiThread {
                editText.requestFocus()
                Utils.showKeyboard(requireContext(), editText)
            }
        }, delayTime)
    }

    /**
     * Arguments are passed by position, so their order must match the RequestSendOrderShoppingCart
     * constructor. Swapping two fields of the same type would still compile.
     */
    private fun makeOrderRequest(order: ResponseShoppingCartItem): RequestSendOrderShoppingCart {
        val request = RequestSendOrderShoppingCart(
            order.idPedido,
            order.idPedidoTipoRetiro,
            order.nombre,
            order.apellido,
            order.idPais,
            order.idProvincia,
            order.localidad,
            order.codigoPostal,
            order.direccion,
            order.transporteContacto,
            order.transporteNombre,
            order.observaciones,
            order.documento,
            order.idPedidoTipoDireccion,
            order.totales,
            order.idPaisWhatsapp,
            order.whatsapp
        )
        return request
    }

    /**
     * Copies the form into order for the selected mode, builds the request and posts it with the
     * order id and device id. Delivery sets type 1, the country, the address type and the delivery
     * WhatsApp fields. In-person sets type 2 and writes transporteNombre only when radioOtro is
     * checked, so otherwise the earlier value is kept.
     */
    private fun sendOrderBackend(business: Boolean,contact: MedioContacto) {
        if (binding.btnDelivery.isSelected) {
            order.idPedidoTipoRetiro = 1
            order.nombre = binding.etName.text.toString()
            // Spinner position p reads listProvinces[p], which relies on that list carrying the
            // placeholder at index 0 like the spinner does.
            if (spinnerProvince!!.selectedItemPosition > 0) order.idProvincia =
                listProvinces!![spinnerProvince!!.selectedItemPosition].id
            order.localidad = binding.etCity.text.toString()
            order.idPais = paisSelected
            if (binding.btnParticularAddress.isSelected) order.idPedidoTipoDireccion = 1 else if (binding.btnBranchOffice.isSelected) order.idPedidoTipoDireccion = 2
            order.whatsapp = binding.etWhatsapp.text.toString()
            order.idPaisWhatsapp = countryWhatsappEntities!![binding.spinnerCountryCode.selectedItemPosition]!!.id
            order.observaciones = binding.etObservations.text.toString()
        } else {
            order.idPedidoTipoRetiro = 2
            order.nombre = binding.etName.text.toString()
            if (binding.radioOtro.isChecked) order.transporteNombre = binding.etNameInPerson.text.toString()
            order.observaciones = binding.etObservations.text.toString()
            order.whatsapp = binding.etWhatsappInPerson.text.toString()
            order.idPaisWhatsapp = countryWhatsappEntities!![binding.spinnerCountryCodeInPerson.selectedItemPosition]!!.id
        }

        val shoppingCartItem = makeOrderRequest(order)

        getApiService().sendOrderShoppingCart(
            AccessUtils.getAccessToken(),
            Utils.getTenant(),
            order.idPedido,
            Utils.getDeviceId(context),
            shoppingCartItem
        ).enqueue(object : Callback<ResponseSendOrderShoppingCart?> {
            // A 200 response records analytics, opens WhatsApp with the server's message and
            // finishes the activity. A 400 response shows the server's error text. Other codes and
            // thrown exceptions show the failure toast.
            override fun onResponse(
                call: Call<ResponseSendOrderShoppingCart?>,
                response: Response<ResponseSendOrderShoppingCart?>,
            ) {
                try {
                    (activity as? ActivityCustom)?.hideProgressDialog()

                    if (response.code() == 200) {
                        val orderResponse = response.body()
                        val ctx = context

                        // Reports a product count of 0 when productoList is null.
                        AnalyticsService.sentOrderShoppingCart(
                            ctx, order.codLocal, order.localNombre, order.total,
                            if (order.productoList != null) order.productoList!!.size else 0, order.idPedido
                        )

                        // The phone number is "+" plus the prefix plus the trimmed value; only the
                        // value is trimmed. For example, prefijo "54" and valor " 1112345678 "
                        // give phone=+541112345678.
                        val codPrefijo = contact.prefijo
                        val numeroRubro = contact.valor
                        val numeroRubroFinal = numeroRubro.trim { it <= ' ' }
                        // Literal backslash-n pairs in the server message become newlines, and the
                        // whole message is then URL-encoded, so a newline is sent as %0A.
                        val mensaje: String? = Uri.encode(orderResponse!!.data.mensajeWhatsapp.replace("\\n", "\n", false))
                        val uri = "https://api.whatsapp.com/send?phone=+$codPrefijo$numeroRubroFinal&text=$mensaje"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

                        // Setting the package limits the intent to the chosen WhatsApp app. If
                        // that app cannot handle it, startActivity throws, and the outer catch
                        // shows the failure toast.
                        if (!business) {
                            intent.setPackage(Utils.whatsappPackage)
                        } else {
                            intent.setPackage(Utils.whatsappBusinessPackage)
                        }

                        if (ctx != null) {
                            Toast.makeText(
                                ctx,
                                getString(R.string.shopping_cart_message_whatsapp_loading),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        startActivity(intent)
                        // RESULT_FIRST_USER is returned to the caller before the activity closes.
                        activity?.setResult(Activity.RESULT_FIRST_USER)
                        activity?.finish()
                    } else if (response.code() == 400) {
                        if (response.errorBody() != null) {
                            try {
                                val gson = Gson()
                                val newResponse = gson.fromJson(
                                    response.errorBody()!!.charStream(),
                                    NewResponse::class.java
                                )

                                Toast.makeText(context, newResponse.message, Toast.LENGTH_SHORT)
                                    .show()
                            } catch (e: java.lang.Exception) {
                                Toast.makeText(
                                    context, Utils.getErrorGenerico(context),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                context, Utils.getErrorGenerico(context),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            context,
                            R.string.shopping_cart_send_order_failed,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: java.lang.Exception) {
                    (activity as? ActivityCustom)?.hideProgressDialog()
                    Toast.makeText(
                        context,
                        R.string.shopping_cart_send_order_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Shows the toast only while the fragment is still attached.
            override fun onFailure(call: Call<ResponseSendOrderShoppingCart?>, t: Throwable) {
                if (activity != null && context != null) {
                    (activity as? ActivityCustom)?.hideProgressDialog()
                    Toast.makeText(
                        context,
                        R.string.shopping_cart_send_order_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    /**
     * Hides the login message once a login has succeeded.
     */
    fun hideLoginButton() {
        binding.txtInfo2.visibility = View.GONE
    }

    /**
     * Only RESULT_OK from the login screen refreshes the profile and hides the login message; any
     * other result leaves the form as it is.
     */
    var mStartForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            saveUserData()
            hideLoginButton()
        }
    }

    /**
     * Refreshes the profile singleton after login and then reruns getUserData. Nothing happens
     * without a profile or access token. Fields are copied only when idUsuario is above 0, but
     * getUserData runs on any 200 response, even one with an empty body. Failures are ignored.
     */
    private fun saveUserData() {
        val user = UserComprador.getInstance().profile

        if (user == null || user.accessToken == null) return

        getApiService().getUserData(
            Utils.getTenant(), user.accessToken, user.id)
            .enqueue(object : Callback<ResponseUserData?> {
                override fun onResponse(
                    call: Call<ResponseUserData?>,
                    response: Response<ResponseUserData?>,
                ) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val result = response.body()
                            if (result!!.idUsuario > 0) {
                                val profile = UserComprador.getInstance().profile
                                profile.id = result.idUsuario
                                profile.user = result.nickname
                                profile.email = result.email
                                profile.whatsapp = result.whatsapp
                                profile.emailValidado = result.emailValidado
                                profile.whatsappValidado = result.whatsappValidado
                                profile.facebookUserId = result.facebookUserId
                                profile.idPais = result.idPais
                                profile.idProvincia = result.idProvincia
                                profile.aceptaTyC = result.aceptaTyC
                                profile.respuestas = result.perfilRespuestaList
                                UserComprador.getInstance().profile = profile
                            }
                        }

                        // Now that a profile exists, getUserData takes the request path instead of
                        // showing the login link.
                        getUserData()
                    }
                }

                override fun onFailure(call: Call<ResponseUserData?>, t: Throwable) {}
            })
    }

    /**
     * Goes through every saved entry. The name is overwritten for each entry, so the last entry's
     * name stays. Only entries whose type matches currentDelivery fill that mode's fields, and the
     * WhatsApp country is chosen with the same last-match, default-0 search as in
     * setCountryWhatsapp.
     */
    private fun fillForm(currentDelivery: Int = 1, dataUser: List<ResponseShoppingCartItem>){
        for (item in dataUser) {
            binding.etName.setText(item.nombre + " " + item.apellido)
            if (currentDelivery == 1 && item.idPedidoTipoRetiro == 1) {
                binding.etCity.setText(item.localidad)
                binding.etObservations.setText(item.observaciones)
                if (provinces != null && item.idProvincia > 0) {
                    for (i in provinces!!.indices) if (item.idProvincia == provinces!![i].id) {
                        spinnerProvince?.setSelection(i)
                    }
                }
                if (item.idPedidoTipoDireccion == 1) {
                    // performClick runs the address button's listener, so the selection and text
                    // colours update just as they do for a tap.
                    binding.btnParticularAddress.performClick()
                } else if (item.idPedidoTipoDireccion == 2) {
                    binding.btnBranchOffice.performClick()
                }
                if (countryWhatsappEntities!!.isNotEmpty()) {
                    var pos = 0
                    for (i in countryWhatsappEntities!!.indices) {
                        if (countryWhatsappEntities?.get(i)?.id == item.idPaisWhatsapp) {
                            pos = i
                        }

                    }

                    binding.spinnerCountryCode.setSelection(pos)
                }
                binding.etWhatsapp.setText(item.whatsapp)
            }

            if (currentDelivery == 2 && item.idPedidoTipoRetiro == 2) {
                // A non-empty transporteNombre switches to "someone else" and shows its fields.
                // With an empty name the radio state is left as it is, but the name field is still
                // overwritten.
                if (!item.transporteNombre.isNullOrEmpty()) {
                    binding.radioOtro.isChecked = true
                    binding.tvNameInPerson.visibility = View.VISIBLE
                    binding.etNameInPerson.visibility = View.VISIBLE
                }
                binding.etNameInPerson.setText(item.transporteNombre)
                binding.etObservations.setText(item.observaciones)
                if (countryWhatsappEntities!!.isNotEmpty()) {
                    var pos = 0
                    for (i in countryWhatsappEntities!!.indices) {
                        if (countryWhatsappEntities?.get(i)?.id == item.idPaisWhatsapp) {
                            pos = i
                        }
                    }

                    binding.spinnerCountryCodeInPerson.setSelection(pos)
                }
                binding.etWhatsappInPerson.setText(item.whatsapp)
            }
        }
    }

    companion object {
        /**
         * Request code used when opening the app's settings page from the notification popup.
         */
        private const val REQUEST_CODE_NOTIFICATION_PERMISSION = 600
        /**
         * Delay in milliseconds before showKeyboard focuses a field.
         */
        private const val delayTime: Long = 300
    }
}

/*
 * Collects the buyer's details for a shopping-cart order, either for delivery or for in-person
 * pickup, then sends the order to the backend and opens a WhatsApp chat with the seller. Loading
 * is a chain: getPaisesProvincias feeds setPaises, which fills the WhatsApp country spinners and
 * then setProvincias, which calls getDataUser, whose saved data reaches fillForm. Sending is
 * another chain: validForm, then the contact numbers, one number or a popup choice, the
 * notification-permission step, an info dialog, the choice of WhatsApp app, and finally
 * sendOrderBackend. The order read from the activity intent is shared state: getDataUser and
 * sendOrderBackend write into it in place before it is posted. The selected state of the mode
 * buttons decides which fields are validated and sent.
 */
package com.selbezo.frontend.shoppingcart.delivery

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.databinding.FragmentShoppingCartDeliveryBinding
import com.selbezo.entities.ConfiguracionGeneral
import com.selbezo.entities.MedioContacto
import com.selbezo.enums.MedioContactoTipo
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.whatsapp.DialogWhatsapp
import com.selbezo.requests.shoppingcart.RequestSendOrderShoppingCart
import com.selbezo.responses.NewResponse
import com.selbezo.responses.Pais
import com.selbezo.responses.PaisProvincia
import com.selbezo.responses.Provincia
import com.selbezo.responses.shoppingcart.ResponseContactNumbers
import com.selbezo.responses.shoppingcart.ResponseSendOrderShoppingCart
import com.selbezo.responses.shoppingcart.ResponseShoppingCartDatosUsuario
import com.selbezo.responses.shoppingcart.ResponseShoppingCartItem
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every network callback here checks activity or context before touching the host, because a
 * response can arrive after the fragment has been detached.
 */
class FragmentDeliveryShoppingCart : Fragment() {

    /**
     * Assigned in onCreateView, so reading it any earlier throws because it is uninitialized.
     */
    internal lateinit var binding: FragmentShoppingCartDeliveryBinding
    /**
     * Label of the entry that setProvincias inserts at position 0 of the province spinner.
     * validForm and sendOrderBackend treat position 0 as "no province chosen".
     */
    private val optionSpinnerDefault = "Seleccione"
    /**
     * Looked up by R.id.spinnerProvincia in onViewCreated, the same view id that validForm reads
     * as binding.spinnerProvincia. setProvincias dereferences it with !!, so the lookup must come
     * first.
     */
    private var spinnerProvincia: AppCompatSpinner? = null
    /**
     * Holds the same list object as listProvincias, because setPaises passes it.provincias on to
     * setProvincias. The placeholder inserted at index 0 therefore appears in both, and spinner
     * positions equal list indices.
     */
    private var provinces: List<Provincia>? = null
    private var listProvincias: List<Provincia>? = null
    /**
     * Id of the country named exactly "Argentina", or 0 if the list has no such country. It is
     * sent as idPais for delivery orders.
     */
    private var paisSelected = 0
    /**
     * Server list of countries, each with its provinces. It stays null if the call failed or the
     * response had no body.
     */
    private var listPaises: List<PaisProvincia>? = null
    /**
     * Seller contact numbers. onViewCreated prefetches them; preSendOrder fetches them again only
     * while this is still null.
     */
    private var responseContact: ResponseContactNumbers? = null
    /**
     * Taken from the activity intent and changed in place: getDataUser copies the profile ids into
     * it, and sendOrderBackend writes every form field into it before posting.
     */
    private var order: ResponseShoppingCartItem? = null
    /**
     * Saved form entries from the server, told apart by idPedidoTipoRetiro: 1 for delivery and 2
     * for pickup. It is internal, so code outside this class in the module can read it.
     */
    internal var dataUser: List<ResponseShoppingCartItem>? = null
    /**
     * Shown only when the seller has several numbers. whatsappClickListner dismisses it.
     */
    private var popup: PopupWindow? = null
    /**
     * Must be set before openNotificationPermission runs, because every path that ends in
     * sendOrderBackend dereferences it with !!.
     */
    private var contactSelected: MedioContacto? = null
    /**
     * Lets onActivityResult recognise the return from the app-settings screen opened by
     * showNotificationAlertPopup.
     */
    private val REQUEST_CODE_NOTIFICATION_PERMISSION = 600
    /**
     * Only countries with longitudWhatsapp > 0, in the same order as the WhatsApp spinner entries,
     * so a spinner position indexes straight into this list.
     */
    private var paisesWhatsappEntities: MutableList<Pais> = arrayListOf()

    /**
     * Switches the form to delivery mode: it highlights the delivery button, shows the shipping
     * container and hides the pickup one.
     */
    private fun checkDelivery() {
        binding.btnDelivery.isSelected = true
        binding.btnPresencial.isSelected = false
        // Delivery defaults to a private address unless the post-office branch is already
        // selected. Only the flag is set here; the white tint and text colour are applied only by
        // the two address buttons' click listeners.
        binding.btnDireccionParticular.isSelected = !binding.btnSucursalCorreo.isSelected
        binding.btnDelivery.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.blanco
            )
        )
        binding.btnPresencial.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.default_text_color
            )
        )
        binding.containerPorEnvio.visibility = View.VISIBLE
        binding.containerPresencial.visibility = View.GONE
    }

    /**
     * Precondition: the activity must be started with a serializable "order" extra. A missing
     * extra makes the cast to the non-null type throw.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentShoppingCartDeliveryBinding.inflate(inflater, container, false)
        order = activity?.intent?.getSerializableExtra("order") as ResponseShoppingCartItem
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delivery is the starting mode. validForm and sendOrderBackend branch on
        // btnDelivery.isSelected, so one of the two mode buttons must always be selected.
        checkDelivery()

        binding.btnDelivery.setOnClickListener {
            checkDelivery()
            // Coming back to delivery refills the delivery fields from the saved entry of type 1,
            // if data has loaded.
            if (dataUser != null) fillForm(1, dataUser!!)
        }

        binding.btnPresencial.setOnClickListener {
            binding.btnPresencial.isSelected = true
            binding.btnDelivery.isSelected = false

            binding.btnPresencial.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.blanco
                )
            )
            binding.btnDelivery.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.default_text_color
                )
            )

            binding.containerPresencial.visibility = View.VISIBLE
            binding.containerPorEnvio.visibility = View.GONE

            // Refills the pickup fields from the saved entry of type 2.
            if (dataUser != null) fillForm(2, dataUser!!)
        }

        // Ties the postal-code field to its character counter, limited by the
        // max_length_postal_code resource that validForm checks again.
        Utils.setContador(
            context,
            binding.editPostalCode,
            binding.contadorPostalCode,
            requireContext().resources.getInteger(R.integer.max_length_postal_code)
        )

        binding.btnSend.setOnClickListener {
            Utils.ocultar_teclado(requireContext(), binding.editObservation)
            // The keyboard is hidden before validation, so a failing check can reopen it on the
            // offending field through showKeyboard.
            preSendOrder()
        }

        // Must run before getPaisesProvincias, because setProvincias uses spinnerProvincia with
        // !!.
        spinnerProvincia = view.findViewById(R.id.spinnerProvincia)

        getPaisesProvincias()

        // The two address-type buttons are mutually exclusive. The chosen one gets white icons and
        // white text, and the other one gets the icons colour and the default text colour.
        // fillForm reuses both listeners through performClick.
        binding.btnDireccionParticular.setOnClickListener {
            binding.btnDireccionParticular.isSelected = true
            for (drawable in binding.btnSucursalCorreo.compoundDrawables) {
                drawable?.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.icons
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
            for (drawable in binding.btnDireccionParticular.compoundDrawables) {
                drawable?.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.blanco
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
            binding.btnDireccionParticular.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blanco
                )
            )
            binding.btnSucursalCorreo.isSelected = false
            binding.btnSucursalCorreo.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.default_text_color
                )
            )
        }

        binding.btnSucursalCorreo.setOnClickListener {
            binding.btnSucursalCorreo.isSelected = true
            for (drawable in binding.btnDireccionParticular.compoundDrawables) {
                drawable?.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.icons
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
            for (drawable in binding.btnSucursalCorreo.compoundDrawables) {
                drawable?.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.blanco
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
            binding.btnSucursalCorreo.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blanco
                )
            )

            binding.btnDireccionParticular.isSelected = false
            binding.btnDireccionParticular.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.default_text_color
                )
            )
        }

        // "Me" picks up the order, so the field for the pickup person's name is hidden.
        // sendOrderBackend then leaves transporteNombre untouched.
        binding.radioYo.setOnClickListener {
            binding.labelNombreRetira.visibility = View.GONE
            binding.editNombreRetira.visibility = View.GONE
        }

        binding.radioOtro.setOnClickListener {
            binding.labelNombreRetira.visibility = View.VISIBLE
            binding.editNombreRetira.visibility = View.VISIBLE
        }

        Utils.setContador(
            context,
            binding.editObservation,
            binding.contadorObservaciones,
            requireContext().resources.getInteger(R.integer.max_length_description_order_send)
        )


        // The key is the MD5 of the shop's codLocal followed by the clave_servicios string, and it
        // is sent with the contact-number request. This prefetch ignores failures; preSendOrder
        // fetches again when responseContact is still null.
        val clave = Utils.md5(order!!.codLocal + requireContext().getString(R.string.clave_servicios))
        ApiUtils.getApiService().getContactNumbers(AccessUtils.accessToken,
            Utils.getTenant(), order!!.codLocal, Utils.getDeviceId(context), clave)
            .enqueue(object: Callback<ResponseContactNumbers> {
                override fun onResponse(
                    call: Call<ResponseContactNumbers>, response: Response<ResponseContactNumbers>
                ) {
                    try {
                        // Only HTTP 200 caches the result. The body itself may still be null,
                        // which leaves responseContact null and makes preSendOrder fetch again.
                        if (response.code() == 200) {
                            responseContact = response.body()
                        }
                    } catch (ignored: Exception) { }
                }
                override fun onFailure(call: Call<ResponseContactNumbers>, t: Throwable) {

                }
            })
    }


    /**
     * Guests get an info text with a clickable part. A logged-in user gets the saved form data
     * from the server, the full name prefilled and the profile's province and country ids copied
     * into order.
     */
    private fun getDataUser() {
        val perfil = UserComprador.getInstance().profile
        if (perfil == null) {
            activity?.runOnUiThread {
                val interactiveColor = ContextCompat.getColor(requireContext(), R.color.link)
                val text = getString(R.string.shopping_cart_delivery_message2_login)
                val spannable = SpannableString(text)
                // The span covers characters 89 to 103 of the string resource, so every
                // translation of that string must be at least 103 characters long or setSpan
                // throws.
                spannable.setSpan(
                    ColoredClickableSpan(this@FragmentDeliveryShoppingCart, interactiveColor),
                    89,
                    103,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.txtInfo2.text = spannable
                binding.txtInfo2.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            ApiUtils.getApiService().getDatosUsuarioForm(AccessUtils.accessToken, Utils.getTenant())
                .enqueue(object: Callback<ResponseShoppingCartDatosUsuario> {
                    override fun onResponse(
                        call: Call<ResponseShoppingCartDatosUsuario>,
                        response: Response<ResponseShoppingCartDatosUsuario>
                    ) {
                        // A missing body or a null data list leaves dataUser unchanged, so the
                        // form is not prefilled.
                        if (response.code() == 200 && response.body() != null) {
                            val data = response.body()
                            data?.data?.let {
                                dataUser = data.data
                                if (dataUser != null) {
                                    // Waits 500 ms on the main looper, then hands
                                    // FillFormRunnable, built with this fragment, to the
                                    // activity's UI thread.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        activity?.runOnUiThread(FillFormRunnable(this@FragmentDeliveryShoppingCart))
                                    }, 500L)
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseShoppingCartDatosUsuario>, t: Throwable) {
                    }

                })


            // The prefilled full name is "nombre apellido" with one space. A later fillForm for
            // delivery replaces it with the saved nombre alone.
            activity?.runOnUiThread {
                binding.txtInfo2.visibility = View.GONE
                if (perfil.nombre != null && perfil.apellido != null) {
                    binding.editNombre.setText(perfil.nombre + " " + perfil.apellido)
                }
            }

            // These are defaults: sendOrderBackend overwrites idProvincia when a province is
            // chosen and always sets idPais for delivery.
            order!!.idProvincia = perfil.idProvincia
            order!!.idPais = perfil.idPais
        }
    }


    /**
     * currentDelivery 1 fills only the delivery fields from entries with idPedidoTipoRetiro 1, and
     * 2 fills only the pickup fields from entries with type 2. Other entries are ignored. If
     * several entries match, the last one's values remain.
     */
    fun fillForm(currentDelivery: Int = 1, dataUser: List<ResponseShoppingCartItem>) {
        dataUser.forEach {
            if (currentDelivery == 1 && it.idPedidoTipoRetiro == 1) {
                binding.editNombre.setText(it.nombre)
                binding.editNombre.requestLayout()
                binding.editApellido.setText(it.apellido)
                binding.editCity.setText(it.localidad)
                binding.editPostalCode.setText(it.codigoPostal)
                binding.editAddress.setText(it.direccion)
                binding.editObservation.setText(it.observaciones)

                // Because provinces starts with the placeholder, a list index is also a spinner
                // position. For example, a saved idProvincia found at index 3 selects position 3.
                // An id of 0 or less leaves the spinner as it is.
                if (provinces != null && it.idProvincia > 0) {
                    provinces!!.forEachIndexed { index, provincia ->
                        if (it.idProvincia == provincia.id!!) {
                            spinnerProvincia?.setSelection(index)
                        }
                    }
                }

                // performClick runs the address button's listener, so the saved address type gets
                // the same tinting as a tap.
                if (it.idPedidoTipoDireccion == 1) {
                    binding.btnDireccionParticular.performClick()
                }
                else if (it.idPedidoTipoDireccion == 2) {
                    binding.btnSucursalCorreo.performClick()
                }

                if (paisesWhatsappEntities.isNotEmpty()) {
                    if (paisesWhatsappEntities.isNotEmpty()) {
                        listPaises?.forEachIndexed { index, paisProvincia ->
                            if (paisProvincia.pais.id == it.idPaisWhatsapp) {
                                binding.spinnerPaisWapp.setSelection(index)
                            }
                        }
                    }
                }

                binding.editWhatsapp.setText(it.whatsapp)
            }

            if (currentDelivery == 2 && it.idPedidoTipoRetiro == 2) {
                binding.editNombrePresencial.setText(it.nombre)
                binding.editApellidoPresencial.setText(it.apellido)
                // A non-empty pickup name means someone else collects the order, so the "other"
                // radio is checked and the name field is shown, as radioOtro's listener would do.
                if (it.transporteNombre != null && it.transporteNombre.isNotEmpty()) {
                    binding.radioOtro.isChecked = true
                    binding.labelNombreRetira.visibility = View.VISIBLE
                    binding.editNombreRetira.visibility = View.VISIBLE
                }
                binding.editNombreRetira.setText(it.transporteNombre)
                binding.editObservation.setText(it.observaciones)

                if (paisesWhatsappEntities.isNotEmpty()) {
                    if (paisesWhatsappEntities.isNotEmpty()) {
                        listPaises?.forEachIndexed { index, paisProvincia ->
                            if (paisProvincia.pais.id == it.idPaisWhatsapp) {
                                binding.spinnerPaisWappPresencial.setSelection(index)
                            }
                        }
                    }
                }

                binding.editWhatsappPresencial.setText(it.whatsapp)
            }
        }
    }

    /**
     * Shows a progress dialog while the countries load. A response, successful or not, hides it
     * and continues with setPaises. A network failure shows the generic error, whose callback
     * calls this method again to retry.
     */
    private fun getPaisesProvincias() {
        (requireActivity() as ActivityCustom).showProgressDialog(getString(R.string.cargando))
        ApiUtils.getApiService().getPaisesProvincias(Utils.getTenant()).enqueue(object: Callback<List<PaisProvincia>> {
            override fun onResponse(
                call: Call<List<PaisProvincia>>,
                response: Response<List<PaisProvincia>>
            ) {
                if (activity != null) {
                    (requireActivity() as ActivityCustom).hideProgressDialog()
                }
                // A non-2xx response gives a null body. setPaises then finds no country, so
                // setProvincias and getDataUser are not reached from here.
                listPaises = response.body()
                setPaises()
            }

            override fun onFailure(call: Call<List<PaisProvincia>>, t: Throwable) {
                (requireActivity() as ActivityCustom).showErrorGenerico {
                    getPaisesProvincias()
                }
            }
        })
    }

    /**
     * getDataUser is reached only through setProvincias, which runs only for a country named
     * exactly "Argentina". Without it, the saved data loads only through onResume.
     */
    private fun setPaises() {
        listPaises?.forEach {
            if (it.pais.nombre == "Argentina") {
                paisSelected = it.pais.id
                listProvincias = it.provincias
                setProvincias(it.provincias)
            }
        }

        setPaisesWhatsapp()
    }

    /**
     * Each label is "nombre (+codigoPais)": a country named X with code 12 shows as "X (+12)". One
     * adapter backs both the delivery and the pickup WhatsApp spinners.
     */
    fun setPaisesWhatsapp() {
        var listaPaisWhatsapp: MutableList<String> = arrayListOf()
        // Cleared before rebuilding, so calling this method again does not duplicate entries and
        // keeps the list aligned with the new adapter.
        paisesWhatsappEntities = arrayListOf()
        listPaises?.forEach {
            if (it.pais.longitudWhatsapp > 0) {
                listaPaisWhatsapp.add(it.pais.nombre + " (+"  + it.pais.codigoPais + ")")
                paisesWhatsappEntities.add(it.pais)
            }
        }

        // When the fragment is detached, context is null, so no adapter or listener is set.
        context?.let {
            val adapterPaises = ArrayAdapter(it, android.R.layout.simple_spinner_item, listaPaisWhatsapp)
            adapterPaises.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerPaisWapp.adapter = adapterPaises
            binding.spinnerPaisWapp.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // ArrayAdapter returns the position as the item id, so id is the spinner
                    // position. The selected country's number length sets the counter limit and
                    // the explanation text.
                    val longitudWhatsapp = paisesWhatsappEntities[id.toInt()].longitudWhatsapp
                    Utils.setContador(
                        context,
                        binding.editWhatsapp,
                        binding.contadorWapp,
                        longitudWhatsapp
                    )
                    binding.labelWhatsappExplicacion.text = getString(R.string.whatsapp_explicacion, longitudWhatsapp.toString())
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            binding.spinnerPaisWappPresencial.adapter = adapterPaises
            binding.spinnerPaisWappPresencial.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    val longitudWhatsapp = paisesWhatsappEntities[id.toInt()].longitudWhatsapp
                    Utils.setContador(
                        context,
                        binding.editWhatsappPresencial,
                        binding.contadorWappPresencial,
                        longitudWhatsapp
                    )

                    binding.labelWhatsappExplicacionPresencial.text = getString(R.string.whatsapp_explicacion, longitudWhatsapp.toString())
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }



        // Reapplies the saved WhatsApp country for whichever mode is selected, in case dataUser
        // arrived before the spinners had adapters.
        dataUser?.forEach {
            if (binding.btnDelivery.isSelected) {
                if (it.idPedidoTipoRetiro == 1) {
                    if (paisesWhatsappEntities.isNotEmpty()) {
                        listPaises?.forEachIndexed { index, paisProvincia ->
                            if (paisProvincia.pais.id == it.idPaisWhatsapp) {
                                binding.spinnerPaisWapp.setSelection(index)
                            }
                        }
                    }
                }
            }

            if (binding.btnPresencial.isSelected) {
                if (it.idPedidoTipoRetiro == 2) {
                    if (paisesWhatsappEntities.isNotEmpty()) {
                        listPaises?.forEachIndexed { index, paisProvincia ->
                            if (paisProvincia.pais.id == it.idPaisWhatsapp) {
                                binding.spinnerPaisWappPresencial.setSelection(index)
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * Stores the list and puts the placeholder Provincia(0, "Seleccione") at index 0 of that same
     * list, which also changes listProvincias. An empty list gets no placeholder and no adapter.
     * getDataUser runs afterwards in both cases.
     */
    private fun setProvincias(prov: MutableList<Provincia>) {
        provinces = prov
        if (!prov.isEmpty()){
            // Changes the caller's list, so running this twice on the same list would add a second
            // placeholder and shift every position by one.
            prov.add(0, Provincia(0, optionSpinnerDefault))
            context?.let {
                val adapterProvincias = ArrayAdapter(it, android.R.layout.simple_spinner_item , prov )
                adapterProvincias.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerProvincia!!.adapter = adapterProvincias
                spinnerProvincia!!.setSelection(0) //seleccion por defecto
            }
        }

        // Runs after the provinces are in place, so fillForm can map the saved idProvincia to a
        // spinner position.
        getDataUser()
    }

    /**
     * Stops silently if validForm already reported a problem. Otherwise it continues with the
     * cached contact numbers or fetches them with a progress dialog.
     */
    private fun preSendOrder() {
        if (!validForm()) return

        if (responseContact != null) {
            processContact()
        }
        else {
            if (activity != null) {
                (requireActivity() as ActivityCustom).showProgressDialog("Un momento")
            }
            val clave = Utils.md5(order!!.codLocal + requireContext().getString(R.string.clave_servicios))
            ApiUtils.getApiService().getContactNumbers(AccessUtils.accessToken,
                Utils.getTenant(), order!!.codLocal, Utils.getDeviceId(context), clave)
                .enqueue(object: Callback<ResponseContactNumbers> {
                    override fun onResponse(
                        call: Call<ResponseContactNumbers>, response: Response<ResponseContactNumbers>
                    ) {
                        if (activity != null) {
                            (requireActivity() as ActivityCustom).hideProgressDialog()
                        }
                        // processContact also runs inside this try, so an exception it throws ends
                        // in the same failure toast.
                        try {
                            if (response.code() == 200) {
                                responseContact = response.body()
                                processContact()
                            } else {
                                Toast.makeText(context, R.string.shopping_cart_send_order_failed, Toast.LENGTH_SHORT).show()
                            }
                        } catch (ignored: Exception) {
                            if (activity != null) {
                                (requireActivity() as ActivityCustom).hideProgressDialog()
                            }
                            Toast.makeText(context, R.string.shopping_cart_send_order_failed, Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<ResponseContactNumbers>, t: Throwable) {
                        if (activity != null && context != null) {
                            (requireActivity() as ActivityCustom).hideProgressDialog()
                            Toast.makeText(context, R.string.shopping_cart_send_order_failed, Toast.LENGTH_SHORT).show()
                        }
                    }

                })
        }
    }

    /**
     * Only contacts of tipo 1 are considered. Exactly one goes straight to the permission step
     * with that contact; any other count is handed to the popup.
     */
    private fun processContact() {
        responseContact?.let {
            val numerosCelu = it.data.filter { contact -> contact.tipo == 1 }
            if (numerosCelu.size == 1) {
                contactSelected = it.data.firstOrNull { contact -> contact.tipo == 1 }
                openNotificationPermission()
            } else {
                openDialogOnItemClick(it.data.filter { contact -> contact.tipo == 1 })
            }
        }
    }

    /**
     * Each mode writes its own field set into order. The request's idPedido and the device id go
     * into the call itself. On HTTP 200 the sale is logged, WhatsApp opens with the server's
     * message and the activity finishes. On 400 the server's message is shown; any other outcome
     * shows the generic send-failed toast.
     */
    @Suppress("KDocUnresolvedReference")
    /**
     * [business] true si es Whatsapp Busness, false si es Whatsapp Normal.
     */
    private fun sendOrderBackend(business: Boolean, contact: MedioContacto) {
        val request = order!!
        if (binding.btnDelivery.isSelected) {
            request.idPedidoTipoRetiro = 1
            request.nombre = binding.editNombre.text.toString()
            request.apellido = binding.editApellido.text.toString()
            // Position 0 is the placeholder and keeps the profile's id. Because listProvincias
            // holds the placeholder too, position 2 reads listProvincias[2], the second real
            // province.
            if (spinnerProvincia!!.selectedItemPosition > 0) {
                request.idProvincia = if (listProvincias != null) {
                    listProvincias?.get(spinnerProvincia?.selectedItemPosition!!)?.id!!
                }
                else null!!
            }
            request.localidad = binding.editCity.text.toString()
            request.codigoPostal = binding.editPostalCode.text.toString()
            request.direccion = binding.editAddress.text.toString()
            request.idPais = paisSelected
            // If neither address button is selected, idPedidoTipoDireccion keeps whatever value
            // order already had.
            if (binding.btnDireccionParticular.isSelected) {
                request.idPedidoTipoDireccion = 1
            } else if (binding.btnSucursalCorreo.isSelected) {
                request.idPedidoTipoDireccion = 2
            }

            request.whatsapp = binding.editWhatsapp.text.toString()
            // The spinner's position indexes paisesWhatsappEntities directly, because its adapter
            // was built from that list in the same order.
            request.idPaisWhatsapp = paisesWhatsappEntities[binding.spinnerPaisWapp.selectedItemPosition].id
            request.observaciones = binding.editObservation.text.toString()

        }
        else {
            request.idPedidoTipoRetiro = 2
            request.nombre = binding.editNombrePresencial.text.toString()
            request.apellido = binding.editApellidoPresencial.text.toString()
            // With "me" checked, transporteNombre keeps any value order already had; it is not
            // cleared.
            if (binding.radioOtro.isChecked) request.transporteNombre = binding.editNombreRetira.text.toString()
            request.observaciones = binding.editObservation.text.toString()

            request.whatsapp = binding.editWhatsappPresencial.text.toString()
            request.idPaisWhatsapp = paisesWhatsappEntities[binding.spinnerPaisWappPresencial.selectedItemPosition].id
        }

        // The request is built only after every field has been copied, because makeOrderRequest
        // reads from order itself.
        val postData = makeOrderRequest(request)
        ApiUtils.getApiService().sendOrderShoppingCart(AccessUtils.accessToken,
            Utils.getTenant(), request.idPedido, Utils.getDeviceId(context), postData)
            .enqueue(object: Callback<ResponseSendOrderShoppingCart> {
                override fun onResponse(
                    call: Call<ResponseSendOrderShoppingCart>,
                    response: Response<ResponseSendOrderShoppingCart>
                ) {
                    if (activity != null) {
                        (requireActivity() as ActivityCustom).hideProgressDialog()
                    }
                    try {
                        if (response.code() == 200) {
                            val body = response.body()
                            AnalyticsService.sentOrderShoppingCart(
                                context, order!!.codLocal, order!!.localNombre, order!!.total, order!!.productoList.size, order!!.idPedido
                            )
                            // The contact's prefix followed by its trimmed number. For example,
                            // prefijo "12" and valor " 345 " give "12345", and the link becomes
                            // phone=+12345.
                            val numero = contact.prefijo + contact.valor.trim()
                            // The two-character sequence backslash-n in the server message becomes
                            // a line feed, and the whole text is then URL-encoded.
                            val text = Uri.encode(body!!.data!!.mensajeWhatsapp.replace("\\n", "\n"))
                            val uri = Uri.parse(
                                "https://api.whatsapp.com/send?phone=+" + numero + "&text=" + text
                            )
                            val sendIntent = Intent(Intent.ACTION_VIEW, uri)
                            if (!business) {
                                sendIntent.setPackage(Utils.whatsappPackage)
                            } else {
                                sendIntent.setPackage(Utils.whatsappBusinessPackage)
                            }
                            if (context != null) {
                                Toast.makeText(
                                    context, getString(R.string.shopping_cart_message_whatsapp_loading), Toast.LENGTH_LONG
                                ).show()
                            }
                            // If no activity can handle the intent, the exception falls to the
                            // catch below. The failure toast is shown and the activity stays open.
                            startActivity(sendIntent)

                            // The caller receives RESULT_FIRST_USER, then this activity closes.
                            activity?.setResult(Activity.RESULT_FIRST_USER)
                            activity?.finish()
                        } else if (response.code() == 400) {
                            if (response.errorBody() != null) {
                                try {
                                    val gson = Gson()
                                    // Gson reads the 400 error body as a NewResponse and shows its
                                    // message. A body that cannot be parsed falls back to the
                                    // generic error text.
                                    val errorBody: NewResponse = gson.fromJson(
                                        response.errorBody()!!.charStream(), NewResponse::class.java
                                    )
                                    Toast.makeText(context, errorBody.message, Toast.LENGTH_SHORT).show()
                                } catch (ignored: Exception) {
                                    Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(context, Utils.getErrorGenerico(context), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(context, R.string.shopping_cart_send_order_failed, Toast.LENGTH_SHORT).show()
                        }
                    } catch (ignored: Exception) {
                        if (activity != null) {
                            (requireActivity() as ActivityCustom).hideProgressDialog()
                        }
                        Toast.makeText(context, R.string.shopping_cart_send_order_failed, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ResponseSendOrderShoppingCart>, t: Throwable) {
                    if (activity != null && context != null) {
                        (requireActivity() as ActivityCustom).hideProgressDialog()
                        Toast.makeText(context, R.string.shopping_cart_send_order_failed, Toast.LENGTH_SHORT).show()
                    }
                }

            })
    }

    /**
     * Only on Android 13 and above, and only when notifications are off and
     * aat_app.notificationAlertShow is still false, can the notification alert appear. Every other
     * case goes straight to openDialogWhatsapp. The alert route also returns to
     * openDialogWhatsapp, through the permission launcher, onActivityResult or the dialog's other
     * buttons.
     */
    private fun openNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager: NotificationManager = requireActivity().getSystemService(NotificationManager::class.java)
            if (!notificationManager.areNotificationsEnabled() && !aat_app.notificationAlertShow) {
                // Set before the permission check, so once it is true the alert is not offered
                // again.
                aat_app.notificationAlertShow = true
                val permission = ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.POST_NOTIFICATIONS
                )
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // isNotificationPermissionDeny, stored after an earlier denial, chooses the
                    // variant that sends the user to the settings screen instead of asking again.
                    val configuracion: ConfiguracionGeneral = Utils.getConfiguracion(requireContext())
                    showNotificationAlertPopup(configuracion.app.isNotificationPermissionDeny)
                } else {
                    openDialogWhatsapp()
                }
            } else {
                openDialogWhatsapp()
            }
        } else {
            openDialogWhatsapp()
        }
    }

    /**
     * Only the primary button continues, to showWhatsappSelector. Closing the dialog ends the send
     * without posting the order.
     */
    private fun openDialogWhatsapp() {
        Utils.showCustomDialog(
            childFragmentManager,
            getString(R.string.shopping_cart_delivery_title_contact_wapp),
            getString(R.string.shopping_cart_delivery_msj_contact_wapp),
            getString(R.string.shopping_cart_delivery_ok), null, R.drawable.dialog_info, true,
            object : CustomDialogFragment.ICustomDialogCallback {

                override fun onPrimaryOptionClicked() {
                    showWhatsappSelector()
                }

                override fun onSecondaryOptionClicked() {}
                override fun onClose() {}
                override fun onThirdOptionClicked() {}
            })
    }

    /**
     * With both apps installed, aat_app.whatsapp_selection 1 sends with regular WhatsApp, 2 with
     * Business, and any other value, null included, shows DialogWhatsapp. With one app installed,
     * that app is used. With neither installed, no branch runs and the order is not sent.
     */
    private fun showWhatsappSelector() {
        if (Utils.whatsappInstalled(Utils.whatsappPackage, context) && Utils.whatsappInstalled(Utils.whatsappBusinessPackage, context)) {
            //mostrar seleccion de whatsapp
            val selection = aat_app.whatsapp_selection
            if (selection == null || selection != 1) {
                if (selection == null || selection != 2) {
                    val dialogWhatsapp = DialogWhatsapp()
                    dialogWhatsapp.show(requireActivity().supportFragmentManager, null)
                } else {
                    sendOrderBackend(true, contactSelected!!)
                }
            } else {
                sendOrderBackend(false, contactSelected!!)
            }
        } else if (Utils.whatsappInstalled(Utils.whatsappPackage, context)) {
            sendOrderBackend(false, contactSelected!!)
        } else if (Utils.whatsappInstalled(Utils.whatsappBusinessPackage, context)) {
            sendOrderBackend(true, contactSelected!!)
        }
    }

    /**
     * Public entry point that continues the send with regular WhatsApp, using the contact already
     * chosen.
     */
    fun onWhatsapp() {
        sendOrderBackend(false, contactSelected!!)
    }

    fun onWhatsappBusiness() {
        sendOrderBackend(true, contactSelected!!)
    }

    /**
     * The arguments are positional, so their order must match the parameter order of
     * RequestSendOrderShoppingCart's constructor.
     */
    private fun makeOrderRequest(model: ResponseShoppingCartItem): RequestSendOrderShoppingCart {
        return RequestSendOrderShoppingCart(
            model.idPedido,
            model.idPedidoTipoRetiro,
            model.nombre,
            model.apellido,
            model.idPais,
            model.idProvincia,
            model.localidad,
            model.codigoPostal,
            model.direccion,
            model.transporteContacto,
            model.transporteNombre,
            model.observaciones,
            model.documento,
            model.idPedidoTipoDireccion,
            model.totales,
            model.idPaisWhatsapp,
            model.whatsapp
        )
    }

    /**
     * Each popup row's tag holds its MedioContacto, set in openDialogOnItemClick. Tapping a row
     * picks that contact, closes the popup and resumes at the permission step.
     */
    private var whatsappClickListner = View.OnClickListener { view ->

        contactSelected = view.tag as MedioContacto
        popup?.dismiss()
        openNotificationPermission()
    }

    /**
     * Builds one tappable row per contact of type WHATSAPP from the given list inside the inflated
     * LinearLayout. The popup is focusable and closes on an outside touch.
     */
    private fun openDialogOnItemClick( numeroWhatsappList : List<MedioContacto>) {
        val inflater = LayoutInflater.from( requireContext() )
        val view = inflater.inflate(R.layout.popup_layout , null)

        val linear = view as LinearLayout

        val whatsapp_numbers = MedioContacto.findAllByMedioContactoTipo( numeroWhatsappList, MedioContactoTipo.WHATSAPP )

        for ((counter,item) in whatsapp_numbers.withIndex()) {
            // A row reads "valor (descripcion)", for example "111 (Ventas)". A null or empty
            // description shows the number alone.
            val venta_text : String? = if (item.descripcion == null || item.descripcion.isEmpty()) {
                item.valor
            } else {
                item.valor + " (" + item.descripcion + ")"
            }
            val child: View = LayoutInflater.from(requireContext()).inflate(R.layout.string_item, null, false)
            (child.findViewById<View>(R.id.value) as TextView).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed)
            (child.findViewById<View>(R.id.value) as TextView).setText(venta_text)

            child.setOnClickListener(whatsappClickListner)
            child.tag = item
            // The separator is hidden only under the last row.
            if (counter + 1 == whatsapp_numbers.size) {
                child.findViewById<View>(R.id.separador).visibility = View.GONE
            }
            linear.addView(child)
        }

        popup = PopupWindow(view , LinearLayout.LayoutParams.WRAP_CONTENT , LinearLayout.LayoutParams.WRAP_CONTENT , true )
        popup?.contentView = view
        popup?.isOutsideTouchable = true
        popup?.setBackgroundDrawable( null )
        popup?.isFocusable = true
        popup?.isTouchable = true
        // The offset moves the popup above the send button, by one button height plus 0.8 of a
        // height per row. With a 100 px button and 3 numbers, the y offset is -100 - 3 * 80 =
        // -340.
        popup!!.showAsDropDown( binding.btnSend , 0 , -binding.btnSend.height - whatsapp_numbers.size * (binding.btnSend.height * 0.8).toInt() , Gravity.CENTER_HORIZONTAL )
    }

    /**
     * When retry is true, the primary button opens this app's system settings page. Otherwise it
     * asks for POST_NOTIFICATIONS at runtime. The secondary button and closing the dialog both
     * continue straight to openDialogWhatsapp.
     */
    private fun showNotificationAlertPopup(retry: Boolean) {
        Utils.showCustomDialog(
            childFragmentManager,
            getString(R.string.notificacion_alert_title), getString(if (!retry) R.string.notificacion_alert_message else R.string.notificacion_alert_message_settings),
            getString(R.string.notificacion_alert_accept), null,
            R.drawable.dialog_pregunta, true,
            object : CustomDialogFragment.ICustomDialogCallback {
                override fun onPrimaryOptionClicked() {
                    if (retry) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", requireActivity().packageName, null)
                        intent.data = uri
                        startActivityForResult(intent, REQUEST_CODE_NOTIFICATION_PERMISSION)
                    } else {
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }

                override fun onSecondaryOptionClicked() {
                    openDialogWhatsapp()
                }

                override fun onClose() {
                    openDialogWhatsapp()
                }

                override fun onThirdOptionClicked() {}
            })
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created. A denial is saved to the stored configuration, so the next alert
     * offers the settings page instead.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult( ActivityResultContracts.RequestPermission() ) {
        isGranted: Boolean ->
        if (!isGranted) {
            val configuracion: ConfiguracionGeneral = Utils.getConfiguracion(requireContext())
            configuracion.app.isNotificationPermissionDeny = true
            Utils.setConfiguracion(requireContext(), configuracion)
        }
        openDialogWhatsapp()
    }

    /**
     * Returning from the settings page continues the flow whatever the result, since the
     * permission state is not checked again here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_NOTIFICATION_PERMISSION) {
            openDialogWhatsapp()
        }
    }


    /**
     * Checks run in order and stop at the first failure, which shows a toast or an error and
     * focuses the field where one applies. The delivery and pickup checks depend on the selected
     * mode, and the observations length is checked in both modes.
     */
    private fun validForm(): Boolean {

        if (binding.btnDelivery.isSelected) {
            if (binding.editNombre.text.isNullOrEmpty()) {
                Toast.makeText(context, R.string.add_to_shoppping_cart_name, Toast.LENGTH_SHORT).show()
                showKeyboard(binding.editNombre)
                return false
            }
            if (binding.editApellido.text.isNullOrEmpty()) {
                Toast.makeText(context, R.string.add_to_shoppping_cart_surname, Toast.LENGTH_SHORT).show()
                showKeyboard(binding.editApellido)
                return false
            }

            // The trimmed number must have exactly the selected country's length. With a length of
            // 10, "12345 " trims to 5 characters and is rejected.
            val longitudWhatsapp = paisesWhatsappEntities[binding.spinnerPaisWapp.selectedItemPosition].longitudWhatsapp
            if (binding.editWhatsapp.text.toString().trim().length != longitudWhatsapp) {
                (activity as ActivityCustom).showError(getString(R.string.whatsapp_invalido))
                showKeyboard(binding.editWhatsapp)
                return false
            }

            // Position 0 is the "Seleccione" placeholder that setProvincias inserted.
            if (binding.spinnerProvincia.selectedItemPosition == 0) {
                Toast.makeText(context,R.string.add_to_shoppping_cart_prov, Toast.LENGTH_SHORT).show()
                return false
            }
            if (binding.editCity.text.isNullOrEmpty()) {
                Toast.makeText(context, R.string.add_to_shoppping_cart_city, Toast.LENGTH_SHORT).show()
                showKeyboard(binding.editCity)
                return false
            }
            // Only the maximum length is enforced, so an empty postal code passes.
            if (binding.editPostalCode.length() > requireContext().resources.getInteger(R.integer.max_length_postal_code)) {
                Toast.makeText(context, getString(R.string.shopping_cart_potal_code), Toast.LENGTH_SHORT).show()
                showKeyboard(binding.editPostalCode)
                return false
            }
            // The address type is required only once an address has been typed.
            if (!binding.editAddress.text.isNullOrEmpty()) {
                if (!binding.btnDireccionParticular.isSelected && !binding.btnSucursalCorreo.isSelected) {
                    Toast.makeText( context, R.string.add_to_shoppping_cart_particular_sucursal, Toast.LENGTH_SHORT).show()
                    showKeyboard(binding.editAddress)
                    return false
                }
            }
        }

        if (binding.btnPresencial.isSelected){
            if (binding.editNombrePresencial.text.isNullOrEmpty()) {
                Toast.makeText(context, R.string.add_to_shoppping_cart_name, Toast.LENGTH_SHORT).show()
                return false
            }
            if (binding.editApellidoPresencial.text.isNullOrEmpty()) {
                Toast.makeText(context, R.string.add_to_shoppping_cart_surname, Toast.LENGTH_SHORT).show()
                showKeyboard(binding.editApellidoPresencial)
                return false
            }
            if (binding.radioOtro.isChecked) {
                if (binding.editNombreRetira.text.isNullOrEmpty()) {
                    Toast.makeText(context, R.string.add_to_shoppping_cart_name_retira, Toast.LENGTH_SHORT).show()
                    return false
                }
            }

            val longitudWhatsapp = paisesWhatsappEntities[binding.spinnerPaisWappPresencial.selectedItemPosition].longitudWhatsapp

            if (binding.editWhatsappPresencial.text.toString().trim().length != longitudWhatsapp) {
                (activity as ActivityCustom).showError(getString(R.string.whatsapp_invalido))
                showKeyboard(binding.editWhatsappPresencial)
                return false
            }

        }

        // Applies to both modes, since delivery and pickup share the observations field.
        if (binding.editObservation.length() > requireContext().resources.getInteger(R.integer.max_length_description_order_send)) {
            Toast.makeText(context, getString(R.string.add_to_shoppping_cart_description_max), Toast.LENGTH_SHORT).show()
            showKeyboard(binding.editObservation)
            return false
        }

        return true
    }

    /**
     * Waits delayTime, 1000 ms, on the main looper, then focuses the field and opens the keyboard.
     */
    private fun showKeyboard(editText: EditText) {
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.runOnUiThread {
                editText.requestFocus()
                Utils.showKeyboard(requireContext(), editText)
            }
        }, delayTime)
    }

    /**
     * Public, so callers elsewhere can replace the login text that has the clickable span with the
     * plain message.
     */
    fun hideLoginButton() {
        binding.txtInfo2.text = getString(R.string.shopping_cart_delivery_message2)
    }

    /**
     * Loads the saved data if it is still missing and a profile now exists. Once dataUser is set,
     * this does nothing.
     */
    override fun onResume() {
        super.onResume()
        if (dataUser == null && UserComprador.getInstance().profile != null) {
            getDataUser()
        }
    }

    companion object {
        /**
         * Delay in milliseconds that showKeyboard uses before opening the keyboard.
         */
        val delayTime: Long = 1000
    }
}

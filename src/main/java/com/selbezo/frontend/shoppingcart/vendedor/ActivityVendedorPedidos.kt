/*
 * Hosts the seller's order screens in one container, swapping between an active-orders fragment
 * tagged "pedidos" and an archived-orders fragment tagged "archivados". Search text, filter
 * clearing and refreshes are sent to whichever of the two tags is found. A popup menu, the toolbar
 * back icon and the back key switch between the lists, and an error dialog offers retry, leave or
 * contact. To contact a buyer by WhatsApp on API 33 and up, the screen may first ask for
 * notification permission. The order is kept in lastOrder so the permission result or the return
 * from app settings can carry on with the contact, which opens a prefilled WhatsApp link or a
 * dialog for opening the app and copying the order code.
 */
package com.selbezo.frontend.shoppingcart.vendedor

import android.Manifest
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.frontend.ActivityContactoVendedor
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.adapters.AutoCompleteAdapter
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.error.ErrorDialogFragment
import com.selbezo.frontend.shoppingcart.vendedor.dialog.ContactWhatsappDialog
import com.selbezo.responses.shoppingcart.ResponseShoppingCartItem
import com.selbezo.utils.Utils

import java.util.ArrayList
import java.util.Locale

class ActivityVendedorPedidos : ActivityCustom() {
    private var itemsToolbar: Group? = null
    private var containerSearchBar: LinearLayout? = null
    private var autocompleteTextView: AutoCompleteTextView? = null
    private var searchButton: ImageView? = null
    private var menuButton: ImageView? = null
    /**
     * Replaced by a new window on each openMenu call, so the menu item's click dismisses the most
     * recently opened popup.
     */
    var popup: PopupWindow? = null
    private var closeSearch: ImageView? = null
    private var toolbarTitle: TextView? = null
    private var iconAtras: View? = null
    private var errorDialogFragment: ErrorDialogFragment? = null
    /**
     * Order whose WhatsApp contact was paused by the notification alert. It is set only when the
     * alert's main button is pressed, and read back in the permission callback and in
     * onActivityResult.
     */
    private var lastOrder: ResponseShoppingCartItem? = null

    /**
     * Passed to startActivityForResult when app settings are opened, and matched in
     * onActivityResult to resume the paused contact.
     */
    private val REQUEST_CODE_NOTIFICATION_PERMISSION = 600
    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (!isGranted) {
                // A denial is saved in the configuration so the next alert sends the user to app
                // settings instead of the system prompt.
                val configuracion = Utils.getConfiguracion(applicationContext)
                configuracion.app.isNotificationPermissionDeny = true
                Utils.setConfiguracion(applicationContext, configuracion)
            }
            // The contact resumes whether or not permission was granted. Because
            // aat_app.notificationAlertShow was already set before the alert, contactarWhatsapp
            // then goes straight to the WhatsApp step.
            if(lastOrder != null){
                contactarWhatsapp(lastOrder!!)
            }
        }

    /**
     * Must run after setContentView, since findViewById only searches the inflated layout. An id
     * missing from the layout leaves its field null, and the ?. calls later skip it.
     */
    private fun initViews(){
        searchButton = findViewById(R.id.searchButton)
        autocompleteTextView = findViewById(R.id.autocompleteTextView)
        containerSearchBar = findViewById(R.id.containerSearchBar)
        menuButton = findViewById(R.id.menu_button)
        closeSearch = findViewById(R.id.closeSearch)
        toolbarTitle = findViewById(R.id.toolbarTitle)
        iconAtras = findViewById(R.id.icon_atras)
        itemsToolbar = findViewById(R.id.items_toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pans the window instead of resizing it when the keyboard opens over the search bar.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_vendedor_pedidos_redesign)

        initViews()
        initToolbar()

        // Opening search hides the toolbar group, clears the text and sets an empty suggestion
        // adapter, so no dropdown entries appear. It then focuses the field and asks for the
        // keyboard.
        searchButton?.setOnClickListener {
            itemsToolbar?.visibility = View.GONE
            autocompleteTextView?.setText("")
            autocompleteTextView?.setAdapter(AutoCompleteAdapter(ArrayList(), this))
            containerSearchBar?.visibility = View.VISIBLE
            autocompleteTextView?.requestFocus()

            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(autocompleteTextView, InputMethodManager.SHOW_IMPLICIT)
        }

        menuButton?.setOnClickListener { openMenu(it) }

        closeSearch?.setOnClickListener { closeSearch() }

        // The IME search action re-filters with the text trimmed of characters up to ' ' at both
        // ends, and returns true to consume the action.
        autocompleteTextView?.setOnEditorActionListener { textView, _, _ ->
            searchFromSearch(textView.text.toString().trim { it <= ' ' })
            true
        }

        autocompleteTextView?.imeOptions = EditorInfo.IME_ACTION_SEARCH

        // Only sets how many characters the dropdown needs; the watcher below filters on every
        // change whatever the length.
        autocompleteTextView?.threshold = resources.getInteger(R.integer.defaultLetterSearchThreshold)
        autocompleteTextView?.addTextChangedListener(object : TextWatcher {
            // Runs on every edit, including the setText("") made when search opens. The text is
            // filtered untrimmed, so "  abc" reaches the filter with its spaces, unlike the IME
            // action.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchFromSearch(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
            }
        })


        // The active orders are the starting list; this also sets the toolbar title.
        openMisPedidos()
    }

    /**
     * Builds a popup with a single item on every call. Its label is chosen by whether the
     * "pedidos" fragment is present, and its icon and separator are hidden.
     */
    private fun openMenu(view: View) {
        val context = this
        val popupLayout = LayoutInflater.from(context).inflate(R.layout.popup_layout, null) as LinearLayout
        val itemView = LayoutInflater.from(context).inflate(R.layout.string_item, null, false)

        val fragmentPedidos = supportFragmentManager.findFragmentByTag("pedidos")
        if(fragmentPedidos != null){
            itemView.findViewById<TextView>(R.id.value).text = getString(R.string.shopping_vendedor_pedidos_option_menu)
        }else{
            itemView.findViewById<TextView>(R.id.value).text = getString(R.string.shopping_vendedor_pedidos_archivados_option_menu)
        }

        itemView.setOnClickListener {
            // Toggle between the active and the archived orders
            if(supportFragmentManager.findFragmentByTag("pedidos") != null){
                openPedidosArchivados()
            }else{
                openMisPedidos()
            }
            // Dismisses the popup after switching lists so it does not stay over the new fragment.
            popup?.dismiss()
        }

        itemView.findViewById<ImageView>(R.id.img).visibility = View.GONE
        itemView.findViewById<View>(R.id.separador).visibility = View.GONE

        popupLayout.addView(itemView)

        // A new window is created per tap. Being focusable, it takes key and touch focus while
        // shown.
        popup = PopupWindow(context)
        popup?.contentView = popupLayout
        popup?.isOutsideTouchable = false
        popup?.isFocusable = true
        popup?.showAsDropDown(view)
    }

    /**
     * The title is lowercased and then its first character is uppercased, so "MIS PEDIDOS" becomes
     * "Mis pedidos". Replace removes the "pedidos" fragment, so only one of the two tags is found
     * at a time.
     */
    private fun openPedidosArchivados(){
        toolbarTitle?.let {
            it.text = getString(R.string.shopping_vendedor_pedidos_archivados_title).lowercase().replaceFirstChar { char -> char.uppercase() }
        }
        val fragment = FragmentVendedorPedidosArchivados()
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, "archivados").commit()
    }

    /**
     * The keyboard is hidden only when some view holds focus, since its window token is needed.
     */
    private fun closeSearch(){
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        containerSearchBar?.visibility = View.GONE

        // Clears the filter of the list showing: active orders ("pedidos") or else the archived ones.
        val fragment = supportFragmentManager.findFragmentByTag("pedidos")
        // Assumes that when "pedidos" is absent, the "archivados" fragment is attached, so the
        // cast finds it.
        if (fragment is FragmentVendedorPedidos) fragment.cleanFilter()
        else (supportFragmentManager.findFragmentByTag("archivados") as FragmentVendedorPedidosArchivados).cleanFilter()

        itemsToolbar?.visibility = View.VISIBLE

    }

    /**
     * Forwards search text to the visible list, so "Café" reaches the filter as "café". Like
     * closeSearch, it assumes one of the two tagged fragments is attached.
     */
    private fun searchFromSearch(text : String){
        // The text is lowercased with the default locale before it reaches the filter of the list
        // showing: active orders ("pedidos") or else the archived ones.
        val lowered = text.lowercase(Locale.getDefault())
        val fragment = supportFragmentManager.findFragmentByTag("pedidos")
        if (fragment is FragmentVendedorPedidos) fragment.filter(lowered)
        else (supportFragmentManager.findFragmentByTag("archivados") as FragmentVendedorPedidosArchivados).filter(lowered)
    }

    private fun initToolbar(){
        toolbarTitle?.let {
            it.text = getString(R.string.shopping_vendedor_pedidos_title).lowercase().replaceFirstChar { char -> char.uppercase() }
        }
        // Routes through the onBackPressed override, so from the archived list the icon returns to
        // the active list instead of closing.
        iconAtras?.setOnClickListener {onBackPressed() }
    }

    /**
     * With mostrar true, it shows an error dialog whose message is the given one or a default
     * no-connection text. With false, it dismisses the stored dialog. The progress dialog is
     * hidden in both cases.
     */
    fun toggleNoConnectionScreen(
        mostrar: Boolean,
        isError: Boolean,
        message: String?
    ) {
        hideProgressDialog()
        if(mostrar){
            val title = getString(R.string.error_title_default)
            val msg = if(message != null){
                message
            }else{
                getString(R.string.no_conn_error_msg_sub_title)
            }
            errorDialogFragment = Utils.showErrorDialog(supportFragmentManager, isError, title, msg, false,
                object : ErrorDialogFragment.IErrorDialogCallback {
                    override fun onRetry() {
                        // Each callback clears the stored reference, so a later call with mostrar
                        // false does not try to dismiss a dialog that already closed.
                        errorDialogFragment = null
                        // Retry expects the active list to be showing; the cast assumes a
                        // "pedidos" fragment.
                        val fragment = supportFragmentManager.findFragmentByTag("pedidos") as FragmentVendedorPedidos
                        fragment.refresh()
                    }

                    override fun onGoHome() {
                        errorDialogFragment = null
                        finish()
                    }

                    override fun onContact() {
                        errorDialogFragment = null
                        val intent = Intent(this@ActivityVendedorPedidos, ActivityContactoVendedor::class.java)
                        startActivity(intent)

                    }

                    override fun onBack() {
                        errorDialogFragment = null
                        finish()
                    }
                })
        }else{
            errorDialogFragment?.let {
                Utils.dismissDialogSafely(it, supportFragmentManager)
                errorDialogFragment = null
            }
        }
    }

    /**
     * Has the same precondition as retry: the "pedidos" fragment must be attached.
     */
    fun refreshHistoricOrders(){
        val fragment = supportFragmentManager.findFragmentByTag("pedidos") as FragmentVendedorPedidos
        fragment.refresh()
    }

    /**
     * A new intent restarts the screen instead of being handled in place, so it reopens on the
     * active list with fresh state.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Restart the activity with the new intent
        finish()
        startActivity(intent)
    }



    /**
     * On API 33 and up, if notifications are off, the alert was not shown yet in this process and
     * POST_NOTIFICATIONS is not granted, it shows the alert and returns. The alert's callbacks
     * call back here, and since the flag is now true, they fall through to the WhatsApp step. On
     * older versions it goes straight there.
     */
    fun contactarWhatsapp(order: ResponseShoppingCartItem){
        if (Build.VERSION.SDK_INT >= 33) {
            // Check if notifications are enabled; the alert is shown only once
            val notificationManager = getSystemService(NotificationManager::class.java)
            if (!notificationManager.areNotificationsEnabled() && !aat_app.notificationAlertShow) {
                // Set before the alert, so the alert appears at most once while aat_app keeps this
                // flag.
                aat_app.notificationAlertShow = true
                // Request the permission
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val isPermissionDeny = Utils.getConfiguracion(applicationContext).app.isNotificationPermissionDeny
                    showNotificationAlertPopup(order, isPermissionDeny)
                    return
                }
            }
        }
        intentAContactarWhatsapp(order)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from app settings resumes the paused contact whatever the result code, since
        // the settings screen returns no permission result.
        if (requestCode == REQUEST_CODE_NOTIFICATION_PERMISSION) {
            if(lastOrder != null){
                contactarWhatsapp(lastOrder!!)
            }
        }
    }

    /**
     * tryAgain is the saved denial. With false, the system permission prompt is launched. With
     * true, the app details settings screen opens so the user can enable notifications there.
     */
    private fun showNotificationAlertPopup(order: ResponseShoppingCartItem, tryAgain: Boolean){
        val title = getString(R.string.notificacion_alert_title)
        val msg = getString(if(!tryAgain) R.string.notificacion_alert_message else R.string.notificacion_alert_message_settings)
        val cancelar = null
        val ok = getString(R.string.notificacion_alert_accept)
        Utils.showCustomDialog(supportFragmentManager, title, msg, ok, cancelar, R.drawable.dialog_pregunta, true, object :
            CustomDialogFragment.ICustomDialogCallback{
            override fun onPrimaryOptionClicked() {
                lastOrder = order
                if(tryAgain){
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri: Uri = Uri.fromParts("package", packageName, null)
                    intent.setData(uri)
                    startActivityForResult(
                        intent,
                        REQUEST_CODE_NOTIFICATION_PERMISSION
                    )
                }else{
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }

            // Declining or closing the alert continues the contact without permission. Because the
            // flag is already set, contactarWhatsapp does not show the alert again.
            override fun onSecondaryOptionClicked() {
                contactarWhatsapp(order)
            }

            override fun onThirdOptionClicked() {
            }

            override fun onClose() {
                contactarWhatsapp(order)
            }

        })
    }

    /**
     * With a buyer number, it opens an api.whatsapp.com send link. The message is escaped with
     * Uri.encode, while the number is appended as stored. Otherwise it shows ContactWhatsappDialog
     * with the order code and the installed variant.
     */
    private fun intentAContactarWhatsapp(order: ResponseShoppingCartItem){
        if(order.compradorWhatsapp != null && order.compradorWhatsapp != ""){
            val mensaje = getString(R.string.shopping_vendedor_pedidos_contactar_wapp, order.localNombre, order.codigo)
            val uri = "https://api.whatsapp.com/send?phone="+ order.compradorWhatsapp +"&text=" + Uri.encode(mensaje)
            val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            Toast.makeText(this, getString(R.string.shopping_vendedor_whatsapp_wait),
                Toast.LENGTH_LONG).show()
            startActivity(sendIntent)
        }else{
            val whatsappPersonalInstalled = Utils.isWhatsappPersonalInstalled(applicationContext)
            val whatsappBusinessInstalled = Utils.isWhatsappBusinessInstalled(applicationContext)
            // The type passed to the dialog is 1 for personal only, 2 for business only, 3 for
            // both and 0 for neither. With 0, the dialog is still shown after the toast.
            var type = 0
            if(whatsappPersonalInstalled && whatsappBusinessInstalled){
                type = 3
            }else if(whatsappPersonalInstalled){
                type = 1
            }else if(whatsappBusinessInstalled){
                type = 2
            }else{
                Toast.makeText(this, "Whatsapp no instalado",
                    Toast.LENGTH_SHORT).show()
            }
            val arguments = Bundle()
            arguments.putString("codigo", order.codigo)
            arguments.putInt("whatsapp", type)
            val dialog = ContactWhatsappDialog()
            dialog.setCallback(object : ContactWhatsappDialog.IVendedorContactWhatsappCallback{
                override fun close() {

                }

                override fun onOpenWhatsappBusiness() {
                    openApp(Utils.whatsappBusinessPackage)
                }

                override fun onOpenWhatsappPersonal() {
                    openApp(Utils.whatsappPackage)
                }

                override fun onCopyCodigo() {
                    // The safe cast leaves clipboard null if the service is not a
                    // ClipboardManager. In that case the error toast is shown and nothing is
                    // copied.
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText("order_codigo", order.codigo)
                    if(clipboard != null){
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(applicationContext, getString(R.string.shopping_vendedor_pedidos_codigo_copiado), Toast.LENGTH_SHORT).show()
                    }else{
                        Toast.makeText(applicationContext, getString(R.string.shopping_vendedor_pedidos_codigo_error), Toast.LENGTH_LONG).show()
                    }
                }

            })
            dialog.arguments = arguments
            dialog.show(supportFragmentManager, null)
        }
    }

    private fun openApp(packageName: String) {
        // Starts the launch activity that the package manager reports for the given package.
        startActivity(packageManager.getLaunchIntentForPackage(packageName))
    }

    /**
     * From the archived list, back returns to the active orders; only on the active list does it
     * use the default behaviour.
     */
    override fun onBackPressed() {
        val fragmentPedidos = supportFragmentManager.findFragmentByTag("pedidos")
        if(fragmentPedidos != null){
            super.onBackPressed()
        }else{
            openMisPedidos()
        }
    }

    /**
     * Shared by onCreate, the menu toggle and back navigation. Each call replaces the container's
     * content with a new fragment under the "pedidos" tag that other methods look up.
     */
    private fun openMisPedidos(){
        toolbarTitle?.let {
            it.text = getString(R.string.shopping_vendedor_pedidos_title).lowercase().replaceFirstChar { char -> char.uppercase() }
        }
        val fragment = FragmentVendedorPedidos()
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, "pedidos").commit()
    }

}

package com.selbezo.frontend

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.widget.PopupWindow
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.entities.Espacio
import com.selbezo.entities.LocalComprador
import com.selbezo.entities.MedioContacto
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.entities.Producto
import com.selbezo.entities.adapter.FavoriteDeleteEvent
import com.selbezo.enums.MedioContactoTipo
import com.selbezo.frontend.fragments.FragmentMap
import com.selbezo.frontend.whatsapp.DialogMultiWhatsappRedesign
import com.selbezo.frontend.whatsapp.DialogWhatsapp
import com.selbezo.interfaces.Searcher
import com.selbezo.requests.RequestContactoCompradorAVendedor
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.ButtonTab
import com.selbezo.widgets.filters.FiltrosBottomSheetDialog
import com.selbezo.widgets.filters.OrdenamientoBottomSheetDialog
import com.selbezo.widgets.filters.RubrosBottomSheetDialog
import com.selbezo.widgets.map.MapBottomSheetDialog
import com.selbezo.widgets.toobar.ToolbarMain
import com.selbezo.widgets.toobar.ToolbarMainExtended
import com.selbezo.ws.ApiUtils
import com.google.android.material.button.MaterialButton
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityTabs : ActivityCustom(), View.OnClickListener, Searcher, ToolbarMain.CallbackImageSearch, DialogWhatsapp.IWhatsappCallback, DialogMultiWhatsappRedesign.IMultiWhatsappDialogCallback, FiltrosBottomSheetDialog.OnFilter, OrdenamientoBottomSheetDialog.OnOrdenamiento, RubrosBottomSheetDialog.OnRubros, MapBottomSheetDialog.OnMapa {

    private val showingButtonMap = AtomicBoolean()
    private var animationShow: Animation? = null
    private var animationHide: Animation? = null
    private var btnListMap: MaterialButton? = null
    var whatsappClickListner = View.OnClickListener {

        when (it.id) {
            R.id.btnWhatsApp -> {
                // currentMedioContacto must already be set, which intentAContactarWhatsapp does
                // before showing the chooser; otherwise this throws.
                abrirWhatsapp(false, "", currentMedioContacto!!)
            }
            R.id.btnWhatsappBusiness -> {
                abrirWhatsapp(true, "", currentMedioContacto!!)
            }
        }
    }

    private var dialogWhatsappNumbers: DialogMultiWhatsappRedesign? = null
    private var currentMedioContacto: MedioContacto? = null
    private var local: LocalComprador? = null
    private var mViewPager: ViewPager? = null
    private var rubrosContainer: View? = null
    private var ordenarContainer: View? = null
    private var filtrosContainer: View? = null
    private var productsLoaded = false

    fun ocultarBntMapa() {
        showingButtonMap.set(false)
        if (btnListMap != null && btnListMap!!.visibility === View.VISIBLE) {
            showingButtonMap.set(false)
            // The show animation is cancelled before the hide starts so the two do not run on the
            // button at the same time.
            animationShow!!.cancel()
            btnListMap!!.startAnimation(animationHide)
        }
    }
    var isQueueShowing = false
    var lista_productos_cargada: ArrayList<Espacio>? = null
    var popup: PopupWindow? = null

    fun setProductsLoaded(){
        productsLoaded = true
    }

    private var allowed: ArrayList<String>? = null

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageReceived(event: FavoriteDeleteEvent) {
        // Removing the sticky event first means it is handled once and is not delivered again when
        // the activity re-registers with the bus.
        EventBus.getDefault().removeStickyEvent(FavoriteDeleteEvent::class.java)
        val filtro = getSearchParams()
        val cargados = lista_productos_cargada
        // Narrowing only happens when there are search params and a non-empty loaded list;
        // otherwise allowed keeps its current value.
        if (filtro != null && cargados != null && cargados.isNotEmpty()) {
            val rubrosVisibles = HashSet<String>()
            for (espacio in cargados) {
                val rubro = espacio.publicacion?.codRubro
                if (!rubro.isNullOrEmpty()) rubrosVisibles.add(rubro)
            }
            val permitidos = allowed
            // An existing allowed list is intersected with the rubros still visible, so it can
            // only shrink. Without one, it is seeded from the visible rubros.
            if (permitidos != null && permitidos.isNotEmpty()) {
                allowed = ArrayList(allowed!!.filter { it in rubrosVisibles })
            } else if (rubrosVisibles.isNotEmpty()) {
                allowed = ArrayList(rubrosVisibles)
            }
        }
        val rubroSeleccionado = getSearchParams()?.rubro_id
        // A selected rubro that is no longer allowed is cleared and the rubros icon recalculated.
        // An empty or null allowed list never clears the selection.
        if (!rubroSeleccionado.isNullOrEmpty() && !allowed.isNullOrEmpty() && getSearchParams()!!.rubro_id !in allowed!!) {
            getSearchParams()!!.rubro_id = ""
            calculateIconIsUsinRubros()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 203){
            val buscadorToolbarMain = findViewById<ToolbarMainExtended>(R.id.toolbar_search)
            // The result is handled in lifecycleScope, so the work is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch {
                activityResultCoroutine(buscadorToolbarMain, resultCode, data)
            }
        }
    }

    fun contactarWhatsappFromHeader() {
        if (local != null) {
            val whatsappContacts = MedioContacto.findAllByMedioContactoTipo(local!!.medioDeContactoList, MedioContactoTipo.WHATSAPP)
            // More than one WhatsApp contact opens a picker, exactly one opens it directly, and
            // none only shows a toast.
            if (whatsappContacts.size > 1) {
                openDialogOnItemClick(findViewById<View>(R.id.header_local))
            } else if (whatsappContacts.size == 1) {
                contactarWhatsapp(whatsappContacts[0])
            } else {
                Toast.makeText(this, getString(R.string.open_whatsapp_no_contact), Toast.LENGTH_LONG).show()
            }
            // The contact request is sent in all three cases, including when no WhatsApp contact
            // exists.
            val data = RequestContactoCompradorAVendedor().apply {
                idContactoMedio = 1
                codLocal = local!!.codLocal
                codProducto = null
                imei = Utils.getDeviceId(this@ActivityTabs)
                mensaje = ""
                // The key is the MD5 of the device id followed by the services key string.
                clave = Utils.md5("$imei${getString(R.string.clave_servicios)}")
            }
            ApiUtils.getApiServiceVendedor().contactoCompradorAVendedor(
                AccessUtils.getAccessToken(),
                Utils.getTenant(),
                data
            ).enqueue(object : Callback<Void> {
                override fun onResponse(
                    call: Call<Void>,
                    response: Response<Void>
                ) {
                    // Any non-200 status counts as an error. The retry action reruns the whole
                    // method, so WhatsApp or the picker opens again as well.
                    if (response.code() != 200) {
                        logAndShowErrorResponse(response, "enviar contacto") {
                            contactarWhatsappFromHeader()
                        }
                    }
                }

                override fun onFailure(
                    call: Call<Void>,
                    t: Throwable
                ) {
                    // On network failure the progress dialog is hidden and a short toast shown;
                    // the request is not retried.
                    hideProgressDialog()
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.sin_conexion),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            })
        }
    }
    
    private fun openDialogOnItemClick(view: View) {
        val whatsappContacts = MedioContacto.findAllByMedioContactoTipo(local!!.medioDeContactoList, MedioContactoTipo.WHATSAPP)
        openDialogOnItemClick(whatsappContacts)
    }

    private fun openDialogOnItemClick(contactList: MutableList<MedioContacto>) {
        dialogWhatsappNumbers = DialogMultiWhatsappRedesign(contactList)
        dialogWhatsappNumbers!!.show(supportFragmentManager, null)
    }

    fun contactarWhatsapp(medioContacto: MedioContacto) {
        intentAContactarWhatsapp(medioContacto, getString(R.string.contact_local_from_header, local!!.shareLink))
    }

    fun intentAContactarWhatsapp(medioContacto: MedioContacto, link: String?) {
        // With both apps installed, a stored whatsapp_selection of 1 or 2 picks the app; any other
        // value asks the user and keeps the contact for the onWhatsapp callbacks. With neither
        // installed nothing happens.
        if(Utils.whatsappInstalled(Utils.whatsappPackage, applicationContext) && Utils.whatsappInstalled(Utils.whatsappBusinessPackage, applicationContext)) {
            if(aat_app.whatsapp_selection == 1)
                abrirWhatsapp(false, link, medioContacto)
            else if(aat_app.whatsapp_selection == 2)
                abrirWhatsapp(true, link, medioContacto)
            else {
                currentMedioContacto = medioContacto
                val whatsappDialog = DialogWhatsapp()
                whatsappDialog.show(supportFragmentManager, null)
            }
        } else if(Utils.whatsappInstalled(Utils.whatsappPackage, applicationContext)) {
            abrirWhatsapp(false, link, medioContacto)
        } else if(Utils.whatsappInstalled(Utils.whatsappBusinessPackage, applicationContext)) {
            abrirWhatsapp(true, link, medioContacto)
        }
    }

    private fun abrirWhatsapp(business: Boolean, link: String?, medioContacto: MedioContacto) {
        val prefijo = medioContacto.prefijo
        // The trim drops spaces and control characters at both ends, e.g. prefijo "54" and valor "
        // 1122334455 " give phone=+541122334455.
        val celular = medioContacto.valor.trim { it <= ' ' }
        // The message text always comes from local's share link, so local must be set before any
        // WhatsApp path is taken.
        val url =
            "https://api.whatsapp.com/send?phone=+" + prefijo + celular + "&text=" + getString(R.string.contact_local_from_header, local!!.shareLink)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Pinning the package makes the link open in the chosen app instead of a browser or app
        // chooser.
        if(!business) intent.setPackage(Utils.whatsappPackage)
        else intent.setPackage(Utils.whatsappBusinessPackage)
        startActivity(intent)
    }

    override fun onWhatsapp() {
        abrirWhatsapp(false, "", currentMedioContacto!!)
    }

    override fun onWhatsappBusiness() {
        abrirWhatsapp(true, "", currentMedioContacto!!)
    }

    override fun onContactSelected(medioContacto: MedioContacto) {
        contactarWhatsapp(medioContacto)
        // The picker is dismissed only after the chosen contact has been handed to WhatsApp.
        dialogWhatsappNumbers!!.dismiss()
    }

    override fun onFilterSelected() {
        (filtrosContainer as ButtonTab).setActive(false)
        setParams(getSearchParams())
        calculateIconIsUsingFilter()
        ocultar_bottom_sheets()
        // The retail snackbar is shown only when characteristic 2 is selected without 1 and no
        // queued message is already showing.
        if(getSearchParams()!!.caracteristicas_id.contains(2)  && !getSearchParams()!!.caracteristicas_id.contains(1) && ! isQueueShowing) {
            evaluateSnackBarFiltroMinorista()
        }
        showLoading(getString(R.string.loading_publicaciones))
        obtenerOfertas(false)
    }

    override fun onOndernamientoSelected() {
        (ordenarContainer as ButtonTab).setActive(false)
        setParams(getSearchParams())
        getAllData()
    }

    override fun onRubroSelected() {
        (rubrosContainer as ButtonTab).setActive(false)
        setParams(getSearchParams())
        getAllData()
    }



    override fun onDismissFilter() {
        (filtrosContainer as ButtonTab).setActive(false)
    }

    override fun onDismissOrdenamiento() {
        (ordenarContainer as ButtonTab).setActive(false)
    }

    override fun onDismissRubros() {
        (rubrosContainer as ButtonTab).setActive(false)
    }

    fun clearTabs() {
        (rubrosContainer as ButtonTab).setActive(false)
        (ordenarContainer as ButtonTab).setActive(false)
        (filtrosContainer as ButtonTab).setActive(false)
    }

    override fun onFavorito(producto: Producto) {
        // The map fragment is looked up by its pager tag at position 1; if that page has not been
        // created yet this throws.
        val fragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id,1)) as FragmentMap?
        fragment!!.onFavorito(producto)
    }

    override fun onDismissMapa() {
        mostrarBntMapa()
        val fragment = supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(mViewPager!!.id,1)) as FragmentMap?
        fragment!!.onDismissMapa()
    }

    fun goToCatalog(codLocal: String?) {
        // A new ActivityTabs instance is opened with search params limited to the given local.
        val intent = Intent(this, ActivityTabs::class.java)
        val params = ParametrosBusqueda().apply {
            idLocal = codLocal
        }
        intent.putExtra(ParametrosBusqueda.getIntentExtraName(), params)
        AndroidUtils.goToLocal(intent, codLocal, null, true, null,null,null, null, null, null, null)
        startActivity(intent)
    }



    companion object {
    }


}

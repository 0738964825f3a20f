/*
 * Applies a buyer-mode change that the user confirmed in a dialog. It sets the switch, saves
 * minorista in the stored configuration and reloads the home data. When no seller profile is
 * loaded, it also registers the device again with the buyer role that matches the value just
 * saved. The switch follows the same rule as the switch updaters: it is checked when minorista is
 * false.
 */
package com.selbezo.frontend

import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.entities.ConfiguracionGeneral
import com.selbezo.entities.Rol
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.requests.RequestRegistrarDispositivo
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.customswitch.CustomSwitchView
import com.selbezo.ws.ApiUtils

import retrofit2.Call
import retrofit2.Callback

class SwitchDialogCallback(
    private val switchView: CustomSwitchView,
    private val isChecked: Boolean,
    private val redesign: ActivityMainRedesign
) : CustomDialogFragment.ICustomDialogCallback {

    override fun onPrimaryOptionClicked() {
        // isChecked is saved as minorista, so the switch ends up checked exactly when the saved
        // value is false.
        switchView.setChecked(!isChecked)

        val configuracion: ConfiguracionGeneral = Utils.getConfiguracion(redesign.applicationContext)
        configuracion.minorista = isChecked
        // Set before the save so it is written together with minorista.
        configuracion.chooseFromSidebar = true
        Utils.setConfiguracion(aat_app.getContext(), configuracion)
        // Home data is reloaded only after the new configuration has been stored.
        redesign.fetchHomeData()

        if (UserVendedor.getInstance().profile == null) {
            val dispositivo = RequestRegistrarDispositivo()
            // The role comes from the value just saved: retail buyer when minorista is true,
            // wholesale buyer otherwise.
            if (configuracion.minorista) {
                dispositivo.rol = Rol.COMPRADOR_MINORISTA.name
            } else {
                dispositivo.rol = Rol.COMPRADOR_MAYORISTA.name
            }
            // The key is the MD5 of the device id followed by a string resource, so it stays the
            // same for a given device.
            dispositivo.clave = Utils.md5(Utils.getDeviceId(aat_app.getContext()) + redesign.getString(R.string.clave_servicios))
            dispositivo.platform = "android"

            val apiService = ApiUtils.getApiServiceVendedor()
            // enqueue sends the call asynchronously, so the click handler returns without waiting
            // for the server.
            apiService.registerInfoDevice(
                AccessUtils.accessToken,
                Utils.getTenant(),
                Utils.getDeviceId(aat_app.getContext()),
                dispositivo
            ).enqueue(object : Callback<com.selbezo.responses.Response?> {
                override fun onResponse(
                    call: Call<com.selbezo.responses.Response?>,
                    response: retrofit2.Response<com.selbezo.responses.Response?>
                ) {
                }

                override fun onFailure(call: Call<com.selbezo.responses.Response?>, t: Throwable) {
                }
            })
        }
    }

    override fun onSecondaryOptionClicked() {}
    override fun onThirdOptionClicked() {}
    override fun onClose() {}
}

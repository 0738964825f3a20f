/*
 * Dialog callback that asks the main activity for a product listing. The primary button filters by
 * the given rubro and uses its category name as the label. The secondary button sets rubro_id to
 * an empty string and uses the label "Todas las publicaciones".
 */
package com.selbezo.frontend

import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.entities.Rubro
import com.selbezo.frontend.dialog.CustomDialogFragment

class ViewAllOffersDialogCallback(
    private val rubro: Rubro,
    private val redesign: ActivityMainRedesign,
    private val categoriaNombre: String
) : CustomDialogFragment.ICustomDialogCallback {

    override fun onPrimaryOptionClicked() {
        val busqueda = ParametrosBusqueda()
        busqueda.rubro_id = rubro.codRubro
        redesign.consultar_productos(busqueda, categoriaNombre, 0, false)
    }

    override fun onSecondaryOptionClicked() {
        val busqueda = ParametrosBusqueda()
        busqueda.rubro_id = ""
        redesign.consultar_productos(busqueda, "Todas las publicaciones", 0, false)
    }

    override fun onThirdOptionClicked() {}
    override fun onClose() {}
}

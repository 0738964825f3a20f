/*
 * Click listener that sets the snackbar view to GONE, freeing its space, then calls
 * abrirDialogCambiarFiltroMinorista on the tabs activity.
 */
package com.selbezo.frontend

import android.view.View

class OpenSnackBarFiltroMinoristaListener(private val snackbarView: View, private val tabs: ActivityTabs) : View.OnClickListener {

    override fun onClick(view: View?) {
        snackbarView.visibility = View.GONE
        this.tabs.abrirDialogCambiarFiltroMinorista()
    }
}

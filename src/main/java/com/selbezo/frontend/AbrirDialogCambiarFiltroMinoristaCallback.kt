/*
 * Dialog callback whose four handlers are all empty, so choosing any option or closing the dialog
 * triggers nothing here.
 */
package com.selbezo.frontend

import com.selbezo.frontend.dialog.CustomDialogFragment.ICustomDialogCallback

class AbrirDialogCambiarFiltroMinoristaCallback: ICustomDialogCallback {
    override fun onPrimaryOptionClicked() {
    }

    override fun onSecondaryOptionClicked() {
    }

    override fun onThirdOptionClicked() {
    }

    override fun onClose() {
    }
}

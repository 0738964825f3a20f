package com.selbezo.frontend

import com.selbezo.frontend.dialog.CustomDialogFragment.ICustomDialogCallback

/**
 * Informational dialog: no option or close action changes any state.
 */
class AbrirDialogInfoMayoristaCallback: ICustomDialogCallback {
    override fun onPrimaryOptionClicked() {
        // Es solo información
    }

    override fun onSecondaryOptionClicked() {
        // Es solo información
    }

    override fun onThirdOptionClicked() {
        // Es solo información
    }

    override fun onClose() {
        // Es solo información
    }
}

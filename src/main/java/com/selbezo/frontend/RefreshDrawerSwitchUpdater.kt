/*
 * A Runnable that, when run, checks the switch exactly when the configuration is not minorista and
 * then redraws the switch.
 */
package com.selbezo.frontend

import com.selbezo.entities.ConfiguracionGeneral
import com.selbezo.widgets.customswitch.CustomSwitchView

class RefreshDrawerSwitchUpdater(
    private val switchView: CustomSwitchView,
    private val configuracionGeneral: ConfiguracionGeneral
) : Runnable {

    override fun run() {
        switchView.setChecked(!configuracionGeneral.minorista)
        switchView.updateUI(true)
    }
}

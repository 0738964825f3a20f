/*
 * Dialog callback that fills tabs.searchParams and then calls buscarDesdeSearch. The primary
 * option keeps this rubro's codRubro as a filter, while the secondary option clears the rubro
 * filter.
 */
package com.selbezo.frontend

import com.selbezo.entities.Rubro
import com.selbezo.frontend.dialog.CustomDialogFragment.ICustomDialogCallback

class SearchFromSearchCallback(private val clickLocal: Boolean, private val tabs: ActivityTabs, private val text: String, private val rubro: Rubro): ICustomDialogCallback {

    override fun onPrimaryOptionClicked() {
        if (clickLocal) {
            // On a store click the search text is cleared.
            tabs.searchParams!!.search = ""
        } else {
            tabs.searchParams!!.search = text
        }
        tabs.searchParams!!.rubro_id = rubro.codRubro
        // searchParams must already be non-null for either option, because !! throws otherwise.
        tabs.buscarDesdeSearch()
    }

    override fun onSecondaryOptionClicked() {
        if (clickLocal) {
            tabs.searchParams!!.search = ""
        } else {
            tabs.searchParams!!.search = text
            // Only the free-text path also clears idLocal, so a store click keeps its store
            // filter.
            tabs.searchParams!!.idLocal = ""
        }
        tabs.searchParams!!.rubro_id = ""
        tabs.buscarDesdeSearch()
    }

    override fun onThirdOptionClicked() {
    }

    override fun onClose() {
    }
}

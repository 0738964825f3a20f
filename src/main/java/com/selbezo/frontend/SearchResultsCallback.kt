/*
 * Dialog callback used after a search. The primary option drops the rubro filter and searches
 * inside store codLocal. The secondary option searches the trimmed toSearch text with no store.
 */
package com.selbezo.frontend

import com.selbezo.frontend.dialog.CustomDialogFragment.ICustomDialogCallback

class SearchResultsCallback(private val tabs: ActivityTabs, private val codLocal: String, val toSearch: String): ICustomDialogCallback {
    override fun onPrimaryOptionClicked() {
        tabs.searchParams!!.rubro_id = null
        // Sets fromVerTiendaDetalle on the activity's intent before searching, so later reads of
        // that extra see true.
        tabs.intent.putExtra("fromVerTiendaDetalle", true)
        tabs.searchFromSearch(true, "", this.codLocal)
    }

    override fun onSecondaryOptionClicked() {
        val trimmedToSearch = toSearch.trim { it <= ' ' }
        tabs.searchFromSearch(false, trimmedToSearch, "")
    }

    override fun onThirdOptionClicked() {
    }

    override fun onClose() {
    }
}

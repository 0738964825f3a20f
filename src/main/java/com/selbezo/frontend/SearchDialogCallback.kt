/*
 * Dialog callback that gives the main activity two ways to search: within codLocal with empty
 * text, or for the typed text with no local code.
 */
package com.selbezo.frontend

import com.selbezo.frontend.dialog.CustomDialogFragment

class SearchDialogCallback(
    private val redesign: ActivityMainRedesign,
    private val codLocal: String,
    private val search: String
) : CustomDialogFragment.ICustomDialogCallback {

    override fun onPrimaryOptionClicked() {
        redesign.searchFromSearch(true, "", codLocal)
    }

    override fun onSecondaryOptionClicked() {
        // The trim drops leading and trailing characters up to the space code, which includes tabs
        // and newlines.
        redesign.searchFromSearch(false, search.trim { it <= ' ' }, "")
    }

    override fun onThirdOptionClicked() {}
    override fun onClose() {}
}

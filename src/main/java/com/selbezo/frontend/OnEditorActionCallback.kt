/*
 * Dialog callback that picks the search scope. The primary option searches inside store codLocal
 * with empty text. The secondary option searches the typed text with an empty store code.
 */
package com.selbezo.frontend

import com.selbezo.frontend.dialog.CustomDialogFragment.ICustomDialogCallback

class OnEditorActionCallback(private val tabs: ActivityTabs, private val codLocal: String, val search: String) : ICustomDialogCallback {
    override fun onPrimaryOptionClicked() {
        tabs.searchFromSearch(true, "", codLocal)
    }

    override fun onSecondaryOptionClicked() {
        // Strips leading and trailing characters at or below space, so '  pan ' becomes 'pan'.
        val trimmedSearch = search.trim { it <= ' ' }
        tabs.searchFromSearch(false, trimmedSearch, "")
    }

    override fun onThirdOptionClicked() {
    }

    override fun onClose() {
    }
}

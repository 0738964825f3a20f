/*
 * Runnable that refreshes the cart badge from tabs.responseOrderResume.data. It shows the count
 * when it is positive and hides the badge for zero or negative values.
 */
package com.selbezo.frontend

import android.view.View
import android.widget.TextView

import com.selbezo.R

class OrdersCountUpdater (private val tabs: ActivityTabs) : java.lang.Runnable {

    override fun run() {
        val txtShoppingCartBudget: TextView? = this.tabs.findViewById(R.id.txt_shopping_cart_budget)
        // Does nothing when the badge view is absent from the current layout.
        if (txtShoppingCartBudget == null) return
        // Throws if responseOrderResume is still null when this runs.
        if (this.tabs.responseOrderResume!!.data > 0) {
            txtShoppingCartBudget.text = "" + this.tabs.responseOrderResume!!.data
            txtShoppingCartBudget.visibility = View.VISIBLE
        } else {
            txtShoppingCartBudget.visibility = View.GONE
        }

    }
}

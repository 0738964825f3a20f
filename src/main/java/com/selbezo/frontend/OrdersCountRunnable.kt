/*
 * A Runnable that updates the order-count badge from the activity's order summary.
 */
package com.selbezo.frontend

import android.view.View
import android.widget.TextView

import com.selbezo.R

class OrdersCountRunnable(
    private val redesign: ActivityMainRedesign
) : Runnable {

    override fun run() {
        // Returns quietly if the badge view is not in the current layout.
        val num_pedidos = redesign.findViewById<TextView>(R.id.txt_shopping_cart_budget) ?: return
        // responseOrderResume must be non-null when this runs; e.g. data 3 shows "3", while 0 or
        // less hides the badge.
        if (redesign.responseOrderResume!!.data > 0) {
            num_pedidos.text = "" + redesign.responseOrderResume!!.data
            num_pedidos.visibility = View.VISIBLE
        } else {
            num_pedidos.visibility = View.GONE
        }
    }
}

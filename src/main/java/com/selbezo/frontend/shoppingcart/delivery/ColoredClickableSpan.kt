/*
 * Draws a stretch of text in its own color. Tapping it starts the login activity from the delivery
 * fragment's activity with request code 500, so the result returns there. It does nothing while
 * the fragment has no activity.
 */
package com.selbezo.frontend.shoppingcart.delivery

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.selbezo.frontend.registro.ActivityLoginUsuario

class ColoredClickableSpan(private val cart: FragmentDeliveryShoppingCart, private val colorForThisClickableSpan: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        cart.activity?.let {
            val intent = Intent(it, ActivityLoginUsuario::class.java)
            it.startActivityForResult(intent, 500)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = colorForThisClickableSpan
    }
}

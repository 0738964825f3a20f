/*
 * Makes a span of text a login link. Tapping it starts the user login activity through the
 * fragment's mStartForResult launcher, so the result goes back to that fragment, and the span's
 * text is drawn in the given color.
 */
package com.selbezo.frontend.shoppingcart.delivery

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.selbezo.frontend.registro.ActivityLoginUsuario

class LoginClickableSpan(private val fragment: FragmentDeliveryShoppingCartRedesign,private val color: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(fragment.activity as Context, ActivityLoginUsuario::class.java)
        fragment.mStartForResult.launch(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The superclass link styling is kept; only the color is replaced afterwards.
        super.updateDrawState(ds)
        ds.color = color  // Establecer el color del texto
    }
}

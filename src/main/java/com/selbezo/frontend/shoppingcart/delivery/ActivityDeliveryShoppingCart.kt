/*
 * Hosts the delivery shopping cart screen. It inflates a layout with a toolbar and a fragment
 * container, sets the toolbar title, wires the back button, then places a
 * FragmentDeliveryShoppingCartRedesign in the container. It also receives the WhatsApp dialog's
 * callbacks and passes them on to that fragment, which it finds by container id.
 */
package com.selbezo.frontend.shoppingcart.delivery

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.selbezo.R
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.whatsapp.DialogWhatsapp

@Suppress("DEPRECATION")
class ActivityDeliveryShoppingCart : ActivityCustom(),DialogWhatsapp.IWhatsappCallback {

    companion object {
        const val ACTIVITY_LOGIN = 500
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appbar_fragment_redesign2)

        initToolbar()

        replaceFragment(FragmentDeliveryShoppingCartRedesign())
    }

    private fun initToolbar(){
        findViewById<AppCompatTextView>(R.id.toolbarTitle).also {
            it.text = getString(R.string.shopping_cart_delivery_title)
        }

        findViewById<View>(R.id.toolbarBtnBack).also {
            it.setOnClickListener { onBackPressed() }
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, null)
            .commit()
    }

    /**
     * Passing the call on works only while the container holds a
     * FragmentDeliveryShoppingCartRedesign; with any other fragment there, or none, the cast
     * throws.
     */
    override fun onWhatsapp() {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as FragmentDeliveryShoppingCartRedesign).onWhatsapp()
    }

    override fun onWhatsappBusiness() {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as FragmentDeliveryShoppingCartRedesign).onWhatsappBusiness()
    }
}

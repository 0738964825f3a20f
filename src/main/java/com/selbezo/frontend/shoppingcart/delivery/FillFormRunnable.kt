package com.selbezo.frontend.shoppingcart.delivery

class FillFormRunnable(private val cart: FragmentDeliveryShoppingCart) : Runnable {
    override fun run() {
        // 1 when the delivery button is selected, otherwise 2 (in person). dataUser must be set
        // before this runs.
        val tag = if (cart.binding.btnDelivery.isSelected) 1 else 2
        cart.fillForm(tag, cart.dataUser!!)
    }
}

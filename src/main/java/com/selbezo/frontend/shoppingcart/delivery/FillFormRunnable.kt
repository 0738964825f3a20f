package com.selbezo.frontend.shoppingcart.delivery

class FillFormRunnable(private val cart: FragmentDeliveryShoppingCart) : Runnable {
    override fun run() {
        // 1 when the private-address button is selected, otherwise 2. dataUser must be set before
        // this runs.
        val tag = if (cart.binding.btnDireccionParticular.isSelected) 1 else 2
        cart.fillForm(tag, cart.dataUser!!)
    }
}

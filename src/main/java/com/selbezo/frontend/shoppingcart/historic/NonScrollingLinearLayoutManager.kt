/*
 * A vertical LinearLayoutManager that does not allow vertical scrolling, so a nested list scrolls
 * only with its parent.
 */
package com.selbezo.frontend.shoppingcart.historic

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}

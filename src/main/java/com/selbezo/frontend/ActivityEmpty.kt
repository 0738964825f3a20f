package com.selbezo.frontend

import android.app.Activity
import android.os.Bundle

/**
 * Target of a notification tap when the screen it names is already open: it closes at once, so
 * the tap just brings the app back where the user was.
 */
class ActivityEmpty : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}

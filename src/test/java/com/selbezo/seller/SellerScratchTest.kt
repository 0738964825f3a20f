package com.selbezo.seller

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.frontend.ActivityLogin
import com.selbezo.frontend.ActivityMiLocal
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class SellerScratchTest : AppTest() {
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun scratch() {
        val login = Robolectric.buildActivity(ActivityLogin::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_usuario).setText("vendedor1")
        login.findViewById<EditText>(R.id.et_pass).setText("vendedor123")
        login.findViewById<View>(R.id.btn_iniciar_sesion).performClick()
        val next = nextStartedActivity(15000)
        println("NEXT " + componentOf(next))
        val home = Robolectric.buildActivity(ActivityMiLocal::class.java, next).setup().get()
        idleUntil({ false }, 5000)
        println("TEXTS " + texts(home.window.decorView))
        println("NEXT2 " + componentOf(nextStartedActivity(100)))
    }
}

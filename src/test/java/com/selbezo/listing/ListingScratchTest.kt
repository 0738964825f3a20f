package com.selbezo.listing

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selbezo.AppTest
import com.selbezo.frontend.ActivityMainRedesign
import com.selbezo.frontend.ActivitySplash
import com.selbezo.frontend.ActivityTabs
import com.selbezo.frontend.homelist.ActivityMainFragment
import com.selbezo.utils.Utils
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class ListingScratchTest : AppTest() {
    private val ctx get() = RuntimeEnvironment.getApplication()

    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun explore() {
        val c = Utils.getConfiguracion(ctx)
        c.usuario.mostrar_wizard = false; c.usuario.modo_comprador = true; c.chooseTypeBuy = true
        Utils.setConfiguracion(ctx, c)
        var t0 = System.currentTimeMillis()
        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        var next = nextStartedActivity(30000)
        println("SPLASH -> " + componentOf(next) + " " + (System.currentTimeMillis() - t0))
        t0 = System.currentTimeMillis()
        val home = Robolectric.buildActivity(ActivityMainRedesign::class.java, next).setup().get()
        idleUntil({ home.supportFragmentManager.fragments.any { it is ActivityMainFragment } }, 10000)
        println("HOME " + (System.currentTimeMillis() - t0) + " " + home.supportFragmentManager.fragments)
        idleUntil({ false }, 3000)
        println("HOME TEXTS " + texts(home.window.decorView))
        while (true) { val n = shadowNext() ?: break; println("pending " + componentOf(n)) }
        val f = home.supportFragmentManager.fragments.filterIsInstance<ActivityMainFragment>().firstOrNull()
        println("FRAG " + f)
    }
    private fun shadowNext(): Intent? = org.robolectric.Shadows.shadowOf(ctx).nextStartedActivity
}

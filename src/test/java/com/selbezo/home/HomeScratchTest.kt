package com.selbezo.home
import com.selbezo.*

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selbezo.frontend.ActivityMainRedesign
import com.selbezo.utils.Utils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class HomeScratch1Test : AppTest() {
    @Test
    fun home() {
        val app = RuntimeEnvironment.getApplication()
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "dev-a-1")
        val conf = Utils.getConfiguracion(app)
        conf.usuario.modo_comprador = true
        Utils.setConfiguracion(app, conf)
        val c = Robolectric.buildActivity(ActivityMainRedesign::class.java).setup()
        val a = c.get()
        val ok = idleUntil({ a.respGetHomeComprador != null && (a.findViewById<ViewPager2>(R.id.pager_rubros).adapter?.itemCount ?: 0) > 0 }, 30000)
        idleUntil({ false }, 3000)
        println("home loaded=" + ok + " rubros=" + a.respGetHomeComprador?.rubros?.size + " anuncios=" + a.respGetHomeComprador?.anuncios?.size)
        println("recommended items=" + a.findViewById<RecyclerView>(R.id.rvRecommendedHome).adapter?.itemCount + " layoutRec=" + a.findViewById<View>(R.id.layout_recommended).visibility)
        println("historic items=" + a.findViewById<RecyclerView>(R.id.rvHistoricHome).adapter?.itemCount + " layoutHist=" + a.findViewById<View>(R.id.layout_historic).visibility)
        println("videos items=" + a.findViewById<RecyclerView>(R.id.rvVideosHome).adapter?.itemCount + " layoutVid=" + a.findViewById<View>(R.id.layout_videos).visibility)
        println("noticias visible=" + a.findViewById<View>(R.id.containerNoticias).visibility + " stories=" + a.findViewById<RecyclerView>(R.id.storyViewRV).adapter?.itemCount)
        println("frags=" + a.supportFragmentManager.fragments.map { it.javaClass.simpleName + ":" + it.tag })
        println("requests=" + backend.javaClass.methods.map { it.name }.filter { it.contains("log", true) || it.contains("req", true) })
        assertTrue(ok)
    }
}

class HomeScratch2Test : AppTest() {
    @Test
    fun searchAndSwitch() {
        val app = RuntimeEnvironment.getApplication()
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "dev-a-2")
        val conf = Utils.getConfiguracion(app)
        conf.usuario.modo_comprador = true
        Utils.setConfiguracion(app, conf)
        val a = Robolectric.buildActivity(ActivityMainRedesign::class.java).setup().get()
        idleUntil({ a.respGetHomeComprador != null }, 30000)
        idleUntil({ false }, 2000)
        println("stories=" + a.findViewById<RecyclerView>(R.id.storyViewRV).adapter?.itemCount + " badgeVis=" + a.findViewById<View>(R.id.txt_shopping_cart_budget).visibility)
        a.findViewById<View>(R.id.searchButton).performClick()
        val ac = a.findViewById<androidx.appcompat.widget.AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)
        ac.setText("Denim Sur")
        val got = idleUntil({ (ac.adapter?.count ?: 0) > 0 }, 15000)
        println("suggestions=" + got + " count=" + ac.adapter?.count)
        ac.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val next = nextStartedActivity(3000)
        println("search opened " + componentOf(next) + " dialogs=" + a.supportFragmentManager.fragments.map { it.javaClass.simpleName })
        // switch
        val sw = a.findViewById<com.selbezo.widgets.customswitch.CustomSwitchView>(R.id.switch_min_may)
        println("minorista before=" + Utils.getConfiguracion(app).minorista)
        SwitchDialogProbe.confirm(sw, a)
        idleUntil({ false }, 2000)
        println("minorista after=" + Utils.getConfiguracion(app).minorista)
    }
}

object SwitchDialogProbe {
    fun confirm(sw: com.selbezo.widgets.customswitch.CustomSwitchView, a: ActivityMainRedesign) {
        com.selbezo.frontend.SwitchDialogCallback(sw, true, a).onPrimaryOptionClicked()
    }
}

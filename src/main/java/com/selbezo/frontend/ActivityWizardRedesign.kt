/*
 * Shows an onboarding wizard as swipeable pages. It takes its page list from the app-wide buyer or
 * seller wizard response, depending on the stored user mode. On every page change it rewires the
 * next button: on middle pages the button advances one page, and on the last page skip is hidden
 * and the button finishes the wizard. Finishing goes through iniciar_app, which clears both cached
 * wizard responses, saves that the wizard should not show again, and opens the buyer chooser, the
 * login screen or the seller screen before closing this activity.
 */
package com.selbezo.frontend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.frontend.shopperchoose.ShopperChooseActivity
import com.selbezo.frontend.wizard.FragmentWizard
import com.selbezo.requests.RequestLoginToken
import com.selbezo.responses.wizard.ResponseWizardItem
import com.selbezo.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ActivityWizardRedesign : ActivityCustom() {

    private val PERMISSION_REQUEST = 123

    lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configuracion = Utils.getConfiguracion(this)

        val inflater = LayoutInflater.from(this);
        val contentView = inflater.inflate(R.layout.activity_wizard_redesing, null)
        setContentView(contentView)

        viewPager = findViewById(R.id.view_pager_wizard_redesing)

        // The buyer flag decides which cached response is used, and a missing response gives an
        // empty list, so the pager then has no pages.
        val items: List<ResponseWizardItem> = if (configuracion.usuario.modo_comprador) {
            aat_app.responseWizardComprador?.list ?: listOf()
        } else {
            aat_app.responseWizardVendedor?.list ?: listOf()
        }

        val pagerAdapter = WizardPagerAdapter(supportFragmentManager, lifecycle, items)
        viewPager.adapter = pagerAdapter

        findViewById<TextView>(R.id.saltar_wizard).setOnClickListener {
            iniciar_app()
        }

        // Each selection replaces the click listener, so the button always targets the page after
        // the one now selected. For example, with 4 items, position 1 sends the button to page 2,
        // while position 3 shows COMENZAR and ends the wizard.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == items.size - 1) {
                    findViewById<TextView>(R.id.saltar_wizard).visibility = View.GONE
                    findViewById<TextView>(R.id.siguiente_wizard).text = "COMENZAR"
                    findViewById<TextView>(R.id.siguiente_wizard).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.siguiente_wizard).setOnClickListener {
                        iniciar_app()
                    }
                } else {
                    findViewById<TextView>(R.id.siguiente_wizard).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.saltar_wizard).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.siguiente_wizard).text = "SIGUIENTE"
                    findViewById<TextView>(R.id.siguiente_wizard).setOnClickListener {
                        viewPager.currentItem = position + 1
                    }
                }
            }
        })

        val tabLayout = findViewById<TabLayout>(R.id.into_tab_layout)

        // The tab configuration callback is empty, so the tabs carry no text and only mark the
        // pager position.
        TabLayoutMediator(
            tabLayout,
            viewPager
        ) { tab, position ->
        }.attach()

        // When opened with "choose", jump straight to the last page
        val choose: Boolean = intent.getBooleanExtra("choose", false)
        // The itemCount check keeps currentItem from being set to -1 when no wizard items were
        // loaded.
        if (choose && viewPager.adapter!!.itemCount > 0) {
            viewPager.currentItem = viewPager.adapter!!.itemCount - 1;
        }
    }

    /**
     * Back steps to the previous page and does nothing on the first page. Since super is not
     * called, back never leaves the wizard from here.
     */
    override fun onBackPressed() {
        if (viewPager.currentItem != 0) {
            viewPager.currentItem = viewPager.currentItem - 1
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any result for this request code, whether granted or denied, moves on into the app.
        if (requestCode == PERMISSION_REQUEST) {
            iniciar_app()
        }
    }

    /**
     * Both cached responses are cleared and mostrar_wizard is saved as false before any
     * navigation. The finish call at the end removes this activity from the back stack.
     */
    fun iniciar_app() {
        aat_app.responseWizardVendedor = null
        aat_app.responseWizardComprador = null

        val configuracion = Utils.getConfiguracion(this)
        configuracion.usuario.mostrar_wizard = false
        Utils.setConfiguracion(this, configuracion)

        if (configuracion.usuario.modo_comprador) {
            val intent = Intent(this, ShopperChooseActivity::class.java)
            startActivity(intent)
        } else {
            // Sellers with no stored username are sent to login, and the others go straight to
            // ActivityMiLocal.
            if (configuracion.usuario.username.isEmpty()) {
                val intent = Intent(this, ActivityLogin::class.java)
                startActivity(intent)
            } else {
                val requestLoginToken = RequestLoginToken()
                requestLoginToken.token = Utils.getConfiguracion(this).usuario.token
                requestLoginToken.push_id = configuracion.app.fcmToken
                requestLoginToken.imei = Utils.getDeviceId(this)
                requestLoginToken.clave =
                    Utils.md5(Utils.getConfiguracion(this).usuario.token + getString(R.string.clave_servicios))
                val intent = Intent(this, ActivityMiLocal::class.java)
                startActivity(intent)
            }
        }
        finish()
    }

    /**
     * Creates one FragmentWizard per item and passes its index and the total count, so each page
     * knows where it sits in the sequence.
     */
    private class WizardPagerAdapter(
        fa: FragmentManager,
        lifecycle: Lifecycle,
        val items: List<ResponseWizardItem>
    ) : FragmentStateAdapter(fa, lifecycle) {

        override fun getItemCount(): Int = items.size

        override fun createFragment(position: Int): Fragment {
            return FragmentWizard.newInstance(position, items[position], items.size)
        }
    }
}

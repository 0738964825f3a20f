/*
 * Runs a paged onboarding tutorial. It takes the buyer or seller slide list from app-wide cached
 * responses, choosing by the mode in the stored configuration, and shows one pager page per slide.
 * The inner adapter builds each page: earlier pages move the pager forward or skip, and the last
 * page's button ends the tutorial. Ending the tutorial clears both cached slide lists, saves the
 * flag that hides the wizard, opens the next screen for the user's mode and closes this activity.
 */
package com.selbezo.frontend

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.requests.RequestLoginToken
import com.selbezo.responses.wizard.ResponseWizardItem
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.Utils
import com.bumptech.glide.Glide
import com.rd.PageIndicatorView
import java.util.Locale

class ActivityWizard : ActivityCustom(), View.OnClickListener {
    private lateinit var viewPager: ViewPager
    /**
     * Request code that onRequestPermissionsResult checks; a match starts the app whatever the
     * grant results are.
     */
    private val PERMISSION_REQUEST = 123

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this
        val configuracion = Utils.getConfiguracion(context)
        AnalyticsService.tutorialBegin(context)
        setContentView(LayoutInflater.from(context).inflate(R.layout.activity_wizard, null))
        viewPager = findViewById(R.id.view_pager_wizard)
        // A null cached response gives an empty list, so the pager has zero pages and no button on
        // screen can reach iniciar_app.
        val listaWizard = if (configuracion.usuario.modo_comprador) {
            aat_app.responseWizardComprador?.list ?: ArrayList()
        } else {
            aat_app.responseWizardVendedor?.list ?: ArrayList()
        }
        val adapter = WizardAdapter(listaWizard)
        viewPager.adapter = adapter
        val indicator: PageIndicatorView = findViewById(R.id.indicator)
        // Binding after the adapter is set lets the indicator read the page count, for example
        // four dots for four slides.
        indicator.setViewPager(viewPager)
    }

    /**
     * super is never called, so Back cannot leave this screen; on page 2 it goes to page 1, and on
     * page 0 it does nothing.
     */
    override fun onBackPressed() {
        if (viewPager.currentItem != 0) {
            viewPager.currentItem = viewPager.currentItem - 1
        }
    }

    /**
     * Clears both cached slide lists and saves mostrar_wizard = false before navigating. finish()
     * then removes the wizard from the back stack.
     */
    private fun iniciar_app() {
        aat_app.responseWizardVendedor = null
        aat_app.responseWizardComprador = null

        val context = this
        AnalyticsService.tutorialEnd(context)

        val configuracion = Utils.getConfiguracion(applicationContext)
        configuracion.usuario.mostrar_wizard = false
        Utils.setConfiguracion(applicationContext, configuracion)

        // Buyers go to ActivityMain; sellers with a non-empty username go to ActivityMiLocal;
        // sellers without one go to ActivityLogin.
        if (configuracion.usuario.modo_comprador) {
            startActivity(Intent(context, ActivityMain::class.java))
        } else {
            val username = configuracion.usuario.username
            if (username.isNotEmpty()) {
                val requestLoginToken = RequestLoginToken()
                requestLoginToken.token = Utils.getConfiguracion(context).usuario.token
                requestLoginToken.push_id = configuracion.app.fcmToken
                requestLoginToken.imei = Utils.getDeviceId(context)
                requestLoginToken.clave = Utils.md5(Utils.getConfiguracion(context).usuario.token + getString(R.string.clave_servicios))
                startActivity(Intent(context, ActivityMiLocal::class.java))
            } else {
                startActivity(Intent(context, ActivityLogin::class.java))
            }
        }
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is not checked, so a denied permission still starts the app.
        if (requestCode == PERMISSION_REQUEST) {
            iniciar_app()
        }
    }

    override fun onClick(v: View) {

    }

    private inner class WizardAdapter(private val items: List<ResponseWizardItem>) : PagerAdapter() {

        override fun getCount(): Int {
            return items.size
        }

        /**
         * Returns the inflated page view itself as the page key, which is what isViewFromObject
         * and destroyItem expect.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Initialize a new layout inflater instance
            val inflater = LayoutInflater.from(this@ActivityWizard)
            // Inflate a new layout from our resources
            val view = inflater.inflate(R.layout.img_wizard, null) as RelativeLayout

            // With 3 items, only position 2 takes this branch: skip is hidden and the "COMENZAR"
            // button ends the tutorial.
            if (position == items.size - 1) {
                view.findViewById<View>(R.id.saltar_wizard).visibility = View.GONE
                view.findViewById<View>(R.id.siguiente_wizard).setOnClickListener({ iniciar_app() })
                (view.findViewById<View>(R.id.siguiente_wizard) as TextView).text = "COMENZAR"
            } else {
                (view.findViewById<View>(R.id.siguiente_wizard) as TextView).text = "SIGUIENTE"
                view.findViewById<View>(R.id.siguiente_wizard).setOnClickListener({
                    // This branch runs only on pages before the last one, so position + 1 is
                    // always a valid page.
                    val siguiente = position + 1
                    viewPager.currentItem = siguiente
                })
                view.findViewById<View>(R.id.saltar_wizard).setOnClickListener({ iniciar_app() })
            }

            // Populate the title and the image of the page
            val titulo = items[position].titulo
            (view.findViewById<View>(R.id.text_wizard) as TextView).text = Html.fromHtml(titulo.uppercase(Locale.getDefault()))

            // Uses the application context, so the image load is not tied to this activity's
            // lifecycle; the progress drawable shows until the bitmap arrives.
            Glide.with(applicationContext).asBitmap().load(items[position].urlFoto).placeholder(R.drawable.progress).into(view.findViewById<View>(R.id.image_wizard) as ImageView)

            // Add the view to the parent
            container.addView(view, 0)

            // Return the view
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The cast matches the RelativeLayout that instantiateItem returns as the key.
            container.removeView(`object` as RelativeLayout)
        }

        /**
         * Identity comparison works because the key and the page view are the same object.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Return true if view visible to user is the list item view
            return view === `object`
        }
    }
}

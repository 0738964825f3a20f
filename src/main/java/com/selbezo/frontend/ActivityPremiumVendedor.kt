/*
 * Shows a premium advert as a swipeable pager of its images and ends either on a WhatsApp contact
 * link or a close button. The advert comes from the "idAnuncio" extra looked up in the
 * configuration, or, when that extra is 0 or missing, from the premium full-screen advert, which
 * always counts as premium. The premium flag decides whether the coloured header image is shown
 * and what the last page's button does. Opening the screen and contacting each send an interaction
 * to the vendor API, with false and true respectively, and the responses are ignored. Back steps
 * one page at a time until the first page.
 */
package com.selbezo.frontend

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import com.selbezo.R
import com.selbezo.entities.Anuncio
import com.selbezo.entities.ConfigLocalField
import com.selbezo.frontend.adapters.PremiumAdapter
import com.selbezo.responses.Response
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AdsUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.bumptech.glide.Glide

import retrofit2.Call
import retrofit2.Callback

class ActivityPremiumVendedor : ActivityCustomVendedor(), View.OnClickListener {
    var localNombre: String? = null
    var premium: Boolean = false
    var imgHeaderPath: String? = null
    private var oldPosition = 0
    var anuncio: Anuncio? = null
    var codLocal: String? = null
    var whatsapp: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this
        val inflater = LayoutInflater.from(context)
        setContentView(inflater.inflate(R.layout.activity_premium_vendedor, null))
        val mViewPager = findViewById<View>(R.id.view_pager_premium_vendedor) as ViewPager
        val configuracion = Utils.getConfiguracion(context)

        // getIntExtra returns 0 when the extra is absent, so 0 is the signal to fall back to the
        // premium full-screen advert.
        val idAnuncio = intent.getIntExtra("idAnuncio", 0)
        if (idAnuncio != 0) {
            // An id not found in the configured list leaves anuncio null, which ends the screen
            // below.
            anuncio = configuracion.app.anuncios.firstOrNull { it.idAnuncio == idAnuncio }
            anuncio?.let {
                premium = AdsUtils.isPremium(context, it)
            }

        } else {
            anuncio = AdsUtils.getPremiumFullScreen(applicationContext)
            premium = true
        }

        if (anuncio == null) {
            Toast.makeText(context, getString(R.string.no_hay_anuncios_premium), Toast.LENGTH_LONG).show()
            finish()
            // Returning here matters because the rest of onCreate dereferences anuncio with !! and
            // would throw.
            return
        }

        val local = configuracion.local
        localNombre = local.data.nombre
        codLocal = local.data.codLocal
        whatsapp = configuracion.app.whatsappContratos

        imgHeaderPath = local.getConfig(ConfigLocalField.premium_bannerFullScreen_header_img)

        val headerBackgroundColor = local.getConfig(ConfigLocalField.premium_bannerFullScreen_header_bgcolor)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // blank value.
        findViewById<View>(R.id.header_premium_vendedor_container)
            .setBackgroundColor(Color.parseColor(headerBackgroundColor))

        val premiumAdapter = PremiumAdapter(context, anuncio!!)
        mViewPager.adapter = premiumAdapter

        findViewById<View>(R.id.siguiente).setOnClickListener(this)
        findViewById<View>(R.id.back).setOnClickListener(this)
        val siguiente = findViewById<Button>(R.id.siguiente)
        siguiente.typeface = trasandina_w03_medium

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Relabels the button for the page just selected; with three images, position 2 is the
            // last, so it reads CONTACTANOS when premium and CERRAR otherwise, while positions 0
            // and 1 read SIGUIENTE.
            override fun onPageSelected(position: Int) {
                oldPosition = position
                val nextButton = findViewById<Button>(R.id.siguiente)
                if (isLastItem()) {
                    if (premium)
                        nextButton.text = "CONTACTANOS"
                    else
                        nextButton.text = "CERRAR"
                } else {
                    nextButton.text = "SIGUIENTE"
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Only premium adverts show the header image and log the popup opening; non-premium ones
        // hide both header views.
        if (premium) {
            Glide.with(this)
                    .load(imgHeaderPath)
                    .placeholder(R.drawable.progress)
                    .into(findViewById<View>(R.id.header_premium_vendedor) as ImageView)
            AnalyticsService.premiumvendedor_abrirpopup(context, localNombre, "ingresa")
        } else {
            findViewById<View>(R.id.header_premium_vendedor).visibility = View.GONE
            findViewById<View>(R.id.header_premium_vendedor_container).visibility = View.GONE
        }

        anuncio?.let {
            val token = AccessUtils.accessToken
            val tenant = Utils.getTenant()
            val idanuncio = it.idAnuncio
            val imei = Utils.getDeviceId(context)
            // false records a plain view of the advert, while contactarWhatsapp sends true;
            // codLocal!! throws if the local has no code.
            ApiUtils.getApiServiceVendedor().sendAnuncioInteraccion(token, tenant, idanuncio, imei, codLocal!!, false)
                .enqueue(object : Callback<Response> {
                    override fun onResponse(call: Call<Response>, response: retrofit2.Response<Response>) {

                    }

                    override fun onFailure(call: Call<Response>, t: Throwable) {

                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // On the last page the button either contacts or closes; on any other page it advances
            // and logs a non-click interaction.
            R.id.siguiente -> if (isLastItem()) {
                if (premium) {
                    contactarWhatsapp()
                } else {
                    finish()
                }

            } else {
                nextItem()
                loguearEvent(false)
            }
            R.id.back -> {
                onBackPressed()
                return
            }
        }
    }

    private fun loguearEvent(clickAction: Boolean) {
        val idAnuncio = anuncio!!.idAnuncio
        AnalyticsService.premiumvendedor_logAnuncioInteraccion(this, localNombre, idAnuncio, clickAction)
    }

    private fun contactarWhatsapp() {
        val idAnuncio = anuncio!!.idAnuncio
        val mensaje = "Hola, solicito más información sobre las cuentas Premium"
        val context = this

        AnalyticsService.premiumvendedor_contactar(context, localNombre)
        AnalyticsService.premiumvendedor_logAnuncioInteraccion(context, localNombre, idAnuncio, true)
        // The click is recorded with true; the empty callbacks mean a failed request goes
        // unnoticed and the contact still opens.
        ApiUtils.getApiServiceVendedor().sendAnuncioInteraccion(AccessUtils.accessToken, Utils.getTenant(), idAnuncio, Utils.getDeviceId(context), codLocal!!, true)
            .enqueue(object : Callback<Response> {
                override fun onResponse(call: Call<Response>, response: retrofit2.Response<Response>) {

                }

                override fun onFailure(call: Call<Response>, t: Throwable) {

                }
            })

        // The link carries the contracts WhatsApp number from the configuration and the fixed
        // message, and is opened by whichever app handles ACTION_VIEW for it.
        val url = String.format("https://api.whatsapp.com/send?phone=%s&text=%s", whatsapp, mensaje)
        val uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun nextItem() {
        val mViewPager = findViewById<View>(R.id.view_pager_premium_vendedor) as ViewPager
        // Only reached from onClick when not on the last page, so position + 1 stays within the
        // adapter's pages.
        val position = mViewPager.currentItem + 1
        mViewPager.currentItem = position
    }

    // Steps back one page; leaves the screen only from the first page
    override fun onBackPressed() {
        val mViewPager = findViewById<View>(R.id.view_pager_premium_vendedor) as ViewPager
        val position = mViewPager.currentItem
        if (position == 0)
            super.onBackPressed()
        else
            mViewPager.currentItem = position - 1

    }

    private fun isLastItem(): Boolean {
        val mViewPager = findViewById<View>(R.id.view_pager_premium_vendedor) as ViewPager
        val position = mViewPager.currentItem
        // The last index is size - 1; with four images, position 3 is the last.
        // detalleImagenList!! throws if the advert has no image list.
        return position == anuncio!!.detalleImagenList!!.size - 1
    }
}

/*
 * Runs a full-screen ad whose detail images sit in a ViewPager2 that the user cannot swipe. One
 * button moves through the pages. On the last page it runs the ad's call to action: open a web
 * link, place a phone call, or write an e-mail. If there is no link, it closes the activity
 * instead. Call setupUI first to attach the pager adapter and the button listener. After any page
 * change, checkButtons relabels the button, and handleBackPressed steps back a page or finishes
 * the host activity.
 */
package com.selbezo.frontend.ads

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbezo.databinding.DialogNoticiaFullScreenBinding
import com.selbezo.entities.Anuncio
import com.selbezo.frontend.anuncio.AnuncioDetalleAdapter
import com.selbezo.frontend.anuncio.AnuncioDetalleAdapterDialog
import com.selbezo.responses.Response
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiServiceVendedor
import com.selbezo.ws.ApiUtils
import java.net.MalformedURLException
import java.net.URL
import retrofit2.Call
import retrofit2.Callback

class AdFullScreenController(
    private val binding: DialogNoticiaFullScreenBinding,
    private val anuncio: Anuncio,
    private val context: Context,
    private val isDialog: Boolean,
    private val hostFragment: Fragment? = null // Passed to the dialog adapter
) {

    /**
     * Stays null when the ad has no detail images, since setupUI then attaches no adapter.
     */
    private var adapter: FragmentStateAdapter? = null

    fun setupUI() {
        if (!anuncio.detalleImagenList.isNullOrEmpty()) {
            // The dialog adapter is used only when both isDialog is true and a hostFragment was
            // given; otherwise the activity-based adapter is used.
            adapter = if (isDialog && hostFragment != null) {
                // Adapter for dialog context
                AnuncioDetalleAdapterDialog(context, anuncio, hostFragment)
            } else {
                // Adapter for activity context, context must be a FragmentActivity
                AnuncioDetalleAdapter(context, anuncio, (context as? Activity) as FragmentActivity)
            }
            binding.viewPagerPremiumVendedor.adapter = adapter
        }

        // With swiping off, pages change only through click and handleBackPressed, which both call
        // checkButtons to keep the label in sync.
        binding.viewPagerPremiumVendedor.isUserInputEnabled = false
        binding.noticiaUrlRedesign.setOnClickListener { click() }
        binding.noticiaUrlRedesign.visibility = View.VISIBLE
        binding.noticiaUrl.visibility = View.GONE
        checkButtons()
    }

    private fun click() {
        if (isLastItem()) {
            if (Utils.validString(anuncio.detalleLink)) {
                abrirUrl(anuncio)
            } else {
                // In dialog mode a last page without a link does nothing here, since closing is
                // left to the dialog's owner.
                if (!isDialog) {
                    ((context as? Activity) as FragmentActivity).finish()
                }
            }
        } else if (!isLastItem()) {
            // Advances exactly one page, then relabels the button so the last page shows its
            // action label.
            binding.viewPagerPremiumVendedor.currentItem = binding.viewPagerPremiumVendedor.currentItem + 1
            checkButtons()
        }
    }

    fun checkButtons() {
        // On the last page detalleTexto takes priority as the label; the link only decides the
        // label when that text is invalid.
        if (isLastItem()) {
            if (Utils.validString(anuncio.detalleTexto)) {
                binding.noticiaUrlRedesign.tag = anuncio
                binding.noticiaUrlRedesign.text = anuncio.detalleTexto
            } else if (Utils.validString(anuncio.detalleLink)) {
                binding.noticiaUrlRedesign.tag = anuncio
                // Host stays empty when the link does not parse as a URL, such as a bare e-mail or
                // phone number, so only the mail check can match then.
                var host: String = ""
                try {
                    val url = URL(anuncio.detalleLink)
                    host = url.host
                } catch (e: MalformedURLException) { }

                // E-mail links and WhatsApp hosts such as wa.me share the "Contactarse" label. A
                // link matching none of the branches leaves the label and visibility unchanged.
                if (Utils.validMail(anuncio.detalleLink) || host.contains("wa.me") || host.contains("api.whatsapp.com")) {
                    binding.noticiaUrlRedesign.visibility = View.VISIBLE
                    binding.noticiaUrlRedesign.text = "Contactarse"
                } else if (Utils.validUrl(anuncio.detalleLink)) {
                    binding.noticiaUrlRedesign.visibility = View.VISIBLE
                    binding.noticiaUrlRedesign.text = "Ver más"
                } else if (Utils.validPhoneNumber(anuncio.detalleLink)) {
                    binding.noticiaUrlRedesign.visibility = View.VISIBLE
                    binding.noticiaUrlRedesign.text = "Llamar"
                }
            } else {
                binding.noticiaUrlRedesign.visibility = View.GONE
            }
        } else {
            binding.noticiaUrlRedesign.visibility = View.VISIBLE
            binding.noticiaUrlRedesign.text = "SIGUIENTE"
        }
    }

    private fun isLastItem(): Boolean {
        // With 3 images the last index is 2. A null or empty list gives -1, which never matches
        // the pager's page 0.
        return binding.viewPagerPremiumVendedor.currentItem == (anuncio.detalleImagenList?.size ?: 0) -1
    }

    fun abrirUrl(anuncio: Anuncio) {
        // Both analytics events are sent before the link type is checked, even when the link
        // matches no action.
        loguearAnuncioCTA(anuncio)
        loguearAbrirAnuncio(anuncio, true)

        val detalleLink = anuncio.detalleLink
        if (Utils.validUrl(detalleLink)) {
            var url: String = detalleLink!!
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://$url"
            }
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            (context as FragmentActivity).startActivity(browserIntent)
        } else if (anuncio.detalleLink != null && Utils.validPhoneNumber(anuncio.detalleLink)) {
            // If permission is granted, the call is placed directly. If a rationale is due, only a
            // toast is shown. Otherwise permission is requested with code 10000, and no call is
            // placed in this pass.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + anuncio.detalleLink))
                (context as FragmentActivity).startActivity(callIntent)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(context, "Se necesitan activar el permiso de LLamadas manualmente desde la config. de la app", Toast.LENGTH_LONG).show()
            } else {
                ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.CALL_PHONE), 10000)
            }
        } else if (anuncio.detalleLink != null && Utils.validMail(anuncio.detalleLink)) {
            // Characters up to and including space are trimmed from both ends before building the
            // mailto URI, and the user picks the app from a chooser.
            val uri = Uri.fromParts("mailto", anuncio.detalleLink?.trim { it <= ' ' }, null)
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            (context as FragmentActivity).startActivity(Intent.createChooser(intent, "Enviar con: "))
        }
    }

    private fun loguearAbrirAnuncio(anuncio: Anuncio, clickAction: Boolean) {
        val apiService: ApiServiceVendedor = ApiUtils.getApiServiceVendedor()
        // The request is fire-and-forget: both callbacks are empty, so its success or failure has
        // no effect here.
        apiService.sendAnuncioInteraccion(AccessUtils.getAccessToken(),
            Utils.getTenant(), anuncio.idAnuncio,
            Utils.getDeviceId(context),
            Utils.getConfiguracion(context).usuario.idLocal, clickAction)
            .enqueue(object : Callback<Response> {
                override fun onResponse(call: Call<Response>, response: retrofit2.Response<Response>) { }
                override fun onFailure(call: Call<Response>, t: Throwable) { }
            })
        AnalyticsService.clickEnAnuncioVendedor(context, anuncio)
    }

    private fun loguearAnuncioCTA(anuncio: Anuncio) {
        AnalyticsService.clickEnAnuncioVendedorCTA(context, anuncio)
    }

    fun handleBackPressed() {
        val viewPager = binding.viewPagerPremiumVendedor
        val currentAdapter = viewPager.adapter
        // Back steps one page back only when the pager has more than one page and is past the
        // first. Otherwise it finishes the activity, or does nothing in dialog mode.
        if (currentAdapter != null && currentAdapter.itemCount > 1 && viewPager.currentItem > 0) {
            viewPager.currentItem = viewPager.currentItem - 1
            checkButtons()
        } else {
            if (!isDialog) {
                (context as FragmentActivity).finish()
            }
        }
    }
}

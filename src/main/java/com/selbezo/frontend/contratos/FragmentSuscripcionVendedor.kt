package com.selbezo.frontend.contratos

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.selbezo.R
import com.selbezo.databinding.FragmentSuscripcionVendedorRedesignBinding
import com.selbezo.entities.ConfigLocalField
import com.selbezo.frontend.ActivityMiLocal
import com.selbezo.frontend.ads.NoticiaFullScreenDialog
import com.selbezo.responses.Contrato
import com.selbezo.utils.AdsUtils
import com.selbezo.utils.PaymentUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Tab "Suscripciones" of the seller home: the shop's contracts from contratos/local/{codLocal}.
 * A contract's button opens the payment link of its first action that has one (MercadoPago app or
 * Custom Tab), or else its WhatsApp transfer link; the payment itself happens outside the app.
 */
class FragmentSuscripcionVendedor : Fragment() {
    private var binding: FragmentSuscripcionVendedorRedesignBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentSuscripcionVendedorRedesignBinding.inflate(inflater, container, false)
        binding = b
        b.rvSuscripciones.layoutManager = LinearLayoutManager(context)
        b.btnPremium.setOnClickListener { mostrarPremium() }
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The first time the tab is shown, the pager creates this page after changeTab has looked for it. */
    override fun onResume() {
        super.onResume()
        if (binding?.rvSuscripciones?.adapter == null && ActivityMiLocal.isDataLocalLoaded()) getData()
    }

    /** ActivityMiLocal calls getData when it switches to this tab, and this when the local loads while it is shown. */
    fun onDataLocalReady() {
        getData()
    }

    fun getData() {
        val b = binding ?: return
        val codLocal = Utils.getConfiguracion(requireContext()).usuario.idLocal
        // The key follows the app's other keyed calls: md5 of the local code and clave_servicios.
        val clave = Utils.md5(codLocal + getString(R.string.clave_servicios))
        mostrarCargando(b, true)
        ApiUtils.getApiServiceContract().getContratos(codLocal, clave, "android").enqueue(object : Callback<List<Contrato>> {
            override fun onResponse(call: Call<List<Contrato>>, response: Response<List<Contrato>>) {
                val vb = binding ?: return
                mostrarCargando(vb, false)
                if (response.isSuccessful) {
                    mostrarContratos(vb, response.body().orEmpty())
                } else {
                    Toast.makeText(context, getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<List<Contrato>>, t: Throwable) {
                val vb = binding ?: return
                mostrarCargando(vb, false)
                Toast.makeText(context, getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun mostrarCargando(b: FragmentSuscripcionVendedorRedesignBinding, cargando: Boolean) {
        b.layoutLoading.root.visibility = if (cargando) View.VISIBLE else View.GONE
        if (cargando) {
            b.layoutSinSuscripcion.visibility = View.GONE
            b.layoutSuscripcion.visibility = View.GONE
        }
    }

    private fun mostrarContratos(b: FragmentSuscripcionVendedorRedesignBinding, contratos: List<Contrato>) {
        val vacio = contratos.isEmpty()
        val sinSuscripcion = if (vacio) View.VISIBLE else View.GONE
        b.layoutSinSuscripcion.visibility = sinSuscripcion
        b.imgNoSuscripcion.visibility = sinSuscripcion
        b.txtNoSuscripcion.visibility = sinSuscripcion
        b.txtNoSuscripcionDescripcion.visibility = sinSuscripcion
        // The premium offer shows only where the shop's plan offers it.
        val local = ActivityMiLocal.dataLocal
        b.btnPremium.visibility = if (vacio && local != null && local.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium)) View.VISIBLE else View.GONE
        b.layoutSuscripcion.visibility = if (vacio) View.GONE else View.VISIBLE
        b.rvSuscripciones.visibility = b.layoutSuscripcion.visibility
        b.rvSuscripciones.adapter = ContratoAdapter(requireContext(), contratos) { pagar(it) }
    }

    private fun pagar(contrato: Contrato) {
        val payload = contrato.accionesUsuarioList?.firstOrNull { it.payload != null }?.payload ?: return
        val linkPago = payload.linkPago
        val linkWhatsapp = payload.linkWhatsappTransferencia
        if (!linkPago.isNullOrEmpty()) {
            PaymentUtils.openPaymentLink(requireContext(), linkPago)
        } else if (!linkWhatsapp.isNullOrEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkWhatsapp)))
        }
    }

    private fun mostrarPremium() {
        val anuncio = AdsUtils.getPremiumFullScreen(requireContext())
        if (anuncio != null) {
            NoticiaFullScreenDialog.newInstance(anuncio).show(parentFragmentManager, "NoticiaDialog")
        } else {
            Toast.makeText(context, getString(R.string.no_hay_anuncios_premium), Toast.LENGTH_LONG).show()
        }
    }
}

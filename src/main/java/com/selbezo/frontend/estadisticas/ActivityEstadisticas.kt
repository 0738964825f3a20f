/*
 * Shows a seller's metrics on one screen, loaded from the backend when the activity is created.
 * onCreate inflates the binding, wires the back icon and starts obtenerMetricas, which sends an
 * asynchronous request. On success the response is stored in metricas and cargarDataMetricas
 * builds four HTML-formatted stat widgets. Every failure path goes through
 * toggleNoConnectionScreen, which shows an error dialog and keeps it in errorDialogFragment so a
 * later success can dismiss it.
 */
package com.selbezo.frontend.estadisticas

import android.os.Bundle
import android.text.Html
import android.widget.Toast
import com.selbezo.R
import com.selbezo.databinding.ActivityEstadisticasBinding
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.error.ErrorDialogFragment
import com.selbezo.responses.ResponseGetMetricas
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Format
import com.selbezo.utils.Utils
import com.selbezo.widgets.EstadisticaWidget
import com.selbezo.ws.ApiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Locale

class ActivityEstadisticas : ActivityCustom() {
    private lateinit var binding: ActivityEstadisticasBinding

    /**
     * Set only on the success path, just before cargarDataMetricas reads it.
     */
    var metricas: ResponseGetMetricas? = null

    /**
     * Holds the error dialog currently shown, or null when none is being tracked.
     */
    private var errorDialogFragment: ErrorDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEstadisticasBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appbar.setHeaderTitle("Estadísticas")

        binding.appbar.iconAtras.setOnClickListener {
            finish()
        }

        // Runs after the binding is set, because the response callbacks write into
        // binding.layoutMetricas.
        obtenerMetricas()
    }

    private fun obtenerMetricas() {
        val configuracion = Utils.getConfiguracion(this)

        val apiService = ApiUtils.apiServiceVendedor
        val call = apiService.getMetricas(accessToken = AccessUtils.getAccessToken(), tenant = Utils.getTenant(),
            idLocal = configuracion.usuario.idLocal, detallado = true)
        call.enqueue(object: Callback<ResponseGetMetricas> {
            override fun onResponse(
                call: Call<ResponseGetMetricas?>,
                response: Response<ResponseGetMetricas?>
            ) {
                // Only an exact 200 counts as success; any other status, a null body or a non-zero
                // error code opens the error dialog. Only the server's error code path passes the
                // server message.
                if (response.code() == 200) {
                    val responseData = response.body()
                    responseData?.let {
                        if (it.getErrorCode() == 0) {
                            toggleNoConnectionScreen(false, false, null)

                            this@ActivityEstadisticas.metricas = it

                            cargarDataMetricas()
                        } else {
                            toggleNoConnectionScreen(true, true, it.message)
                        }
                    } ?: run {
                        toggleNoConnectionScreen(true, true, null)
                    }
                } else {
                    toggleNoConnectionScreen(true, true, null)
                }
            }

            override fun onFailure(call: Call<ResponseGetMetricas?>, t: Throwable) {
                // A network IOException passes isError as false; any other throwable is flagged as
                // an error.
                toggleNoConnectionScreen(true, t !is IOException, null)
            }
        })
    }

    /**
     * Each call appends four widgets without clearing layoutMetricas first.
     */
    private fun cargarDataMetricas() {
        metricas?.let {
            // Zero or negative counts give the no-followers text and exactly 1 gives the singular.
            // For example, 5 gives "Tenés <b>5</b> seguidores".
            val seguidores =
                if(it.cantSeguidores <= 0)
                    "Aún no tenés seguidores"
                else if(it.cantSeguidores == 1)
                    "Tenés <b>" + 1 + "</b> seguidor"
                else
                    String.format(Locale.getDefault(), "Tenés <b>%d</b> seguidores", it.cantSeguidores)

            val tvSeguidores = EstadisticaWidget(this)
            // Html.fromHtml turns the <b> tags into bold spans for the widget.
            tvSeguidores.setData("Seguidores", Html.fromHtml(seguidores)
                , R.drawable.ic_icon_seguidores)

            binding.layoutMetricas.addView(tvSeguidores)


            // Favorites and views go through Format.formatInteger, while the other counts use %d.
            // Only exactly 1 is singular, so 0 reads "veces".
            val favs = "<b>" + Format.formatInteger(it.cantFavoritosProductos) + "</b>" +
                    (if (it.cantFavoritosProductos == 1) " vez marcaron tus productos como favoritos" else " veces marcaron tus productos como favoritos")

            val tvFavs = EstadisticaWidget(this)
            tvFavs.setData("Favoritos", Html.fromHtml(favs)
                , R.drawable.ic_icon_favorito)

            binding.layoutMetricas.addView(tvFavs)


            val vistas = "<b>" + Format.formatInteger(it.cantVistasTotales) + "</b>" +
                    (if (it.cantVistasTotales == 1) " vez entraron a tus publicaciones" else " veces entraron a tus publicaciones")

            val tvVistas = EstadisticaWidget(this)
            tvVistas.setData("Visitas", Html.fromHtml(vistas)
                , R.drawable.ic_icon_vistas)

            binding.layoutMetricas.addView(tvVistas)


            // Only exactly 0 gives the empty text here, so a negative count falls into the plural
            // branch.
            val cantOfertas =
                if(it.cantOfertas == 0)
                    "Sin publicaciones"
                else if(it.cantOfertas == 1)
                    "<b>" + 1 + "</b> publicación"
                else
                    String.format(Locale.getDefault(), "<b>%d</b> publicaciones", it.cantOfertas)

            val cantOfertasVencidas =
                if(it.cantOfertasVencidas == 0)
                    "ninguna vencida"
                else if(it.cantOfertasVencidas == 1)
                    "<b>" + 1 + "</b> vencida"
                else
                    String.format(Locale.getDefault(), "<b>%d</b> vencidas", it.cantOfertasVencidas)

            // A value of 0 means the publication limit is reached. For example, 2 offers, 1
            // expired and 3 available render as "<b>2</b> publicaciones, <b>1</b> vencida
            // <b>(podés publicar 3 más)</b>".
            val cantOfertasDisp =
                if(it.cantOfertasDisp == 0) "<b>(Llegaste al límite de publicaciones)</b>"
                else String.format(Locale.getDefault(), "<b>(podés publicar %d más)</b>", it.cantOfertasDisp)


            val tvPublicaciones = EstadisticaWidget(this)
            tvPublicaciones.setData("Publicaciones", Html.fromHtml(String.format(Locale.getDefault(),
                "%s, %s %s", cantOfertas, cantOfertasVencidas, cantOfertasDisp) ), R.drawable.ic_publicaciones)

            binding.layoutMetricas.addView(tvPublicaciones)
        } ?: run {
            Toast.makeText(this, "No se pudieron obtener las métricas", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Always hides the progress dialog first. When mostrar is true it opens an error dialog, and
     * when false it dismisses the tracked one.
     */
    fun toggleNoConnectionScreen(mostrar: Boolean, isError: Boolean, message: String?) {
        hideProgressDialog()

        if (mostrar) {
            // If a dialog is already tracked, its reference is overwritten by the new one. A null
            // message falls back to the no-connection subtitle.
            errorDialogFragment = Utils.showErrorDialog(
                supportFragmentManager,
                isError,
                getString(R.string.error_title_default),
                message ?: getString(R.string.no_conn_error_msg_sub_title), false,
                object : ErrorDialogFragment.IErrorDialogCallback {
                    // Every callback only forgets the dialog reference; none of them requests the
                    // metrics again.
                    override fun onRetry() {
                        errorDialogFragment = null
                    }

                    override fun onGoHome() {
                        errorDialogFragment = null
                    }

                    override fun onContact() {
                        errorDialogFragment = null
                    }

                    override fun onBack() {
                        errorDialogFragment = null
                    }
                })
        } else {
            // Only a tracked dialog is dismissed; with none tracked this branch does nothing.
            errorDialogFragment?.let {
                Utils.dismissDialogSafely(it, supportFragmentManager)
                errorDialogFragment = null
            }
        }
    }
}

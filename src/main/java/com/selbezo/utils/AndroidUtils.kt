/*
 * Shared helpers for the Android app: Compose text styles built on one font family, PendingIntent
 * flags, Intent extras for opening a store, ordering weekly schedules so today comes first, price
 * and initials formatting, network checks, and lookups in a rubro tree up to three levels deep.
 * getById is the common lookup, and searchRubrosImage uses it to turn the image-prediction
 * service's codes into Rubro objects from the caller's list. Configuration comes from
 * Utils.getConfiguracion on each call, and no state is kept here.
 */
package com.selbezo.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.icu.util.Calendar
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.selbezo.R
import com.selbezo.entities.Horario
import com.selbezo.entities.Rubro
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.requests.RequestPrediccionRubros
import com.selbezo.utils.theme.bodyColor
import com.selbezo.ws.ApiUtils
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object AndroidUtils {

    /**
     * Maps five resource files to five weights, so styles below that ask for one of these weights
     * get that file; Compose picks the nearest listed weight for any other.
     */
    val jakarta = FontFamily(
        Font(R.font.plus_jakarta_sans_extra_bold, FontWeight.ExtraBold),
        Font(R.font.plus_jakarta_sans_bold, FontWeight.Bold),
        Font(R.font.plus_jakarta_sans_semi_bold, FontWeight.SemiBold),
        Font(R.font.plus_jakarta_sans_medium, FontWeight.Medium),
        Font(R.font.plus_jakarta_sans_regular, FontWeight.Normal)
    )

    val PrimaryButtonRediseno = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.ExtraBold,
        color = Color.White,
        fontFamily = jakarta
    )

    val SecondaryButtonRediseno = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.ExtraBold,
        color = Color.White,
        fontFamily = jakarta
    )

    val body = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        color = bodyColor,
        fontFamily = jakarta
    )

    /**
     * On Android 12 (S) and later this also adds FLAG_IMMUTABLE; on every version,
     * cancel picks CANCEL_CURRENT over UPDATE_CURRENT.
     */
    fun getPendingFlag(cancel: Boolean = false): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_IMMUTABLE or (if (cancel) PendingIntent.FLAG_CANCEL_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT)
        else {
            if (!cancel) {
                return PendingIntent.FLAG_UPDATE_CURRENT
            }
            return PendingIntent.FLAG_CANCEL_CURRENT
        }
    }

    /**
     * Each non-null argument becomes an extra on the given intent, and null ones are left out
     * entirely, so the receiver sees the key as absent. The store name goes under the key
     * "categoria_nombre", not a name key.
     */
    fun goToLocal(
        intent: Intent,
        idLocal: String? = null,
        localName: String? = null,
        fromVerTiendaDetalle: Boolean? = null,
        fromBanner: Boolean? = null,
        fromShoppingCart: Boolean? = null,
        fromSeguidos: Boolean? = null,
        fromDeepLink: Boolean? = null,
        campaniaId: Int? = null,
        fromStory: Boolean? = null,
        origenStory: Long? = null,
    ) {
        idLocal?.let {
            intent.putExtra("idLocal", it)
        }
        localName?.let {
            intent.putExtra("categoria_nombre", it)
        }
        fromVerTiendaDetalle?.let {
            intent.putExtra("fromVerTiendaDetalle", it)
        }
        fromBanner?.let {
            intent.putExtra("fromBanner", it)
        }
        fromShoppingCart?.let {
            intent.putExtra("fromShoppingCart", it)
        }
        fromSeguidos?.let {
            intent.putExtra("fromSeguidos", it)
        }
        fromDeepLink?.let {
            intent.putExtra("fromDeepLink", it)
        }
        campaniaId?.let {
            intent.putExtra("campaniaId", campaniaId)
        }
        fromStory?.let {
            intent.putExtra("fromStory", fromStory)
        }
        origenStory?.let {
            intent.putExtra("origenStory", origenStory)
        }
    }

    fun getToday(horarios: List<Horario>): Horario? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val calendar: Calendar = Calendar.getInstance()
            val hoy = calendar.get(Calendar.DAY_OF_WEEK) // 1 = domingo

            for (horario in horarios) {

                // Horario numbers days Monday = 1 through Sunday = 7, unlike Calendar, so each day
                // is matched explicitly; e.g. on a Calendar TUESDAY (3) only an entry with idDia 2
                // matches. The first matching entry is returned.
                if ((horario.idDia == 1 && hoy == Calendar.MONDAY) ||
                    (horario.idDia == 2 && hoy == Calendar.TUESDAY) ||
                    (horario.idDia == 3 && hoy == Calendar.WEDNESDAY) ||
                    (horario.idDia == 4 && hoy == Calendar.THURSDAY) ||
                    (horario.idDia == 5 && hoy == Calendar.FRIDAY) ||
                    (horario.idDia == 6 && hoy == Calendar.SATURDAY) ||
                    (horario.idDia == 7 && hoy == Calendar.SUNDAY)
                ) {
                    return horario
                }
            }
        }

        return null
    }

    fun orderSchedules(horarios: List<Horario>): List<Horario> {
        var ordered = horarios
        var today = -1

        // getToday is called again on every pass; if several entries share today's dia, the last
        // such index wins.
        for (i in 0 until horarios.size) {
            if (horarios[i].dia == getToday(horarios)?.dia)
                today = i
        }

        // Rotates the list to start at today and wrap around: with 7 entries and today at index 3,
        // the order is 3,4,5,6,0,1,2. With no match, an empty list is returned, not the input.
        if (today > -1) {
            ordered = listOf()
            for (i in 0 until horarios.size) {
                if (today >= horarios.size)
                    today = 0
                ordered += horarios[today]
                today++
            }
        } else {
            ordered = listOf()
        }

        return ordered
    }

    /**
     * Retorno un string en base a la lista de números de las características
     */
    fun getCaracteristicasRequestBody(caracteristicas: List<Int>): String {
        // E.g. [3, 7, 12] gives "3,7,12"; an empty list gives an empty string.
        return caracteristicas.joinToString(",") { it.toString() }
    }

    fun getPriceFormat(simboloMoneda: String?, unitPrice: Double): String {
        // Compares the value with its integer part; 1500.0 gives 0.0, so the no-decimals pattern
        // is used.
        val hasDecimals = unitPrice - unitPrice.toInt() > 0.0

        // US symbols are formatted first, then "." and "," are swapped through "-" as a
        // placeholder: 1234.5 becomes "1,234.50", then "1.234,50", shown as "$1.234,50" when
        // simboloMoneda is null.
        return if (hasDecimals)
            "${simboloMoneda ?: "$"}${DecimalFormat("#,###.00", DecimalFormatSymbols.getInstance(Locale.US)).format(unitPrice).replace(".", "-").replace(",", ".").replace("-", ",")}"

        else
            "${simboloMoneda ?: "$"}${DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US)).format(unitPrice).replace(".", "-").replace(",", ".").replace("-", ",")}"
    }

    /**
     * Takes the uppercased first letter of each word and keeps at most two, e.g. "tienda de ropa"
     * gives "TD"; a null name or only spaces gives "".
     */
    fun letterByName(localName: String?): String {

        var letter = ""
        localName?.split(" ")?.let {

            for (name in it) {
                if (name.isNotEmpty())
                    letter += name[0].uppercaseChar()
            }
        }

        return if (letter.length > 2)
            letter.substring(0, 2)
        else
            letter
    }

    fun getRubroByCodRubro(context: Context, codRubro: String): Rubro? {

        val configuracion = Utils.getConfiguracion(context)

        // Only the second and third levels are compared, not the top-level entries themselves;
        // each nested entry is expected to have a codRubro because of the !! below.
        if (configuracion.rubroList != null) {
            for (rubro1 in configuracion.rubroList) {
                rubro1.rubros?.let { rubros2 ->
                    for (rubro2 in rubros2) {
                        if (rubro2.codRubro!! == codRubro)
                            return rubro2;

                        rubro2.rubros?.let { rubros3 ->
                            for (rubro3 in rubros3) {
                                if (rubro3.codRubro!! == codRubro)
                                    return rubro3;
                            }
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * @return boolean whether access to internet exists or not
     */
    fun isInternetAvailable(): Boolean {
        // Opens a TCP connection to that address on port 53 with a 1.5 second timeout. Any
        // failure, including the exception Android throws for network calls on the main thread,
        // yields false, so call it off the main thread.
        return try {
            val timeoutMs = 1500
            val sock = Socket()
            val sockAddress: SocketAddress = InetSocketAddress("8.8.8.8", 53)

            sock.connect(sockAddress, timeoutMs)
            sock.close()

            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Looks only at the currently active network; if there is none, capabilities are null and the
     * result is false.
     */
    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    fun isDataConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
    }

    fun needWizardComprador(context: Context): Boolean {
        val configuracion = Utils.getConfiguracion(context)

        // A wizard is needed only when buyer mode is on, no buy type has been chosen yet, and the
        // buyer singleton has no profile.
        val dialog = configuracion.usuario.modo_comprador
                && !configuracion.chooseTypeBuy
                && UserComprador.getInstance().getProfile() == null

        return dialog
    }

    fun getHexColorFromRes(colorRes: Int, context: Context): String {
        val intColor = ContextCompat.getColor(context, colorRes)
        // The mask drops the alpha byte and %06X pads to six hex digits, e.g. 0xFF3366CC gives
        // "#3366CC".
        return String.format("#%06X", 0xFFFFFF and intColor)
    }

    suspend fun searchRubrosImage(
        context: Context,
        uri: Uri,
        rubros: List<Rubro>
    ): List<Rubro> {
        // Only the path part of the Uri is used; a missing file ends the search with an empty list
        // before any network call.
        val file = File(uri.path ?: "")
        if (!file.exists())
            return listOf()

        val imagenBitmap = BitmapFactory.decodeFile(file.path)
        // Newlines are stripped from the Base64 text before it is put in the request.
        val base64Image = Utils.convert_base64(imagenBitmap).replace("\n", "")
        val excelFile = RequestPrediccionRubros()
            .also {
                it.filename = file.name
                it.imagenBase64 = base64Image
            }

        val deviceId = Utils.getDeviceId(context)
        // The key sent with the request is the MD5 of the file name followed by the
        // clave_servicios string resource.
        val clave = Utils.md5(file.name + context.getString(R.string.clave_servicios))
        val files = listOf(excelFile)

        return try {
            val service = ApiUtils.getApiService()
            val token = AccessUtils.getAccessToken()
            val tenant = Utils.getTenant()

            val rubrosEncontrados = ArrayList<Rubro>()

            val response = service.getPrediccionRubrosDesdeImagen(
                token,
                tenant,
                deviceId,
                clave,
                files
            )


            // Only results of the first data entry are read. Each code is resolved through getById
            // against the caller's list, so a blank code maps to RUBRO_TODAS; unknown codes are
            // skipped, and duplicates are dropped while the first-seen order is kept. An
            // unsuccessful response gives an empty list.
            if (response.isSuccessful) {
                val respuesta = response.body()

                respuesta?.data
                    ?.firstOrNull()
                    ?.results
                    ?.forEach {
                        val codRubro = it.codRubro
                        val rubroEncontrado = getById(rubros, codRubro)

                        if (rubroEncontrado != null && !rubrosEncontrados.contains(rubroEncontrado))
                            rubrosEncontrados.add(rubroEncontrado)
                    }
            }

            rubrosEncontrados
        } catch (ex: Exception) {
            ex.printStackTrace()
            listOf()
        }
    }

    fun getById(rubros: List<Rubro>?, id: String?): Rubro? {
        // A null or blank id returns RUBRO_TODAS even when rubros is null; otherwise a null list
        // returns null.
        return if (id?.trim { it <= ' ' }.isNullOrEmpty())
            Rubro.RUBRO_TODAS
        else {
            // Depth-first over three levels: each entry is checked before its children, so the
            // first match in that order is returned.
            for (rubro1 in rubros ?: return null) {
                if (id == rubro1.codRubro)
                    return rubro1
                rubro1.rubros?.let { rubros2 ->
                    for (rubro2 in rubros2) {
                        if (id == rubro2.codRubro)
                            return rubro2
                        rubro2.rubros?.let { rubros3 ->
                            for (rubro3 in rubros3) {
                                if (id == rubro3.codRubro)
                                    return rubro3
                            }
                        }
                    }
                }
            }

            null
        }
    }
}

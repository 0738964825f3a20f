/*
 * Adds client version, user agent and optional debug headers to every request, and on a 401
 * refreshes the session tokens and repeats the request once with the new access token. intercept
 * spots the 401 and picks the refresh token from the stored seller or buyer profile. It then calls
 * updateToken, which makes a blocking refresh call, writes the new tokens into that profile and
 * reads them back to confirm they were kept. A 401 to 403 from the refresh endpoint itself posts a
 * sticky LoginEvent once, guarded by the shared aat_app.closeSession flag.
 */
package com.selbezo.ws

import android.os.Build
import android.util.Log

import com.selbezo.aat_app
import com.selbezo.entities.adapter.LoginEvent
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.responses.ResponseLogin
import com.selbezo.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

import org.greenrobot.eventbus.EventBus

/**
 * Autodetecta posibilidad de error de token leyendo los statuscode 401, y dispara el refreshtoken en caso de detectar tokens vencidos,
 * repitiendo el request con el nuevo access token.
 * Si el request de refreshtoken devuelve 401..403 se publica un LoginEvent para cerrar la sesión.
 */
class TokenAuthenticator : Interceptor {

    /**
     * Returns the new access token, or null when there is no profile or the new tokens could not
     * be stored, or "" when the server sent no body. It shares the instance lock with intercept,
     * which calls it while already holding that lock.
     */
    @Synchronized
    @Throws(IOException::class)
    private fun updateToken(): String? {
        var refreshTok: String
        var refreshUserId = ""
        var infoSharedPreference = ""
        // Collects a diagnostic trace that is logged near the end. The early returns on storage
        // failure skip that logging.
        infoSharedPreference += "DESPUES DE REFRESH REACTIVO"

        val profileVendedor = UserVendedor.getInstance().getProfile()
        val profileComprador = UserComprador.getInstance().getProfile()

        if(profileVendedor==null && profileComprador==null){
            //no hay usuario, no se puede refrescar token
            return null
        }

        refreshTok = ""
        if(profileVendedor!=null) {
            refreshTok = profileVendedor.refreshToken
            infoSharedPreference += """
                    
                    Usuario vendedor: ${profileVendedor.id}
                    """.trimIndent()
            infoSharedPreference += "\nRefresh vendedor: ${maskToken(refreshTok)}"
            refreshUserId = profileVendedor.id.toString()
        }

        // Runs after the seller block, so when both profiles exist the buyer's refresh token and
        // id are the ones sent.
        if(profileComprador!=null) {
            refreshTok = profileComprador.refreshToken
            infoSharedPreference += """
                    
                    Usuario comprador: ${profileComprador.id}
                    """.trimIndent()
            infoSharedPreference += "\nRefresh comprador: ${maskToken(refreshTok)}"
            refreshUserId = profileComprador.id.toString()
        }

        FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Usando token reactivo: ${maskToken(refreshTok)}")

        infoSharedPreference += "\nToken a reemplazar: ${maskToken(refreshTok)}"
        val refreshTokenIn = refreshTok
        val device = Utils.getDeviceId(aat_app.getContext())
        // A blocking call on the interceptor's thread. body() is null when the response is
        // unsuccessful or has no body. An IOException from execute is outside the try below, so it
        // propagates out of updateToken and intercept.
        val req: ResponseLogin? = ApiUtils.getApiService().refreshToken(Utils.getTenant(), refreshTokenIn, refreshUserId, "", device).execute().body()
        if (req != null){
            FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Recibido token reactivo: ${maskToken(req.refreshToken)}")
            infoSharedPreference += """
                    
                    NUEVO Refresh Token recibido por ws: ${maskToken(req.refreshToken)}
                    """.trimIndent()
            var sharedCheckOK = false
            try {
                // Only a seller-only session updates the seller profile. When both profiles exist,
                // the else branch updates the buyer, matching the token chosen above.
                if (profileVendedor!=null && profileComprador==null) {
                    FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Estado ANTES de persistencia reactivo vendedor - token actual: ${maskToken(profileVendedor.refreshToken)}")
                    val oldProf = UserVendedor.getInstance().profile
                    // Mutates the stored profile object and then assigns it back through the
                    // setter, so the write is made through profile's setter rather than only on
                    // the object.
                    oldProf.refreshToken = req.refreshToken
                    oldProf.accessToken = req.accessToken
                    oldProf.expirationToken = req.accessTokenVencimiento
                    UserVendedor.getInstance().profile = oldProf
                    val updateToken = UserVendedor.getInstance().profile
                    // Reads the profile back and checks that the stored refresh token equals the
                    // one just received. A mismatch is recorded and makes the method return null.
                    sharedCheckOK = (updateToken != null && updateToken.refreshToken == req.refreshToken)
                    FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Estado DESPUÉS de persistencia reactivo vendedor - token guardado: ${maskToken(updateToken?.refreshToken)}")
                    FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Persistencia exitosa reactivo vendedor: $sharedCheckOK")
                    infoSharedPreference += "\nDouble check refresh token vendedor: ${maskToken(updateToken?.refreshToken)}"
                    infoSharedPreference += "\nRefresh del request es igual al de la sharedpref? $sharedCheckOK"
                    infoSharedPreference += "\nPersistencia vendedor exitosa: $sharedCheckOK"
                    if (!sharedCheckOK) {
                        val errorMessage = "CRITICAL: Reactive token refresh persistence FAILED for vendedor. Expected: ${maskToken(req.refreshToken)}, Got: ${maskToken(updateToken?.refreshToken)}"
                        FirebaseCrashlytics.getInstance().recordException(Exception(errorMessage))
                        return null
                    }
                }else{
                    FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Estado ANTES de persistencia reactivo comprador - token actual: ${maskToken(profileComprador?.refreshToken)}")
                    val oldProfComprador = UserComprador.getInstance().profile
                    oldProfComprador.refreshToken = req.refreshToken
                    oldProfComprador.accessToken = req.accessToken
                    oldProfComprador.expirationToken = req.accessTokenVencimiento
                    UserComprador.getInstance().profile = oldProfComprador
                    val updateToken = UserComprador.getInstance().profile
                    sharedCheckOK = (updateToken != null && updateToken.refreshToken == req.refreshToken)
                    FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Estado DESPUÉS de persistencia reactivo comprador - token guardado: ${maskToken(updateToken?.refreshToken)}")
                    FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Persistencia exitosa reactivo comprador: $sharedCheckOK")
                    infoSharedPreference += "\nDouble check refresh token comprador: ${maskToken(updateToken?.refreshToken)}"
                    infoSharedPreference += "\nRefresh del request es igual al de la sharedpref? $sharedCheckOK"
                    infoSharedPreference += "\nPersistencia comprador exitosa: $sharedCheckOK"
                    if (!sharedCheckOK) {
                        val errorMessage = "CRITICAL: Reactive token refresh persistence FAILED for comprador. Expected: ${maskToken(req.refreshToken)}, Got: ${maskToken(updateToken?.refreshToken)}"
                        FirebaseCrashlytics.getInstance().recordException(Exception(errorMessage))
                        return null
                    }
                }
            }catch (e: Exception) {
                val detailedError = "CRITICAL: Exception during reactive token persistence: ${e.message}"
                FirebaseCrashlytics.getInstance().recordException(e)
                FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Reactive Exception: $detailedError")
                return null
            }
        }else{
            FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Response reactivo fue null - refresh falló")
            infoSharedPreference += "\nEl response fue null"
        }
        FirebaseCrashlytics.getInstance().log(infoSharedPreference)
        Log.d("AA1T",infoSharedPreference)

        // The null and "" results both stop intercept from retrying the request.
        return if (req != null) req.accessToken else ""
    }

    /**
     * Synchronized, so only one request at a time passes through this instance, including the
     * network call and any token refresh.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        var response: Response

        val originalRequest = chain.request()

        // The builder is kept so that the same headers can be reused for the retried request.
        val newRequest = originalRequest.newBuilder()
                .addHeader("X-MAUT-Client-Version", CLIENT_VERSION)
                .addHeader("User-Agent", USER_AGENT)

        //Si estás en modo debug mandar el header de debug
        if (aat_app.debug){
            newRequest.addHeader("X-MAUT-Debug","true")
        }
        val request = newRequest.build()
        // The first attempt uses whatever Authorization header the original request carried.
        response = chain.proceed(request)


        if (response.code == 401) {
            FirebaseCrashlytics.getInstance().log("Response 401 en: ${request.url} con headers: ${maskHeaders(request.headers)}")
            Log.d("AA1T","Response 401 en: ${request.url} con headers: ${maskHeaders(request.headers)}. Hay que hacer refresh")
            // Skips the refresh when the failing call is the refresh endpoint itself, so a
            // rejected refresh token cannot trigger another refresh.
            if (!request.url.toString().contains("auth/refreshToken") ) {

                var infoSharedPreference = "ANTES DE REFRESH REACTIVO"

                val profileVendedor = UserVendedor.getInstance().getProfile()
                val profileComprador = UserComprador.getInstance().getProfile()

                var refreshTok: String?
                if(profileVendedor==null && profileComprador==null){
                    //no hay usuario, no se puede refrescar token
                    return response
                }

                refreshTok = ""
                // Same choice as in updateToken: the buyer's refresh token replaces the seller's
                // when both are stored.
                if(profileVendedor!=null) {
                    refreshTok = profileVendedor.refreshToken
                    infoSharedPreference += """
                        
                        Usuario vendedor: ${profileVendedor.id}
                        """.trimIndent()
                    infoSharedPreference += "\nRefresh vendedor: ${maskToken(refreshTok)}"
                }

                if(profileComprador!=null) {
                    refreshTok = profileComprador.refreshToken
                    infoSharedPreference += """
                        
                        Usuario comprador: ${profileComprador.id}
                        """.trimIndent()
                    infoSharedPreference += "\nRefresh comprador: ${maskToken(refreshTok)}"
                }



                //chequeo que exista, porque tanto buyer como seller puede ser null
                if ((refreshTok == null) || (refreshTok.isEmpty())) {
                    val errorMsg = "No se puede refrescar JWT porque refreshtoken es vacío o null. URL: ${request.url} HEADERS: ${maskHeaders(request.headers)}"
                    FirebaseCrashlytics.getInstance().recordException(Exception(errorMsg))
                    Log.e("AA1T", errorMsg)
                    return response
                }

                FirebaseCrashlytics.getInstance().log(infoSharedPreference)
                Log.d("AA1T",infoSharedPreference)

                // updateToken reads both profiles again rather than using the token found here.
                val newToken = updateToken()

                // Check if we got a valid token
                if(newToken.isNullOrEmpty()) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("CRITICAL: updateToken() returned null/empty - cannot retry request"))
                    FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: CRITICAL: updateToken() returned null/empty - cannot retry request")
                    return response
                }

                // Releases the first response before the second proceed. From this point the
                // caller only ever sees the retried response.
                response.close()

                //Si todo salió bien hay que repetir el request contra el servicio con el token actualizado
                newRequest.removeHeader("Authorization")
                //y agrego el access nuevo
                newRequest.header("Authorization", newToken)
                // header() replaces the debug header already added to the builder, so it is not
                // sent twice.
                if (aat_app.debug){
                    newRequest.header("X-MAUT-Debug","true")
                }
                // The retried response is returned as it is. A second 401 here is not refreshed
                // again within this call.
                return chain.proceed(newRequest.build())
            } else {
                //si está intentando obtener el refreshtoken y da 401, se publica el evento de cierre de sesión
                if (!aat_app.closeSession) {
                    aat_app.closeSession = true
                    // The first argument is true when a seller profile is stored.
                    EventBus.getDefault().postSticky(LoginEvent(UserVendedor.getInstance().getProfile()!=null,401,null, null))

                }


            }

        } else if (response.code in 401..403) {

            if (request.url.toString().contains("auth/refreshToken") ) {

                if (!aat_app.closeSession) {
                    aat_app.closeSession = true

                    EventBus.getDefault().postSticky(LoginEvent(UserVendedor.getInstance().getProfile()!=null,response.code,null, null))

                }

            }


        }

        // Reached for non-401 responses and after a 401 from the refresh endpoint has posted its
        // logout event.
        return response
    }

    companion object {
        /**
         * Sent in X-MAUT-Client-Version. USER_AGENT also includes the device's SDK_INT, which is
         * read once when the companion is initialised.
         */
        private val CLIENT_VERSION="Android avellaneda 2.1.0.3-187"
        private val USER_AGENT="Avellaneda a un Toque/2.1.0.3-187 (Android "+ Build.VERSION.SDK_INT.toString()+";okhttp/4.12.0;glide/4.16.0)"

        // Oculta el valor de los tokens en los logs, dejando sólo los últimos caracteres
        private fun maskToken(token: String?): String? =
            token?.let { if (it.length > 4) "***" + it.takeLast(4) else "***" }

        // Oculta el header Authorization en los logs
        private fun maskHeaders(headers: Headers): Headers =
            if (headers["Authorization"] == null) headers
            else headers.newBuilder().set("Authorization", "***").build()

    }


}

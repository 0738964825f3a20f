/*
 * Runs as a WorkManager coroutine worker that exchanges the stored refresh token for new tokens
 * ahead of time. doWork reads the vendedor and comprador profiles from their singletons, picks one
 * refresh token, and passes it to getUpdateToken. getUpdateToken calls the refreshToken endpoint,
 * writes the returned tokens into each loaded profile and reads each one back to confirm the
 * write. A non-empty access token leads to success and a new schedule through JobUtils; a null or
 * empty result, or any exception, yields Result.retry so WorkManager runs the job again.
 * Diagnostic text with masked tokens is built up along the way and sent to Crashlytics and Logcat.
 */
package com.selbezo.job

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.responses.ResponseLogin
import com.selbezo.utils.JobUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

class RefreshTokenJob(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Returns success without any network call when no profile is loaded, or when the chosen
     * refresh token is null or empty, since there is nothing to refresh.
     */
    override suspend fun doWork(): Result {
        return try {
            val profileVendedor = UserVendedor.getInstance().profile
            val profileComprador = UserComprador.getInstance().profile

            if (profileVendedor == null && profileComprador == null) {
                return Result.success()
            }

            // When both profiles exist, the comprador token is read second and overwrites the
            // vendedor one; that single token is then used to refresh both profiles.
            var refreshToken: String? = ""
            var texto = "ANTES DEL REFRESH PROACTIVO"

            if (profileVendedor != null) {
                refreshToken = profileVendedor.refreshToken
                texto += "\nUsuario Vendedor: " + profileVendedor.id
                // enmascarar keeps only the last four characters, so abcdef12 becomes ***ef12; a
                // token of four or fewer characters becomes *** and null stays null.
                texto += "\nRefresh Vendedor: " + enmascarar(profileVendedor.refreshToken)
            }
            if (profileComprador != null) {
                refreshToken = profileComprador.refreshToken
                texto += "\nUsuario Comprador: " + profileComprador.id
                texto += "\nRefresh Comprador: " + enmascarar(profileComprador.refreshToken)
            }

            FirebaseCrashlytics.getInstance().log(texto)
            Log.d("AA1T", texto)

            if (!refreshToken.isNullOrEmpty()) {
                val token = getUpdateToken(refreshToken)
                // getUpdateToken returns null when a persistence check fails, an empty string when
                // the response body is null, and the access token otherwise, so both failure forms
                // land in the retry branch.
                if (!token.isNullOrEmpty()) {
                    // The next proactive refresh is scheduled only after a successful exchange; on
                    // failure the rescheduling is left to WorkManager's retry backoff.
                    JobUtils.scheduleRefreshToken(applicationContext)
                    Result.success()
                } else {
                    FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: getUpdateToken falló, triggering retry")
                    Result.retry()
                }
            } else {
                Result.success()
            }
        } catch (e: Exception) {
            // Exceptions thrown by getUpdateToken outside its inner try, such as a network failure
            // during execute(), end up here and are turned into a retry.
            e.printStackTrace()
            Result.retry() // Always retry on exceptions for proactive refresh
        }
    }

    // Only the last characters of a token are written to logs
    private fun enmascarar(token: String?): String? =
        token?.let { if (it.length > 4) "***" + it.takeLast(4) else "***" }

    /**
     * Calls the refreshToken endpoint synchronously and updates the stored profiles; the user and
     * local identifiers sent with the request come from the saved configuration and the comprador
     * profile.
     */
    private suspend fun getUpdateToken(refreshToken: String): String? {
        // Starts empty rather than null, so a null response body hands "" back to doWork, which
        // treats it the same as null.
        var resultado: String? = ""
        val idVendedor = Utils.getConfiguracion(applicationContext)?.usuario?.idVendedor
        val idLocal = Utils.getConfiguracion(applicationContext)?.usuario?.idLocal

        // The comprador id is sent only when a configuration exists, that configuration has no
        // local, and a comprador profile is loaded; otherwise the configuration's idVendedor is
        // used, and if that is null it is sent as an empty string.
        val idUsuario = if (Utils.getConfiguracion(applicationContext) != null &&
            Utils.getConfiguracion(applicationContext)?.local == null &&
            UserComprador.getInstance().profile != null
        ) UserComprador.getInstance().profile!!.id else idVendedor

        FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Usando token: ${enmascarar(refreshToken)}")
        var texto = "DESPUES DEL REFRESH PROACTIVO"
        texto = "$texto\nToken a reemplazar: ${enmascarar(refreshToken)}"

        val deviceID = Utils.getDeviceId(applicationContext)

        val userClient = ApiUtils.getApiService()
        // execute() blocks the worker's coroutine until the HTTP call completes; body() is null
        // for a non-successful response, which the else branch below reports.
        val login: ResponseLogin? =
            userClient.refreshToken(Utils.getTenant(), refreshToken, idUsuario?.toString().orEmpty(), idLocal.orEmpty(), deviceID).execute().body()

        if (login != null) {
            FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Recibido token: ${enmascarar(login.refreshToken)}")
            texto = "$texto\nNUEVO Refresh Token recibido por ws: ${enmascarar(login.refreshToken)}"

            val profileVendedor = UserVendedor.getInstance().profile
            val profileComprador = UserComprador.getInstance().profile

            try {
                // Update and verify vendedor token with immediate confirmation
                if (profileVendedor != null) {
                    FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Estado ANTES de persistencia vendedor - token actual: ${enmascarar(profileVendedor.refreshToken)}")

                    // The refresh token, access token and expiry are all copied from the same
                    // response before the profile is written back.
                    profileVendedor.refreshToken = login.refreshToken
                    profileVendedor.accessToken = login.accessToken
                    profileVendedor.expirationToken = login.accessTokenVencimiento
                    // Reassigning through the singleton setter and then reading the profile back
                    // lets the code confirm that the singleton now returns the new refresh token.
                    UserVendedor.getInstance().profile = profileVendedor

                    // Verify persistence immediately
                    val verifyVendedor = UserVendedor.getInstance().profile
                    // A mismatch returns null before the comprador profile is touched, which makes
                    // doWork retry.
                    val vendedorPersistenceSuccess = verifyVendedor?.refreshToken == login.refreshToken

                    FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Estado DESPUÉS de persistencia vendedor - token guardado: ${enmascarar(verifyVendedor?.refreshToken)}")
                    FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Persistencia exitosa vendedor: $vendedorPersistenceSuccess")

                    texto = "$texto\nDouble check refresh token vendedor: ${enmascarar(verifyVendedor?.refreshToken)}"
                    texto = "$texto\nRefresh del request es igual al de la sharedpref? $vendedorPersistenceSuccess"
                    texto = "$texto\nPersistencia vendedor exitosa: $vendedorPersistenceSuccess"

                    if (!vendedorPersistenceSuccess) {
                        // This is a critical failure - token persistence failed
                        val errorMsg = "CRITICAL: Token refresh persistence FAILED for vendedor. Expected: ${enmascarar(login.refreshToken)}, Got: ${enmascarar(verifyVendedor?.refreshToken)}"
                        FirebaseCrashlytics.getInstance().recordException(Exception(errorMsg))
                        return null // Return null to trigger retry
                    }
                }

                // Update and verify comprador token with immediate confirmation
                if (profileComprador != null) {
                    FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Estado ANTES de persistencia comprador - token actual: ${enmascarar(profileComprador.refreshToken)}")

                    profileComprador.refreshToken = login.refreshToken
                    profileComprador.accessToken = login.accessToken
                    profileComprador.expirationToken = login.accessTokenVencimiento
                    // The comprador profile receives the same response values as the vendedor one,
                    // so when both exist they end up holding one shared token set.
                    UserComprador.getInstance().profile = profileComprador

                    // Verify persistence immediately
                    val verifyComprador = UserComprador.getInstance().profile
                    val compradorPersistenceSuccess = verifyComprador?.refreshToken == login.refreshToken

                    FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Estado DESPUÉS de persistencia comprador - token guardado: ${enmascarar(verifyComprador?.refreshToken)}")
                    FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Persistencia exitosa comprador: $compradorPersistenceSuccess")

                    texto = "$texto\nDouble check refresh token comprador: ${enmascarar(verifyComprador?.refreshToken)}"
                    texto = "$texto\nRefresh del request es igual al de la sharedpref? $compradorPersistenceSuccess"
                    texto = "$texto\nPersistencia comprador exitosa: $compradorPersistenceSuccess"

                    if (!compradorPersistenceSuccess) {
                        // This is a critical failure - token persistence failed
                        val errorMsg = "CRITICAL: Token refresh persistence FAILED for comprador. Expected: ${enmascarar(login.refreshToken)}, Got: ${enmascarar(verifyComprador?.refreshToken)}"
                        FirebaseCrashlytics.getInstance().recordException(Exception(errorMsg))
                        return null // Return null to trigger retry
                    }
                }

            } catch (e: Exception) {
                // Catch any unexpected exceptions during persistence
                val errorMsg = "CRITICAL: Exception during token persistence: ${e.message}"
                // Any exception while updating either profile is recorded and turned into null, so
                // it reaches doWork as a retry rather than as a thrown exception.
                FirebaseCrashlytics.getInstance().recordException(e)
                FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Exception: $errorMsg")
                return null // Return null to trigger retry
            }
        } else {
            // A null body skips every profile update; the method still logs and returns the
            // initial empty string.
            FirebaseCrashlytics.getInstance().log("REFRESH_TOKEN_DEBUG: Response fue null - refresh falló")
            texto = "$texto\nEl response fue null"
        }

        // The accumulated diagnostic text is written only on success or on a null response,
        // because the persistence-failure paths return earlier.
        FirebaseCrashlytics.getInstance().log(texto)
        Log.d("AA1T", texto)

        if (login != null) {
            // Only the access token is returned; doWork uses it solely to decide between success
            // and retry.
            resultado = login.accessToken
        }

        return resultado
    }

}

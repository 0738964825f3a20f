/*
 * Schedules a one-shot WorkManager job that runs RefreshTokenJob before the logged-in user's token
 * expires, using JOB_TAG as both unique work name and tag. scheduleRefreshToken derives the delay
 * from the profile's expiration timestamp. checkRefreshTokenJob schedules only when no work under
 * the tag is running or enqueued, and cancelRefreshTokenJob cancels all of it. Both of those
 * launch on a fresh IO coroutine scope and return at once. getPendingFlag picks PendingIntent
 * flags by API level.
 */
package com.selbezo.utils

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.job.RefreshTokenJob
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object JobUtils {
    val JOB_TAG = "refreshTokenWork"
    suspend fun scheduleRefreshToken(context: Context){
        val workManager = WorkManager.getInstance(context)
        val vendedor = UserVendedor.getInstance().profile
        val comprador = UserComprador.getInstance().profile
        // With no profile in either singleton there is no token to refresh, so nothing is
        // scheduled.
        if(comprador == null && vendedor == null) {
            return
        }

        var expiration = ""
        vendedor?.let {
            expiration = it.expirationToken
        }
        // When both profiles exist, the comprador expiration overwrites the vendedor one.
        comprador?.let {
            expiration = it.expirationToken
        }


        var nextRefresh = 0L
        try {
            // An empty expiration falls back to a 30-minute delay.
            if(expiration.isNullOrEmpty()){
                nextRefresh = 30L
            }
            else {
                val sdfDate =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                sdfDate.timeZone = TimeZone.getTimeZone("UTC")
                // Anything after the first dot, such as fractional seconds, is dropped, and the
                // rest is read as UTC.
                val expirationDate = sdfDate.parse(expiration.split(".")[0])

                val calendarExpiration = Calendar.getInstance()
                calendarExpiration.time = expirationDate

                val toBeExecuted = calendarExpiration.timeInMillis
                val currentCalendar = Calendar.getInstance()
                val current = currentCalendar.timeInMillis

                val diff = (toBeExecuted - current) / 1000
                val diffInMinutes = diff / 60

                Log.i("JobUils", "Expiration date: ${calendarExpiration.time}. Current time: ${currentCalendar.time}")
                // The job fires at a third of the remaining lifetime, e.g. expiry 90 minutes ahead
                // gives 5400 s, 90 min, then a 30-minute delay.
                nextRefresh = diffInMinutes / 3
                Log.i("JobUils", "Next Refresh minutes: $nextRefresh")

            }
        } catch (e: Exception) {}
        // A parse failure is swallowed and leaves nextRefresh at 0, so it ends up at this 5-minute
        // floor, as does an already expired token giving a negative value.
        if(nextRefresh < 5) { //Mínimo a refrescar cada 5 minutos
            nextRefresh = 5L
        }

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        Log.i("JobUils", "Siguiente REFRESH TOKEN PROACTIVO EN $nextRefresh minutos")

        // If the job asks for a retry, WorkManager waits linearly growing intervals based on 10
        // minutes.
        val refreshTokenWorker = OneTimeWorkRequest.Builder(RefreshTokenJob::class.java)
            .setConstraints(constraints)
            .setInitialDelay(nextRefresh, TimeUnit.MINUTES)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.MINUTES)
            .addTag(JOB_TAG)
            .build()

        // REPLACE cancels any existing work with this name, so each call reschedules from scratch.
        workManager.enqueueUniqueWork( JOB_TAG, ExistingWorkPolicy.REPLACE, refreshTokenWorker)

    }

    fun checkRefreshTokenJob(context: Context) {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(context = Dispatchers.IO) {
                val workManager = WorkManager.getInstance(context)
                val status = workManager.getWorkInfosByTag(JOB_TAG)

                try {
                    var flag = false

                    // status.get() blocks this IO thread until WorkManager answers; an empty list
                    // leaves flag false and triggers scheduling.
                    for (workStatus in status.get()) {
                        flag = flag || (workStatus.state == WorkInfo.State.RUNNING) || (workStatus.state == WorkInfo.State.ENQUEUED)
                    }

                    if (!flag) {
                        //job no programado
                        scheduleRefreshToken(context)
                    } else {
                        Log.i("JobUils", "Ya hay una alarma de REFRESHTOKEN PROACTIVO creada previamente. No se creará una nueva")
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

    }

    /**
     * Cancellation runs asynchronously, so work may still be listed right after this returns.
     */
    fun cancelRefreshTokenJob(context: Context) {

        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(context = Dispatchers.IO) {
                try {
                    val workManager = WorkManager.getInstance(context)

                    workManager.cancelAllWorkByTag(JOB_TAG)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * From API 31 the result is FLAG_IMMUTABLE alone and cancel is ignored; below that, cancel
     * selects FLAG_CANCEL_CURRENT, otherwise FLAG_UPDATE_CURRENT.
     */
    fun getPendingFlag(cancel: Boolean = false): Int {
        return if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_IMMUTABLE
        } else if (cancel) {
            PendingIntent.FLAG_CANCEL_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }
}

/*
 * Tests token renewal two ways. One is RefreshTokenJob, called directly; the other is the API
 * client's handling of a 401, forced by clearing the backend's access or refresh token maps. Each
 * test logs the seed buyer in through Ui.loginBuyer, which stores the tokens on UserComprador's
 * profile. It then compares that profile and the backend maps before and after. WorkManager never
 * runs the worker here: params() builds the WorkerParameters it would hand over, and doWork is
 * awaited with runBlocking so its Result can be compared.
 */
package com.selbezo.platform

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.selbezo.job.RefreshTokenJob
import java.util.concurrent.Executors
import androidx.work.WorkManager
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.frontend.ActivityMainRedesign
import com.selbezo.frontend.ActivitySplash
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.utils.JobUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The proactive token refresh (RefreshTokenJob) and the reactive one on a 401 (TokenAuthenticator). */
class TokenTest : AppTest() {
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before
    fun install() = Ui.fresh()

    /**
     * Getters, so each use reads the backend's live token maps. Every read or clear locks the map
     * with synchronized.
     */
    private val access get() = Ui.state<MutableMap<String, Any>>(backend, "accessTokens")
    private val refresh get() = Ui.state<MutableMap<String, Any>>(backend, "refreshTokens")

    /** What WorkManager hands a worker it runs. */
    private fun params(id: java.util.UUID, tags: Collection<String>) = WorkerParameters(id, Data.EMPTY, tags, WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
            WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })

    @Test
    fun refreshIsScheduledAtAThirdOfTheTokenLifeAndRenewsBothTokens() {
        val old = Ui.loginBuyer().refreshToken
        runBlocking { JobUtils.scheduleRefreshToken(ctx) }
        val wm = WorkManager.getInstance(ctx)
        // single() asserts that scheduling under the unique name JOB_TAG left exactly one entry.
        val first = wm.getWorkInfosForUniqueWork(JobUtils.JOB_TAG).get().single()
        // A one-hour token is refreshed at a third of its life.
        assertTrue(first.initialDelayMillis in 18 * 60_000L..20 * 60_000L)
        // The worker is given the scheduled entry's id and tags. success() means the backend
        // accepted the stored refresh token.
        assertEquals(ListenableWorker.Result.success(), runBlocking { RefreshTokenJob(ctx, params(first.id, first.tags)).doWork() })
        val p = UserComprador.getInstance().profile
        // Refresh tokens rotate: the profile holds a new one, the backend knows it, and the old
        // one is gone from its map.
        assertNotEquals(old, p.refreshToken)
        assertTrue(synchronized(refresh) { refresh.containsKey(p.refreshToken) && !refresh.containsKey(old) })
        assertTrue(synchronized(access) { access.containsKey(p.accessToken) })
        // An enqueued entry with a different id shows that a successful run schedules the next
        // refresh.
        assertTrue(wm.getWorkInfosForUniqueWork(JobUtils.JOB_TAG).get().any { it.id != first.id && it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun refusedScheduledRefreshIsRetried() {
        Ui.loginBuyer()
        // With the map empty, the backend refuses the profile's refresh token.
        synchronized(refresh) { refresh.clear() }
        // A refusal yields Result.retry() rather than failure, so WorkManager would run the job
        // again.
        assertEquals(ListenableWorker.Result.retry(), runBlocking { RefreshTokenJob(ctx, params(java.util.UUID.randomUUID(), listOf())).doWork() })
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() {
        val old = Ui.loginBuyer().let { it.refreshToken to it.accessToken }
        // Only access tokens are cleared. The call gets a 401 while the refresh token still works.
        synchronized(access) { access.clear() }
        // The call uses the old, now unknown, access token. A 200 means the 401 was answered by
        // refreshing and repeating the call, unseen by the caller.
        val r = ApiUtils.getApiService().getUserData(Utils.getTenant(), old.second, UserComprador.getInstance().profile.id).execute()
        assertEquals(200, r.code())
        val p = UserComprador.getInstance().profile
        assertNotEquals(old.first, p.refreshToken)
        assertTrue(synchronized(access) { access.containsKey(p.accessToken) })
    }

    @Test
    fun refusedRefreshHandsTheCallerTheReadable401() {
        val token = Ui.loginBuyer().accessToken
        // Both maps are cleared, so the refresh also fails. The caller then receives the original
        // 401 response as a normal result, not an exception.
        synchronized(access) { access.clear(); refresh.clear() }
        val r = ApiUtils.getApiService().getUserData(Utils.getTenant(), token, UserComprador.getInstance().profile.id).execute()
        assertEquals(401, r.code())
    }

    @Test
    fun refusedRefreshEndsTheSessionAndRestartsTheApp() {
        Ui.loginBuyer()
        synchronized(access) { access.clear(); refresh.clear() }
        // Building the home makes authenticated calls that hit the 401 with no working refresh.
        val home = Robolectric.buildActivity(ActivityMainRedesign::class.java).setup().get()
        var dialog: DialogFragment? = null
        // Polls for any DialogFragment whose dialog contains btn_ok. The lambda keeps the match
        // for the click below.
        assertTrue(idleUntil({ dialog = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.findViewById<Button>(R.id.btn_ok) != null }; dialog != null }, 15000))
        // The profile is already cleared before the user presses OK.
        assertNull(UserComprador.getInstance().profile)
        dialog!!.dialog!!.findViewById<Button>(R.id.btn_ok).performClick()
        val next = nextStartedActivity(2000)
        // componentOf gives the failure message naming where the intent actually pointed.
        assertTrue(componentOf(next), isClass(next, ActivitySplash::class.java))
    }
}

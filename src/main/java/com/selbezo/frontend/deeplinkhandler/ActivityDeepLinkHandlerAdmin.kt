/*
 * Handles an incoming link meant for the admin host by running the shared startup data load and
 * then sending the user to the splash screen. onCreate checks the link's host first and closes at
 * once if the host does not match. A matching host starts a coroutine that calls
 * StartupUtils.startupData with a callback. onOK leads to handleIntent, while onFinish and onError
 * just close this screen. The coroutine scope belongs to the activity and is cancelled in
 * onDestroy.
 */
package com.selbezo.frontend.deeplinkhandler

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.selbezo.R
import com.selbezo.frontend.ActivitySplash
import com.selbezo.utils.StartupUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityDeepLinkHandlerAdmin : AppCompatActivity() {

    /**
     * Runs on the IO dispatcher under a SupervisorJob; onDestroy cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_deep_link_handler)

        val host = intent.data!!.host
        if (host != null) {
            // Only a host containing the admin host name string runs startup; any other host, or a
            // null one, closes the screen with no further work.
            if (host.contains(getString(R.string.host_admin_name))) {
                scope.launch {
                    withContext(Dispatchers.IO) {
                        StartupUtils.startupData(this@ActivityDeepLinkHandlerAdmin, object : StartupUtils.CallbackStartup {
                            override fun onFinish() {
                                finish()
                            }

                            override fun log(message: String) {
                                //do nothing
                            }

                            override fun onOK() {
                                Log.i(StartupUtils.TAG, "OK startup data. Handle Intent ActivityDeepLinkHandlerAdmin")
                                // Skips starting the splash screen if the activity is already
                                // destroyed when the callback arrives.
                                if (!isDestroyed) handleIntent()
                            }

                            override fun retry(title: String, message: String) {
                                StartupUtils.showRetryMessage(
                                    this@ActivityDeepLinkHandlerAdmin,
                                    title, message
                                )
                            }

                            override fun onError(error: String) {
                                finish()
                            }

                        })
                    }
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun handleIntent() {
        // Only the host was used to decide this; the URI itself is not passed on to the splash
        // screen.
        val activityLogIn = Intent(applicationContext, ActivitySplash::class.java)
        // If the splash screen is already in this task, the activities above it are closed instead
        // of a second copy being stacked on top.
        activityLogIn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(activityLogIn)
        finish()
    }
}

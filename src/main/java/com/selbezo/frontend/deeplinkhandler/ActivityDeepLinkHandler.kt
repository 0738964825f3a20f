/*
 * Handles an incoming link whose URI carries a profile reference. It first runs the shared startup
 * data load, and only after that reports success does it open the tabs screen aimed at that
 * profile. Control runs from onCreate into a coroutine that calls StartupUtils.startupData with a
 * callback. onOK leads to handleIntent, while onFinish and onError simply close this screen. The
 * coroutine scope belongs to the activity and is cancelled in onDestroy.
 */
package com.selbezo.frontend.deeplinkhandler

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.selbezo.R
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.frontend.ActivityTabs
import com.selbezo.utils.AndroidUtils.goToLocal
import com.selbezo.utils.StartupUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityDeepLinkHandler : AppCompatActivity() {

    /**
     * Runs on the IO dispatcher under a SupervisorJob, so a failing child does not cancel its
     * siblings; onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_deep_link_handler)

        // Without a URI there is no profile reference to parse, so the screen closes right away.
        if (intent.data != null) {
            scope.launch {
                withContext(Dispatchers.IO) {
                    StartupUtils.startupData(this@ActivityDeepLinkHandler, object : StartupUtils.CallbackStartup {
                        override fun onFinish() {
                            finish()
                        }

                        override fun log(message: String) {
                            //do nothing
                        }

                        override fun onOK() {
                            Log.i(StartupUtils.TAG, "OK startup data. Handle Intent ActivityDeepLinkHandler")
                            // The callback can arrive after the activity is destroyed; in that
                            // case nothing is started and this screen is not finished again.
                            if (!isDestroyed) handleIntent()
                        }

                        override fun retry(title: String, message: String) {
                            StartupUtils.showRetryMessage(
                                this@ActivityDeepLinkHandler,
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
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun handleIntent() {
        try {
            val parametrosBusqueda = ParametrosBusqueda.getDefaultDynamicLinkHandlerParams()

            // parse "profileRef" from the intent uri
            val pathTokens = intent.data.toString().split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val profileRef = pathTokens[4] // get position 4 of the url pieces
            parametrosBusqueda.idLocal = profileRef

            val goToActivityTabs = Intent(this, ActivityTabs::class.java)
            // The fourth argument is true only when a non-empty reference was parsed into idLocal.
            goToLocal(
                goToActivityTabs,
                null,
                "",
                !parametrosBusqueda.idLocal.isNullOrEmpty(),
                null,
                null,
                null,
                true
            )
            goToActivityTabs.putExtra(ParametrosBusqueda.getIntentExtraName(), parametrosBusqueda)

            startActivity(goToActivityTabs)
        } catch (e: Exception) {
            // A URI with fewer than five segments throws here; it is logged and the screen still
            // closes below.
            Log.e(StartupUtils.TAG, "Could not handle deep link intent", e)
        }
        // Runs on success and on failure, so this screen never stays open behind ActivityTabs.
        finish()
    }
}

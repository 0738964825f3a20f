/*
 * Runs the app end to end inside Robolectric. It starts a BackendServer, gives Host.start either
 * the backend.url system property or that server's URL, then launches the manifest's launcher
 * activity. It keeps replacing that activity with each one the app starts, until none arrives
 * within 8 s. After two more seconds of looper time, it prints the visible texts of the last
 * screen: TextViews from the view tree and Text semantics from any Compose root. It then draws the
 * decor view into a bitmap, writes it as a PNG, and stops the server.
 */
package com.selbezo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selbezo.backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: starts the backend stand-in, does the host's part (points the app
 * at it), launches the manifest's launcher activity, follows the screens the app opens until it
 * settles, then prints that screen's texts and writes its picture to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val backend = BackendServer.start(0)
        // When backend.url is set as a system property, the app is pointed there; the local server
        // still starts either way.
        Host.start(System.getProperty("backend.url", backend.url()))
        val app = RuntimeEnvironment.getApplication()
        // A crash on a device ends the app: here it is printed.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("Crash in ${t.name}: $e"); e.printStackTrace() }
        // The launch intent comes from the manifest's MAIN/LAUNCHER activity; the !! stops the run
        // at once if the manifest has none.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start, resume and visible, so its layout
        // exists and its start-up work is queued before the loop.
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        while (true) {
            // Each pass waits up to 8000 ms for the next started activity. For example, splash
            // then welcome gives two builds, and an 8 s wait with nothing started ends the loop
            // with the welcome screen as the one reported.
            val next = AppTest.nextStartedActivity(8000) ?: break
            intent = next
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        }
        // The condition is never true, so the looper runs for the full 2000 ms and lets the last
        // screen finish loading.
        AppTest.idleUntil({ false }, 2000)
        println("Screen: " + activity.javaClass.name)
        texts(activity.window.decorView).forEach { println("  " + it) }
        val root = activity.window.decorView
        // The sizes are raised to at least 1 because createBitmap rejects a zero width or height,
        // which a decor view that was never laid out would give.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screen.png")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: " + out.absolutePath)
        backend.stop()
    }

    /**
     * A hidden view drops its whole subtree. A Compose host is read through its semantics instead
     * of its child views. A blank TextView adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> semantics(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth first, a node's own Text values come before its children's. The tree is unmerged, so
     * each text appears once, at the node that holds it.
     */
    private fun semantics(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { semantics(it) }
}

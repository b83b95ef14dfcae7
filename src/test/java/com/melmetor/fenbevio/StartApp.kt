package com.melmetor.fenbevio

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melmetor.fenbevio.stubs.backend.BackendStandIn
import com.melmetor.fenbevio.testing.MyApplicationOnDevice
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: Robolectric is the host. Starts the backend stand-in on this machine, launches the
 * manifest's launcher Activity, prints the texts on its screen and writes a PNG of it (path in the first argument).
 * The backend starts before the Application, so the app's base URLs point at it.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // The path goes in a system property because JUnitCore creates Screen itself and passes it
        // no arguments. With no argument the file is screen.png in the working directory.
        System.setProperty("fenbevio.screenshot", args.firstOrNull() ?: "screen.png")
        val backend = BackendStandIn().start()
        val result = JUnitCore.runClasses(Screen::class.java)
        backend.shutdown()
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @LooperMode(LooperMode.Mode.PAUSED)
    @Config(application = MyApplicationOnDevice::class)
    class Screen {
        @Test
        fun show() {
            val app = RuntimeEnvironment.getApplication()
            // the person at the device lets the app use the location, and the device knows where it is (Budapest)
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.4979; longitude = 19.0402; time = System.currentTimeMillis() }
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(here)
            // The !! ends the run at once if the manifest declares no launcher Activity.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<android.app.Activity>
            var activity = Robolectric.buildActivity(launcher, Intent(launch)).setup().get()
            // Two seconds of idling plus real sleeps, in 100 ms steps, give posted work and
            // backend replies time to arrive.
            repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
            // where the launcher hands over to another screen (the sign-in of a new user …), that screen is what shows
            var next = shadowOf(app).nextStartedActivity
            // Builds each started Activity in turn until none starts another; activity is left as
            // the last one built.
            while (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
                repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
                next = shadowOf(app).nextStartedActivity
            }
            val root = activity.window.decorView
            println("Screen of ${activity.javaClass.simpleName}:")
            texts(root).forEach { println("  $it") }
            // coerceAtLeast(1) stops createBitmap from failing when the decor view has zero width
            // or height.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val screenshot = File(System.getProperty("fenbevio.screenshot")!!)
            FileOutputStream(screenshot).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${screenshot.absolutePath}")
        }

        /**
         * Walks the tree depth-first in child order and skips any view that is not VISIBLE,
         * together with its children. It keeps only non-blank TextView texts, which include
         * buttons and edit fields.
         */
        private fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}

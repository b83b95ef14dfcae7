package com.melmetor.fenbevio

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melmetor.fenbevio.stubs.backend.BackendStandIn
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: Robolectric is the host. Starts the backend stand-in on this machine, launches the
 * manifest's launcher Activity, prints the texts on its screen and writes a PNG of it (path in the first argument).
 */
object StartApp {
    var screenshot = File("screen.png")

    @JvmStatic
    fun main(args: Array<String>) {
        args.firstOrNull()?.let { screenshot = File(it) }
        val result = JUnitCore.runClasses(Screen::class.java)
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Screen {
        @Test
        fun show() {
            val backend = BackendStandIn().apply { start() }
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<android.app.Activity>
            val activity = Robolectric.buildActivity(launcher, Intent(launch)).setup().get()
            repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
            val root = activity.window.decorView
            println("Screen of ${launcher.simpleName}:")
            texts(root).forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream(screenshot).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${screenshot.absolutePath}")
            backend.shutdown()
        }

        private fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}

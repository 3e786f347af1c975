package com.rentenor.snail.android

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import com.rentenor.snail.android.AppTestSupport.texts
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): `mvn -q test -Dtest=StartApp`. Starts the stand-in backend, launches the manifest's
 * launcher activity with the Application under Robolectric, prints the texts on the screen and writes
 * target/screen.png. Not picked up by the plain `mvn test` (the name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppTestSupport.startServer()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Without a launch intent, the intent falls back to a MAIN and LAUNCHER query within this
        // package.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(app.packageName).addCategory(Intent.CATEGORY_LAUNCHER)
        // The !! fails the run when nothing in the package resolves.
        val component = app.packageManager.resolveActivity(launch, PackageManager.MATCH_ALL)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component) as Class<android.app.Activity>
        val activity = Robolectric.buildActivity(cls, launch).setup().get()
        // 1.5 s of idling lets the start-up requests answer before the screen is read. The time is
        // fixed and waits on no condition.
        AppTestSupport.settle(1500)
        println("Backend: ${server.url}")
        println("Screen ${activity.javaClass.simpleName}:")
        texts(activity).forEach { println("  $it") }
        val root = activity.window.decorView
        // createBitmap throws for a zero width or height, as before layout, so both are at least
        // 1.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The path is relative to the working directory, and the target directory must already
        // exist.
        val out = File("target/screen.png")
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath} (${root.width}x${root.height})")
    }
}

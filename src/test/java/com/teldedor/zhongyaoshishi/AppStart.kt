/*
 * Uses AppTest's server and looper setup, then composes a single screenshot. The activity's decor
 * view is drawn onto a bitmap of its own size, and each dialog still showing is drawn centred on
 * top. The visible texts of the screen and of each dialog are printed in the same order.
 */
package com.teldedor.zhongyaoshishi

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start: launches the app as the launcher would (the package's launch intent), runs it for a
 * few seconds, prints what the screen shows and saves a screenshot to target/start-screen.png.
 * Run with the README's start command; its name keeps it out of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        val activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        runFor(3000)
        println("== ${activity.javaClass.simpleName}")
        val decor = activity.window.decorView
        texts(decor).forEach { println(it) }
        val screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        decor.draw(canvas)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            val view = dialog.window!!.decorView
            println("== dialog")
            texts(view).forEach { println(it) }
            canvas.save()
            // Each dialog is placed centred; for example, a 1080x1920 decor and a 900x600 dialog
            // give an offset of (90, 660).
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        // The relative path resolves against the working directory, and the target folder must
        // already exist or opening the stream throws.
        File("target/start-screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: target/start-screen.png")
    }
}

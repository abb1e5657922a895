/*
 * Each test gets a fresh BackendServer, started before it and stopped after. The class also
 * provides helpers that step the Robolectric main looper in 10 ms slices. Tests start screens with
 * start or launch, let async work finish with waitUntil or runFor, run blocking database calls
 * with onWorker, and inspect results with nextStarted, latestDialog and texts.
 */
package com.teldedor.zhongyaoshishi

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URI
import java.time.Duration

/**
 * Base of the tests: the backend stand-in runs on the app's base-URL port for each test, and the
 * main looper (and its clock) runs while waiting for what the screens do on other threads.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: BackendServer

    @Before
    fun startServer() {
        // The port is taken from Constants.BASE_URL, so the app's requests reach this server
        // unchanged; a URL without a port yields -1.
        server = BackendServer(URI(Constants.BASE_URL).port)
        server.start()
    }

    @After
    fun stopServer() = server.stop()

    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done] holds, or fails after [millis]. */
    fun waitUntil(millis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            // Each pass advances the looper clock 10 ms so posted and delayed main-thread work
            // runs, then sleeps 10 ms of real time so worker threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            if (System.currentTimeMillis() > end) fail("condition not met in $millis ms")
            Thread.sleep(10)
        }
    }

    /** Runs the main looper for [millis]. */
    fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Runs [block] off the main thread, as the app does database work, and returns its result. */
    fun <T> onWorker(block: () -> T): T {
        var result: Result<T>? = null
        // join makes the worker's result visible here, and runCatching carries any exception from
        // block back to be rethrown on the caller's thread.
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    /**
     * setup drives the activity through create, start and resume, so it is on screen when
     * returned.
     */
    inline fun <reified A : Activity> start(intent: Intent = Intent(app, A::class.java)): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** The activity the app started last (through any context), or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts the activity [intent] names, as the system would. */
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    companion object {
        /** The visible texts under [view], in layout order. */
        fun texts(view: View): List<String> = when {
            // isShown also checks ancestors, so a hidden parent drops its whole subtree; texts
            // that are blank, such as only spaces, are dropped.
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}

/*
 * Tests the welcome screen's agreement dialog and the web page screen it links to. Agreeing starts
 * MainActivity, and the choice is remembered so a later start skips the dialog. Disagreeing
 * finishes without starting anything. Links in the dialog open WebViewActivity, and when a page
 * fails to load, a dialog offers to reload it or close the page.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.teldedor.zhongyaoshishi.AppTest
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.databinding.ActivityWebViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.app.AlertDialog
import android.content.DialogInterface

class WelcomeActivityTest : AppTest() {

    /**
     * Looks the button up in the newest dialog; the !! calls throw if there is no dialog or no
     * such button.
     */
    private fun button(id: Int) = latestDialog()!!.findViewById<Button>(id)!!

    @Test
    fun agreeingGoesToTheMainScreenAndIsRemembered() {
        val welcome = start<WelcomeActivity>()
        val dialog = latestDialog()!!
        assertTrue(dialog.isShowing)
        button(R.id.btnDialogPositive).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(welcome.isFinishing)

        val again = start<WelcomeActivity>()
        // The newest dialog is still the first one, which proves the second start showed no
        // dialog.
        assertSame("no second dialog", dialog, latestDialog())
        // On the second start the page finishes only some time later, so the test waits for it.
        waitUntil { again.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun disagreeingClosesTheApp() {
        val welcome = start<WelcomeActivity>()
        button(R.id.btnDialogNegative).performClick()
        assertTrue(welcome.isFinishing)
        assertEquals(null, nextStarted())
    }

    @Test
    fun aLinkOpensItsPageWithItsTitle() {
        start<WelcomeActivity>()
        val content = latestDialog()!!.findViewById<TextView>(R.id.tvDialogContent)!!
        val spans = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        assertEquals(4, spans.size)
        // The second of the four spans opens the privacy policy, loaded from the app's assets.
        spans[1].onClick(content)
        val page = launch(nextStarted()!!) as WebViewActivity
        assertEquals("隐私政策", (page.findViewById<View>(R.id.title) as Toolbar).title)
        val webView = (page.viewBinding as ActivityWebViewBinding).webView
        assertEquals("file:///android_asset/web/privacy_policy.html", shadowOf(webView).lastLoadedUrl)
        page.findViewById<View>(R.id.tvTitleBarBack)!!.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aPageThatFailsToLoadOffersToReload() {
        val page = start<WelcomeActivity>().let {
            // The load error is fed to the web client by hand below, so nothing depends on this
            // address answering.
            WebViewActivity.skipToWebViewPage(it, "用户协议", "http://127.0.0.1:1/none")
            launch(nextStarted()!!) as WebViewActivity
        }
        val webView = (page.viewBinding as ActivityWebViewBinding).webView
        val request = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("http://127.0.0.1:1/none")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_CONNECT
            override fun getDescription() = "refused"
        }
        shadowOf(webView).webViewClient.onReceivedError(webView, request, error)
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(webView).reloadInvocations == 1 }
        // A second error shows a new dialog, and its negative button closes the page.
        shadowOf(webView).webViewClient.onReceivedError(webView, request, error)
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { page.isFinishing }
    }
}

/*
 * Drives the register, login, about, contact and feedback screens against the server that AppTest
 * starts. Each form refusal is checked through the latest toast. Each success is checked through
 * the stored user and the next started activity. opened consumes the started intent, so successive
 * calls see successive activities.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.teldedor.zhongyaoshishi.AppTest
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.utils.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AccountActivitiesTest : AppTest() {

    private fun toastIs(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    private fun opened() = nextStarted()!!.component!!.className

    @Test
    fun registerRefusesEachBadFieldThenRegisters() {
        val a = start<RegisterActivity>()
        val b = a.viewBinding
        b.tvLogin.performClick()
        assertEquals(LoginActivity::class.java.name, opened())
        val cm = a.getSystemService(ConnectivityManager::class.java)!!
        val net = cm.activeNetworkInfo
        // Form refusals are read straight after the click, without running the looper, so they
        // must be shown synchronously.
        fun refused(id: Int) {
            b.btnRegister.performClick()
            assertEquals(a.getString(id), ShadowToast.getTextOfLatestToast())
        }
        refused(R.string.toast_phone_empty_message)
        // A ten-digit number still gets the phone message, so length is checked and not only
        // emptiness.
        b.edtPhoneNumber.setText("1390013900")
        refused(R.string.toast_phone_empty_message)
        b.edtPhoneNumber.setText("13900139000")
        refused(R.string.toast_pwd_empty_message)
        b.edtRegisterPwd.setText("abc")
        refused(R.string.toast_confirm_pwd_empty_message)
        b.edtConfirmPwd.setText("abd")
        refused(R.string.toast_confirm_pwd_error_message)
        // Padded with spaces, the confirmation passes the match check and only the agreement
        // refusal remains.
        b.edtConfirmPwd.setText(" abc ")
        refused(R.string.toast_no_agree_user_agreement_message)
        b.cbAgreeUserAgreement.performClick()
        // With no active network the form is refused before sending; runFor gives any late request
        // time to surface, and no activity may start.
        shadowOf(cm).setActiveNetworkInfo(null)
        refused(R.string.toast_network_error_message)
        runFor(200)
        assertNull("nothing sent", nextStarted())
        shadowOf(cm).setActiveNetworkInfo(net)
        // Restoring the network lets the same form register and end in MainActivity.
        b.btnRegister.performClick()
        waitUntil { a.isFinishing }
        assertEquals("13900139000", UserInfoManager.instance.getUserInfo()!!.username)
        assertEquals(MainActivity::class.java.name, opened())
    }

    @Test
    fun loginChecksTheFormShowsTheServersRefusalAndStoresAKnownUser() {
        val a = start<LoginActivity>()
        val b = a.viewBinding
        val end = a.findViewById<TextView>(R.id.tvTitleBarEnd)!!
        assertEquals("注册", end.text)
        end.performClick()
        assertEquals(RegisterActivity::class.java.name, opened())
        // Unlike register, login toasts are awaited, so they may arrive after the click returns.
        fun submit(toast: String) = b.btnLogin.performClick().also { toastIs(toast) }
        submit("请输入正确的手机号")
        b.edtPhoneNumber.setText("13900139000")
        submit("请输入密码")
        b.edtPassword.setText("pw")
        submit("请先阅读并同意用户协议")
        b.cbAgreeUserAgreement.performClick()
        // A well-formed but unknown number gets the server's refusal as the toast.
        submit("该手机号未注册")
        val imm = a.getSystemService(InputMethodManager::class.java)!!
        // The keyboard is shown first, so the later check proves that the login click hides it.
        imm.showSoftInput(b.edtPassword, 0)
        b.edtPhoneNumber.setText("13800138000")
        b.btnLogin.performClick()
        assertFalse(shadowOf(imm).isSoftInputVisible)
        waitUntil { a.isFinishing }
        assertEquals("13800138000", UserInfoManager.instance.getUserInfo()!!.username)
        assertEquals(MainActivity::class.java.name, opened())
    }

    @Test
    fun aboutUsAndContactServiceShowTheServersTextAndBackCloses() {
        // Both screens are started before the loop; each must show its server-provided text, and
        // its back button must close it.
        for ((page, text) in listOf(start<AboutUsActivity>() to "执业药师", start<ContactServiceActivity>() to "客服电话")) {
            waitUntil { page.findViewById<TextView>(R.id.tvContent)!!.text.contains(text) }
            page.findViewById<View>(R.id.tvTitleBarBack)!!.performClick()
            assertTrue(page.isFinishing)
        }
    }

    @Test
    fun aConnectionFailureShowsTheNetworkMessage() {
        // With the server stopped, the request fails and the network message appears.
        server.stop()
        start<AboutUsActivity>()
        toastIs("网络连接失败，请检查网络")
    }

    @Test
    fun feedbackIsRefusedWhenEmptyAndOtherwiseStoredAndThanked() {
        // A real login on a worker thread supplies the user under whom the feedback is filed.
        UserInfoManager.instance.setUserInfo(onWorker { ApiRetrofit.instance.login("13800138000", "pw").blockingFirst().data }, false)
        val a = start<FeedbackActivity>()
        a.viewBinding.btnSubmit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        a.viewBinding.edtFeedback.setText("第3题答案有误")
        a.viewBinding.btnSubmit.performClick()
        waitUntil { a.isFinishing }
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // The server must hold exactly one feedback, tagged with the logged-in username.
        assertEquals("13800138000: 第3题答案有误", server.feedbacks().single().let { "${it.username()}: ${it.content()}" })
        // With the server stopped, a failed submit leaves the screen open.
        server.stop()
        val offline = start<FeedbackActivity>()
        offline.viewBinding.edtFeedback.setText("第4题")
        offline.viewBinding.btnSubmit.performClick()
        toastIs("网络连接失败，请检查网络")
        assertFalse(offline.isFinishing)
    }
}

/*
 * Login screen. The agreement checkbox and the login button both route into onClick. A login tap
 * validates phone format, a non-empty password and the agreement, in that order, and then doLogin
 * hides the keyboard and sends the trimmed credentials on the IO scheduler.
 * LoginActivityDoLoginObserver receives the response on the main thread and, on success, calls
 * gotoPage, which opens the main page and finishes this one.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.utils.ActivityUtils
import com.teldedor.zhongyaoshishi.utils.FormatUtils
import com.teldedor.zhongyaoshishi.utils.RxUtils
import com.teldedor.zhongyaoshishi.utils.UiUtils
import com.teldedor.zhongyaoshishi.utils.skipToMainActivity
import com.teldedor.zhongyaoshishi.databinding.ActivityLoginBinding
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * 类的功能描述：登录页面
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {


    companion object {
        /**
         * 跳转到本页
         */
        fun skipToLoginActivityPage(c: Context) {
            val intent = Intent(c, LoginActivity::class.java)
            // Android requires NEW_TASK when starting an activity from a context that is not an
            // Activity, since there is no task to start into.
            if (c !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            c.startActivity(intent)
        }
    }

    /**
     * Starts false and changes only when the checkbox's checked state changes; login refuses to
     * send a request while it is false.
     */
    private var isAgreeUserAgreement = false

    override fun setLayoutViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * Opens RegisterActivity on top of this page without finishing it.
     */
    override fun doClickTitleBarEndTitle() {
        startActivity(Intent(this, RegisterActivity::class.java))
    }

    override fun onBack() {
        ActivityUtils.finish(this)
    }

    override fun initData() {
        viewBinding.cbAgreeUserAgreement.setOnCheckedChangeListener(LoginActivityCheckedChangeListener(this))
        viewBinding.btnLogin.setOnClickListener(this)
    }

    /**
     * Public so the login observer can call it; finishing here keeps Back from returning to the
     * login screen.
     */
    fun gotoPage(){
        skipToMainActivity(this)
        ActivityUtils.finish(this)
    }

    override fun onClick(v: View) {
        when (v) {
            viewBinding.btnLogin -> login()
            // 用户协议勾选框的变化由 LoginActivityCheckedChangeListener 转到这里
            viewBinding.cbAgreeUserAgreement -> isAgreeUserAgreement = viewBinding.cbAgreeUserAgreement.isChecked
            else -> super.onClick(v)
        }
    }

    /**
     * The first failing check shows its toast and returns, so no request is sent.
     */
    private fun login() {
        val phone = viewBinding.edtPhoneNumber.text.toString().trim()
        if (!FormatUtils.isPhoneNumberValid(phone)) {
            UiUtils.showToast(this, getString(R.string.toast_phone_empty_message))
            return
        }
        if (TextUtils.isEmpty(viewBinding.edtPassword.text.toString().trim())) {
            UiUtils.showToast(this, getString(R.string.toast_pwd_empty_message))
            return
        }
        if (!isAgreeUserAgreement) {
            UiUtils.showToast(this, getString(R.string.toast_no_agree_user_agreement_message))
            return
        }
        doLogin()
    }

    /**
     * 登录
     */
    private fun doLogin() {
        hideKeyboard(this)
        // Read again and trimmed the same way login validated it, then handed to the observer as
        // well as to the request.
        val phone = viewBinding.edtPhoneNumber.text.toString().trim()
        ApiRetrofit.instance.login(phone, viewBinding.edtPassword.text.toString().trim())
            .compose(RxUtils.io2main())
            .subscribe(LoginActivityDoLoginObserver(this, phone))
    }

    private fun hideKeyboard(context: Activity) {
        val inputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's window token, so the keyboard is hidden whichever field has focus.
        inputMethodManager.hideSoftInputFromWindow(context.window.decorView.windowToken, 0)
    }
}

/*
 * Registers a new account from a phone number. On success it stores the returned user and opens
 * the main screen. A tap on the register button runs register, which checks the inputs in a fixed
 * order and stops at the first failure with a toast. Only when every check passes does doRegister
 * hide the keyboard and call the register API through the io-to-main transformer. The agreement
 * checkbox state is mirrored into isAgreeUserAgreement by a listener set in initData, and the
 * login link jumps to the login page.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton

import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.databinding.ActivityRegisterBinding
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.UserBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.view.base.BaseActivity
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.network.exception.ApiRxErrorHandleUtils
import com.teldedor.zhongyaoshishi.utils.ActivityUtils
import com.teldedor.zhongyaoshishi.utils.FormatUtils
import com.teldedor.zhongyaoshishi.utils.NetworkUtils
import com.teldedor.zhongyaoshishi.utils.RxUtils
import com.teldedor.zhongyaoshishi.utils.UiUtils
import com.teldedor.zhongyaoshishi.utils.UserInfoManager
import com.teldedor.zhongyaoshishi.utils.skipToLoginPage
import com.teldedor.zhongyaoshishi.utils.skipToMainActivity

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {
    /**
     * Starts false, so the checkbox is unchecked and registration is blocked until the user ticks
     * it.
     */
    private var isAgreeUserAgreement: Boolean = false

    override fun setLayoutViewBinding(): ActivityRegisterBinding =
        ActivityRegisterBinding.inflate(layoutInflater)

    /**
     * Register and login link are handled here; other views fall through to the base class.
     */
    override fun onClick(v: View) {
        when (v) {
            viewBinding.btnRegister -> {
                register()
            }
            viewBinding.tvLogin -> {
                skipToLoginPage(this)
            }
            else -> {
                super.onClick(v)
            }
        }
    }

    override fun initData() {
        viewBinding.cbAgreeUserAgreement.isChecked = isAgreeUserAgreement
        viewBinding.cbAgreeUserAgreement.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                isAgreeUserAgreement = isChecked
            })
    }

    override fun onBack() {

        ActivityUtils.finish(this)
    }

    private fun register() {
        // The phone text is trimmed before each check; for example "   " counts as empty and shows
        // the phone toast.
        if (TextUtils.isEmpty(viewBinding.edtPhoneNumber.text.toString().trim())) {
            UiUtils.showToast(this, getString(R.string.toast_phone_empty_message))
            return
        }

        // An invalid number shows the same toast string as an empty one.
        if (!FormatUtils.isPhoneNumberValid(viewBinding.edtPhoneNumber.text.toString().trim())) {
            UiUtils.showToast(this, getString(R.string.toast_phone_empty_message))
            return
        }

        if (TextUtils.isEmpty(viewBinding.edtRegisterPwd.text.toString().trim())) {
            UiUtils.showToast(this, getString(R.string.toast_pwd_empty_message))
            return
        }

        if (TextUtils.isEmpty(viewBinding.edtConfirmPwd.text.toString().trim())) {
            UiUtils.showToast(this, getString(R.string.toast_confirm_pwd_empty_message))
            return
        }

        // Both passwords are compared after trimming, so "abc " and "abc" count as matching.
        if (!TextUtils.equals(
                viewBinding.edtRegisterPwd.text.toString().trim(),
                viewBinding.edtConfirmPwd.text.toString().trim()
            )
        ) {
            UiUtils.showToast(this, getString(R.string.toast_confirm_pwd_error_message))
            return
        }

        if (!isAgreeUserAgreement) {
            UiUtils.showToast(this, getString(R.string.toast_no_agree_user_agreement_message))
            return
        }

        // Network availability is checked last, only after every local input check has passed.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            UiUtils.showToast(this, getString(R.string.toast_network_error_message))
            return
        }

        doRegister()
    }

    private fun doRegister() {
        hideKeyboard(this)
        // Only the phone number text is sent; the password fields are checked above but are not
        // part of this request.
        ApiRetrofit.instance.register(viewBinding.edtPhoneNumber.text.toString())
            .compose(RxUtils.io2main())
            .subscribe(object : BaseObserver<BaseBean<UserBean>>() {
                /**
                 * 成功
                 */
                override fun onSuccess(data: BaseBean<UserBean>) {
                    // The user is stored through UserInfoManager before the main screen is opened
                    // and this activity is closed.
                    UserInfoManager.instance.setUserInfo(data.data, false)
                    skipToMainActivity(this@RegisterActivity)
                    ActivityUtils.finish(this@RegisterActivity)
                }

                /**
                 * 失败
                 */
                override fun onFail(e: HandleHttpException.ResponseException) {
                    // Failure handling is passed to ApiRxErrorHandleUtils with false as its third
                    // argument.
                    ApiRxErrorHandleUtils.handle(this@RegisterActivity, e, false)
                }
            })
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard(context: Activity) {
        // Hides the soft keyboard using the decor view's window token, and does so only while the
        // input method manager reports it is active.
        val inputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(context.window.decorView.windowToken, 0)
        }
    }

}

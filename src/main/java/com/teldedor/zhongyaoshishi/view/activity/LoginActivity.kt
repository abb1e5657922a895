package com.teldedor.zhongyaoshishi.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.databinding.ActivityLoginBinding
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * 类的功能描述：登录页面
 * 各方法的实现由 OmasStub 按编号分发
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {


    companion object {
        /**
         * 跳转到本页
         */
        fun skipToLoginActivityPage(c: Context) {
            val intent = Intent(c, LoginActivity::class.java)
            if (c !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            c.startActivity(intent)
        }
    }

    /**
     * Starts false, so the agreement counts as unaccepted until something sets it.
     */
    private var isAgreeUserAgreement = false

    override fun setLayoutViewBinding(): ActivityLoginBinding {
        // Fails if the stub returns null or another binding type.
        return OmasStub.omasObject(170, arrayOf(this)) as ActivityLoginBinding
    }

    override fun doClickTitleBarEndTitle() {
        OmasStub.omasVoid(164, arrayOf(this))
    }

    override fun onBack() {
        OmasStub.omasVoid(167, arrayOf(this))
    }

    override fun initData() {
        OmasStub.omasVoid(166, arrayOf(this))
    }

    fun gotoPage(){
        OmasStub.omasVoid(165, arrayOf(this))
    }

    override fun onClick(v: View) {
        OmasStub.omasVoid(168, arrayOf(this, v))
    }

    private fun login() {
        OmasStub.omasVoid(163, arrayOf(this))
    }

    /**
     * 登录
     */
    private fun doLogin() {
        OmasStub.omasVoid(161, arrayOf(this))
    }

    private fun hideKeyboard(context: Activity) {
        OmasStub.omasVoid(162, arrayOf(this, context))
    }
}

/*
 * Handles the login response passed in by BaseObserver. A failure shows the exception's message as
 * a toast, while a success saves the returned user through UserInfoManager and only then calls
 * gotoPage, so the user is stored before the main page opens.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.UserBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.utils.UserInfoManager
import com.teldedor.zhongyaoshishi.utils.toast

/**
 * 类的功能描述：登录请求回调
 */
class LoginActivityDoLoginObserver : BaseObserver<BaseBean<UserBean>> {
    private val activity: LoginActivity
    private val phone: String

    constructor(activity: LoginActivity, phone: String) : super() {
        this.activity = activity
        this.phone = phone
    }

    override fun onFail(e: HandleHttpException.ResponseException) {
        toast(e.msg)
    }

    override fun onSuccess(data: BaseBean<UserBean>) {
        UserInfoManager.instance.setUserInfo(data.data, false)
        activity.gotoPage()
    }
}

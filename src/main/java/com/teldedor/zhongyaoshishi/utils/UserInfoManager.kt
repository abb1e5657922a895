/*
 * Keeps the current user as Gson JSON in PreferenceUtils.userInfo and parses it again on every
 * read.
 */
package com.teldedor.zhongyaoshishi.utils

import com.google.gson.Gson
import com.teldedor.zhongyaoshishi.network.entity.UserBean

/**
 * 当前用户，保存在本地设置里
 */
class UserInfoManager private constructor() {

    companion object {
        val instance by lazy { UserInfoManager() }
    }

    /**
     * Null when no user is stored.
     */
    fun getUserInfo(): UserBean? =
        PreferenceUtils.getInstance().userInfo?.let { Gson().fromJson(it, UserBean::class.java) }

    /**
     * 已登录：保存着注册用户（不是游客）
     */
    fun isLogin(): Boolean = getUserInfo()?.visitor == false

    fun setUserInfo(user: UserBean, isVisitor: Boolean) {
        // Sets visitor on the caller's own object before saving, so the caller sees the change
        // too. isLogin is true only when this stored flag is false.
        user.visitor = isVisitor
        PreferenceUtils.getInstance().userInfo = Gson().toJson(user)
    }
}

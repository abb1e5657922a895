/*
 * Keeps a few settings in the private SharedPreferences file named settings, reached through one
 * lazily created instance. Each property reads the file on access and writes with apply. apply
 * updates memory at once and saves to disk in the background.
 */
package com.teldedor.zhongyaoshishi.utils

import android.content.Context
import com.teldedor.zhongyaoshishi.QuestionApplication

/**
 * 本地保存的设置
 */
class PreferenceUtils private constructor() {

    companion object {
        /**
         * by lazy is synchronized by default, so every thread gets the same instance.
         */
        private val INSTANCE by lazy { PreferenceUtils() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    /**
     * This getter runs on every access. Android returns the same cached SharedPreferences object
     * for a file name within a process. Missing keys read as an empty string, null, false or 0.
     */
    private val preferences get() = QuestionApplication.globalContext.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * 当前的二级科目 typeCode
     */
    var cacheKeMuCode: String
        get() = preferences.getString("cacheKeMuCode", "") ?: ""
        set(value) = preferences.edit().putString("cacheKeMuCode", value).apply()

    /**
     * 当前用户（JSON）
     */
    var userInfo: String?
        get() = preferences.getString("userInfo", null)
        set(value) = preferences.edit().putString("userInfo", value).apply()

    /**
     * 是否已同意隐私政策
     */
    var isAgreePrivacy: Boolean
        get() = preferences.getBoolean("isAgreePrivacy", false)
        set(value) = preferences.edit().putBoolean("isAgreePrivacy", value).apply()

    /**
     * 已安装的题库版本
     */
    var questionBankVersion: Int
        get() = preferences.getInt("questionBankVersion", 0)
        set(value) = preferences.edit().putInt("questionBankVersion", value).apply()
}

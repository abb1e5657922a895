/*
 * Shows toasts. String.toast lets a message show itself, as in e.msg.toast().
 */
package com.teldedor.zhongyaoshishi.utils

import android.content.Context

/**
 * 界面工具
 */
object UiUtils {
    @JvmStatic
    fun showToast(context: Context, msg: String) = toast(msg)
}

fun String.toast() = toast(this)

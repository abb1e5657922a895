/*
 * Writes info-level log lines, all under one fixed tag.
 */
package com.teldedor.zhongyaoshishi.utils

import android.util.Log

object LogUtils {
    @JvmStatic
    fun logInfo(msg: String) {
        Log.i("zhongyaoshishi", msg)
    }
}

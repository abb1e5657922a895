/*
 * Returns the same fixed string on every call.
 */
package com.teldedor.zhongyaoshishi.utils

object WcdbUtils {
    /**
     * 打开题库用的 key
     */
    @JvmStatic
    fun getReadKey(): String = "subject_one"
}

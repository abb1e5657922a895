/*
 * Converts dp to whole pixels with the screen density, rounding to nearest: 10 dp at density 2.75
 * gives 27.5 + 0.5, so 28.
 */
package com.teldedor.zhongyaoshishi.utils

import com.teldedor.zhongyaoshishi.QuestionApplication

object AndroidUtils {
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * QuestionApplication.globalContext.resources.displayMetrics.density + 0.5f).toInt()
}

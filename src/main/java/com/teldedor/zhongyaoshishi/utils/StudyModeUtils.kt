/*
 * Returns the current default question mode, except that mode 3 is mapped to 2.
 */
package com.teldedor.zhongyaoshishi.utils

/**
 * 当前模式为 3 时改用模式 2
 */
fun generateStudyMode(): Int {
    return if (ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE != 3) ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE else 2
}

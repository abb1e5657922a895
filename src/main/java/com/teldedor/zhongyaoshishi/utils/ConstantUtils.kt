package com.teldedor.zhongyaoshishi.utils

/**
 * 答题设置
 */
object ConstantUtils {
    /**
     * 当前的答题模式
     */
    @JvmField
    var DEFAULT_QUESTION_TYPE_CURRENT_MODE = 1
}

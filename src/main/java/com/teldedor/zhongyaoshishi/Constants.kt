package com.teldedor.zhongyaoshishi

/**
 * 全局常量
 */
object Constants {
    /**
     * 服务器地址：应用唯一的服务器设置
     */
    const val BASE_URL = "http://127.0.0.1:18090/"

    const val KEY_PARENT_CODE = "parentCode"
    const val KEY_ITEM_CODE = "itemCode"

    /**
     * 答题来源类型
     */
    const val TYPE_MISTAKES = 1
}

/*
 * App-wide constants: the single server base URL, bundle keys for chapter and question codes, and
 * integer codes for where a practice session's questions come from.
 */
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
     * 答题来源类型：章节练习、错题、收藏、笔记
     */
    const val TYPE_CHAPTER = 0
    const val TYPE_MISTAKES = 1
    const val TYPE_COLLECTION = 2
    const val TYPE_NOTES = 3
}

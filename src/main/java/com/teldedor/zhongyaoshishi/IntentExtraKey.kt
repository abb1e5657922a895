/*
 * String keys for values passed between screens as Intent extras, grouped under a nested object.
 */
package com.teldedor.zhongyaoshishi

/**
 * 页面间传值的键
 */
object IntentExtraKey {
    object IntentExtra {
        const val CHAPTER_CODE = "chapterCode"
        const val PARENT_CHAPTER_CODE = "parentChapterCode"
        const val LIST_NUM_PARENT_ID = "listNumParentId"
        const val LIST_NUM_ID = "listNumId"
    }
}

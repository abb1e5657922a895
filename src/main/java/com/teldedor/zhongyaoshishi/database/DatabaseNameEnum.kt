package com.teldedor.zhongyaoshishi.database

/**
 * 数据库文件名
 */
object DatabaseNameEnum {
    /** 答题记录、收藏、笔记、章节统计、练习记录 */
    const val BUSINESS_DATABASE = "business.db"

    /** 题库 */
    const val SUBJECT_ONE_DATABASE = "subject_one.db"
}

/*
 * Raw SQLite access to the study-record file beside Room: one cached handle per application
 * Context, plus SQL that recounts a chapter's done, right, wrong, collected and noted totals in
 * list_num. updateListNum counts a chapter's own rows in records, collection and notes.
 * updateParentCodeCollectNum then sums the child rows into the parent, so children must be
 * recounted before their parent or the parent sums stale numbers.
 */
package com.teldedor.zhongyaoshishi.database.business

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.teldedor.zhongyaoshishi.QuestionApplication
import com.teldedor.zhongyaoshishi.database.DatabaseNameEnum
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase

/**
 * The handle is cached together with the Context that opened it; a different globalContext causes
 * a fresh open.
 */
private var businessDatabase: Pair<Context, SQLiteDatabase>? = null

/**
 * 学习记录文件的 SQLiteDatabase 句柄（文件由 BusinessDatabase 建立）
 */
@Synchronized
fun getDatabase(): SQLiteDatabase? {
    val context = QuestionApplication.globalContext
    businessDatabase?.takeIf { it.first == context }?.let { return it.second }
    // Opening through Room first makes Room create the file and its tables, since OPEN_READWRITE
    // without CREATE_IF_NECESSARY fails on a missing file.
    BusinessDatabase.getInstance(context).openHelper.writableDatabase
    return SQLiteDatabase.openDatabase(
        context.getDatabasePath(DatabaseNameEnum.BUSINESS_DATABASE).path, null,
        SQLiteDatabase.OPEN_READWRITE or SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING
    ).also { businessDatabase = context to it }
}

/**
 * 按答题记录、收藏、笔记重新统计章节 code 的数量
 */
fun updateListNum(database: SQLiteDatabase, code: String) {
    // There are six placeholders, all bound to code. Nothing changes if list_num has no row with
    // that code.
    database.execSQL(
        "UPDATE list_num SET " +
            "doneNum = (SELECT COUNT(*) FROM records WHERE chapterCode = ?), " +
            "rightNum = (SELECT COUNT(*) FROM records WHERE chapterCode = ? AND isRight = 1), " +
            "errorNum = (SELECT COUNT(*) FROM records WHERE chapterCode = ? AND isRight = 0), " +
            "collectNum = (SELECT COUNT(*) FROM collection WHERE chapterCode = ?), " +
            "noteNum = (SELECT COUNT(*) FROM notes WHERE chapterCode = ?) WHERE code = ?",
        arrayOf(code, code, code, code, code, code)
    )
}

/**
 * 父章节的数量是其子章节之和
 */
fun updateParentCodeCollectNum(database: SQLiteDatabase, parentCode: String) {
    // Each assignment takes one ?, so five columns plus the WHERE need six binds. IFNULL gives 0
    // for a parent with no children; children with doneNum 3 and 4 give the parent 7.
    val sum = { column: String -> "$column = (SELECT IFNULL(SUM($column), 0) FROM list_num WHERE parentCode = ?)" }
    database.execSQL(
        "UPDATE list_num SET ${listOf("doneNum", "rightNum", "errorNum", "collectNum", "noteNum").joinToString(", ") { sum(it) }} WHERE code = ?",
        arrayOf(parentCode, parentCode, parentCode, parentCode, parentCode, parentCode)
    )
}

/**
 * 删除一道题的答题记录
 */
fun deleteRecord(database: SQLiteDatabase, itemCode: String) {
    // list_num is not touched here, so run updateListNum afterwards for the counts to match.
    database.delete("records", "itemCode = ?", arrayOf(itemCode))
}

/*
 * Plain SQLiteOpenHelper on the question-bank file, shared per application Context, for raw
 * queries beside Room. Its onCreate and onUpgrade do nothing, so the tables must already exist.
 * getInstance ensures this by opening SubjectsDatabase first, which installs the bank on a fresh
 * file.
 */
package com.teldedor.zhongyaoshishi.database.question

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.teldedor.zhongyaoshishi.database.DatabaseNameEnum
import com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase

/**
 * 题库文件的 SQLiteDatabase 句柄；题库由 SubjectsDatabase 建立，这里只打开同一个文件
 */
class ModelKnowledgeManageDatabase private constructor(val context: Context) :
    SQLiteOpenHelper(context, DatabaseNameEnum.SUBJECT_ONE_DATABASE, null, 1) {

    init {
        // Write-ahead logging lets readers on this handle proceed while another connection writes
        // the same file.
        setWriteAheadLoggingEnabled(true)
    }

    companion object {
        private var instance: ModelKnowledgeManageDatabase? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ModelKnowledgeManageDatabase {
            SubjectsDatabase.getInstance(context)
            // The helper is reused only if it was built for the same application Context;
            // otherwise a new one replaces it.
            return instance?.takeIf { it.context == context.applicationContext }
                ?: ModelKnowledgeManageDatabase(context.applicationContext).also { instance = it }
        }
    }

    /**
     * 题库是普通 SQLite 文件，key 不参与打开
     */
    fun getWritableDatabase(key: String): SQLiteDatabase = writableDatabase

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}

/*
 * Reads one question by id through raw SQL on an SQLiteDatabase handle, wrapped in a Single that
 * runs the query on subscription. A null handle falls back to the shared question-bank helper,
 * reached through the application's global Context.
 */
package com.teldedor.zhongyaoshishi.database.question.room.dao

import android.database.sqlite.SQLiteDatabase
import com.teldedor.zhongyaoshishi.QuestionApplication
import com.teldedor.zhongyaoshishi.database.question.ModelKnowledgeManageDatabase
import com.teldedor.zhongyaoshishi.database.question.room.entity.Question
import com.teldedor.zhongyaoshishi.utils.WcdbUtils
import io.reactivex.rxjava3.core.Single

/**
 * 在题库的 SQLiteDatabase 上查询题目；没有给出句柄时使用题库的句柄
 */
class QuestionDatabaseDao private constructor() {

    companion object {
        /**
         * Created on the first getInstance call and shared afterwards.
         */
        private val INSTANCE by lazy { QuestionDatabaseDao() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    fun queryQuestionById(database: SQLiteDatabase?, id: Int): Single<Question> = Single.fromCallable {
        val db = database ?: ModelKnowledgeManageDatabase.getInstance(QuestionApplication.globalContext)
            .getWritableDatabase(WcdbUtils.getReadKey())
        // use closes the cursor even when the lookup throws.
        db.rawQuery("SELECT id, type, question, options, answer, analysis FROM question WHERE id = ?", arrayOf(id.toString())).use {
            // A missing id reaches the subscriber as a NoSuchElementException error, never as a
            // null question.
            if (!it.moveToFirst()) throw NoSuchElementException("question $id")
            Question().apply {
                // The column indexes follow the SELECT list, so reordering that list means
                // changing these too.
                this.id = it.getInt(0)
                type = it.getInt(1)
                question = it.getString(2)
                options = it.getString(3)
                answer = it.getString(4)
                analysis = it.getString(5)
            }
        }
    }
}

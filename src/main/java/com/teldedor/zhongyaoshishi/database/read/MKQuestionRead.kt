/*
 * Singleton that emits every saved practice session, newest first, as one list. It takes the
 * question-bank helper only for its Context and reads the sessions from BusinessDatabase.
 */
package com.teldedor.zhongyaoshishi.database.read

import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion
import com.teldedor.zhongyaoshishi.database.question.ModelKnowledgeManageDatabase
import io.reactivex.rxjava3.core.Observable

/**
 * 读取练习记录
 */
class MKQuestionRead private constructor() {

    companion object {
        /**
         * Built on the first instance() call.
         */
        private val INSTANCE by lazy { MKQuestionRead() }

        @JvmStatic
        fun instance() = INSTANCE
    }

    /**
     * 全部练习记录，最近的在前
     */
    fun getQuestionHistoryList(database: ModelKnowledgeManageDatabase): Observable<List<MKQuestion>> =
        Observable.fromCallable { BusinessDatabase.getInstance(database.context).getMKQuestionDao().getAllSync() }
}

/*
 * Reopens a saved practice in AnswerQuestionActivity, parsing the record's relations JSON only to
 * count its entries and passing that count with the record's item code, mode, title, source type,
 * parent code and id.
 */
package com.teldedor.zhongyaoshishi.view.helper

import android.app.Activity
import com.google.gson.Gson
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion
import com.teldedor.zhongyaoshishi.view.activity.AnswerQuestionActivity
import com.teldedor.zhongyaoshishi.view.activity.RelationListToken

/**
 * 按练习记录中保存的题目顺序继续（或查看）这次练习
 */
class ChapterQuestionLogicality {
    fun generateQuestionOrder(activity: Activity, mkQuestion: MKQuestion) {
        // Null relations make Gson return null, so the count falls back to zero.
        val count = Gson().fromJson(mkQuestion.relations, RelationListToken().type) as List<*>? ?: emptyList<Any>()
        AnswerQuestionActivity.skipToAnswerQuestionPage(activity, mkQuestion.itemCode, count.size, mkQuestion.mode,
            mkQuestion.title ?: "", mkQuestion.sourceType, mkQuestion.parentCode ?: "", mkQuestion.id, "", "")
    }
}

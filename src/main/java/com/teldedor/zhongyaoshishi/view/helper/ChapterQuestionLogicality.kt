package com.teldedor.zhongyaoshishi.view.helper

import android.app.Activity
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion

class ChapterQuestionLogicality {
    fun generateQuestionOrder(activity: Activity, mkQuestion: MKQuestion) {
        throw UnsupportedOperationException("not written yet")
    }
}

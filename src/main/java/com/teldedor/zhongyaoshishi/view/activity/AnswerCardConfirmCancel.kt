package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.view.helper.ACommonConfirmCancel

/**
 * Confirm hands in and opens the result page; cancel opens the answer card instead.
 */
class AnswerCardConfirmCancel( private val activity: AnswerQuestionActivity) : ACommonConfirmCancel(){

    override fun onConfirm() {
        activity.skipToExamResultPage()
    }

    override fun onCancel() {
        // 不交卷：打开答题卡看还有哪些题没做
        activity.showAnswerCardDialog()
    }

}

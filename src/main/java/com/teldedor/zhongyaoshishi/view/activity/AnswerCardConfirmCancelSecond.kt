package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.view.helper.ACommonConfirmCancel

/**
 * Confirm hands in and opens the result page; cancel opens the answer card instead.
 */
class AnswerCardConfirmCancelSecond( private val activity: AnswerQuestionActivity) : ACommonConfirmCancel(){

    override fun onConfirm() {
        activity.skipToExamResultPage()
    }

    override fun onCancel() {
        activity.showAnswerCardDialog()
    }

}

package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.view.helper.ACommonConfirmCancel

/**
 * Confirm and cancel forward to the stub with no arguments besides this.
 */
class AnswerCardConfirmCancelSecond( private val activity: AnswerQuestionActivity) : ACommonConfirmCancel(){

    override fun onConfirm() {
        activity.skipToExamResultPage()
    }

    override fun onCancel() {
        activity.showAnswerCardDialog()
    }

}

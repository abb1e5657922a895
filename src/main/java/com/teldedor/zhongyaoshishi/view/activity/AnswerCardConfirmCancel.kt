package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.view.helper.ACommonConfirmCancel

/**
 * Both buttons forward to the stub; neither callback takes arguments besides this.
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

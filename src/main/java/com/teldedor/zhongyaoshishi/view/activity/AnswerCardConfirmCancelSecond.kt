package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.view.helper.ACommonConfirmCancel

/**
 * Confirm and cancel forward to the stub with no arguments besides this.
 */
class AnswerCardConfirmCancelSecond( private val activity: AnswerQuestionActivity) : ACommonConfirmCancel(){

    override fun onConfirm() {
        OmasStub.omasVoid(105, arrayOf<Any?>(this))
    }

    override fun onCancel() {
        OmasStub.omasVoid(104, arrayOf<Any?>(this))
    }

}

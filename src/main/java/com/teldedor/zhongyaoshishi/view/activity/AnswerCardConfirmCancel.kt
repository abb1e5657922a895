package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.view.helper.ACommonConfirmCancel

/**
 * Both buttons forward to the stub; neither callback takes arguments besides this.
 */
class AnswerCardConfirmCancel( private val activity: AnswerQuestionActivity) : ACommonConfirmCancel(){

    override fun onConfirm() {
        OmasStub.omasVoid(172, arrayOf<Any?>(this))
    }

    override fun onCancel() {
        OmasStub.omasVoid(171, arrayOf<Any?>(this))
    }

}

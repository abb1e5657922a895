package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.view.helper.ACommonConfirmMode

/**
 * Confirm and cancel forward to the stub with no arguments besides this.
 */
class AnswerSettingConfirmMode( private val activity: AnswerQuestionActivity )
    : ACommonConfirmMode(){

    override fun onConfirm() {
        OmasStub.omasVoid(67, arrayOf<Any?>(this))
    }

    override fun onCancel() {
        OmasStub.omasVoid(66, arrayOf<Any?>(this))
    }

}

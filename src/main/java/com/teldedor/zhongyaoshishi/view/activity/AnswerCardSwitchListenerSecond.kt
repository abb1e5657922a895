package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.widget.dialog.AnswerQuestionCardDialog

/**
 * Same index contract as AnswerCardSwitchListener, but handled through a different stub entry.
 */
internal class AnswerCardSwitchListenerSecond( private val activity: AnswerQuestionActivity,
                                               private val dialog : AnswerQuestionCardDialog )
    : AnswerQuestionCardDialog.ISwitchQuestionListener {

    override fun onSwitchQuestion( index: Int) {
        OmasStub.omasVoid(465, arrayOf<Any?>(this, index))
    }

}

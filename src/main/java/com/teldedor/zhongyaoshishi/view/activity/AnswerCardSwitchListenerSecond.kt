package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.widget.dialog.AnswerQuestionCardDialog

/**
 * Same index contract as AnswerCardSwitchListener: it closes the card and shows that question.
 */
internal class AnswerCardSwitchListenerSecond( private val activity: AnswerQuestionActivity,
                                               private val dialog : AnswerQuestionCardDialog )
    : AnswerQuestionCardDialog.ISwitchQuestionListener {

    override fun onSwitchQuestion( index: Int) {
        dialog.dismiss()
        activity.answerQuestionBinding()!!.viewPager.currentItem = index
    }

}

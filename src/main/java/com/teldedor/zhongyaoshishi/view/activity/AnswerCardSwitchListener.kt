/*
 * Tap handler for the answer card: closes the card dialog first, then moves the pager to the
 * tapped position, which it uses directly as the page index.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.widget.dialog.AnswerQuestionCardDialog

internal class AnswerCardSwitchListener( private val activity: AnswerQuestionActivity,
                                private val dialog : AnswerQuestionCardDialog )
    : AnswerQuestionCardDialog.ISwitchQuestionListener {

    override fun onSwitchQuestion( index: Int) {
        dialog.dismiss()
        activity.answerQuestionBinding()!!.viewPager.currentItem = index
    }

}

/*
 * Restarts the activity's timerTick one second after the pause dialog's button is pressed, so
 * ticks resume at one per second.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface


internal class TimerPauseDialogListener( private val activity: AnswerQuestionActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // 从暂停时的用时接着计时
        activity.answerQuestionBinding()!!.tvTimer.postDelayed(activity.timerTick, 1000)
    }

}

/*
 * Confirm button of the exit dialog; doExit saves or deletes the practice record, then closes.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface


internal class ExitDialogConfirmListener( private val activity: AnswerQuestionActivity)
    : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.doExit()
    }

}

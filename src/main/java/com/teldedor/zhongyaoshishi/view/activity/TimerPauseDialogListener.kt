package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface

import com.omes.scorpion.OmasStub

/**
 * which is Android's button constant, or an item index for list dialogs.
 */
internal class TimerPauseDialogListener( private val activity: AnswerQuestionActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        OmasStub.omasVoid(75, arrayOf<Any?>(this, dialog, which))
    }

}

package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface

import com.omes.scorpion.OmasStub

/**
 * Holds the activity; which is Android's button constant or a list index.
 */
internal class SkipExamResultThirdListener( private val activity: AnswerQuestionActivity)
    : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        OmasStub.omasVoid(765, arrayOf<Any?>(this, dialog, which))
    }

}

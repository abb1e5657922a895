/*
 * Dialog listener that calls skipToExamResultPage on the held AnswerQuestionActivity for any
 * click, whatever the button or dialog.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface


/**
 * Holds the activity; which is Android's button constant or a list index.
 */
internal class SubmitConfirmListener( private val activity: AnswerQuestionActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.skipToExamResultPage()
    }

}

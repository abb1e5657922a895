package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface

import com.omes.scorpion.OmasStub

/**
 * A shared object that holds no activity reference.
 */
internal object SkipExamResultSixthListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        OmasStub.omasVoid(491, arrayOf<Any?>(this, dialog, which))
    }

}

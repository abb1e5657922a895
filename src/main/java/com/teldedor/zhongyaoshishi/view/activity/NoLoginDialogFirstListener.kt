package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface

import com.omes.scorpion.OmasStub

/**
 * This object has no state, so one instance can serve every dialog; the dialog and button arrive
 * with each call.
 */
object NoLoginDialogFirstListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int):Unit = OmasStub.omasVoid(702, arrayOf<Any?>(this, dialog, which))
}

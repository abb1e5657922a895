/*
 * One shared listener that dismisses whatever dialog calls it; a null dialog is ignored.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface


/**
 * A shared object that holds no activity reference.
 */
internal object ExitDialogCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

}

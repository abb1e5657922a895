/*
 * Dismisses the dialog it is attached to, whichever button index arrives.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface

/**
 * This object has no state, so one instance can serve every dialog; the dialog and button arrive
 * with each call.
 */
object NoLoginDialogCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

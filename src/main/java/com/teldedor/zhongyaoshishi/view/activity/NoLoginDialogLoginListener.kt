/*
 * Opens the login page from the member center. It ignores the dialog and the button index it
 * receives.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface

/**
 * Unlike the first button's listener, this one needs the page, so it must be created for each
 * activity.
 */
class NoLoginDialogLoginListener(private val activity: MemberCenterActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) = LoginActivity.skipToLoginActivityPage(activity)
}

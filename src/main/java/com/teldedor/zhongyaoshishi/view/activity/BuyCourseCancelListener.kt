/*
 * Dismisses the purchase confirmation dialog when its cancel button is pressed.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface

/**
 * 确认取消购买课程
 */
object BuyCourseCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

}

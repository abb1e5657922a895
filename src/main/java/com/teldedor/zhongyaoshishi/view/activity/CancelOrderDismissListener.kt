/*
 * Handles the dialog's other button by closing the dialog; no request is sent and the order is
 * left as it is.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface

/**
 * 取消订单对话框的另一个点击监听
 */
internal object CancelOrderDismissListener :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }
}

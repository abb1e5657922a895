package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.network.entity.OrderBean

/**
 * 取消订单对话框的点击监听
 */
internal class CancelOrderClickListener(
    private val activity: MyOrderActivity,
    private val order: OrderBean
) :
    DialogInterface.OnClickListener {
    /**
     * which is the pressed button, such as DialogInterface.BUTTON_POSITIVE. Each instance is bound
     * to one order.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        OmasStub.omasVoid(480, arrayOf<Any?>(this, dialog, which))
    }
}

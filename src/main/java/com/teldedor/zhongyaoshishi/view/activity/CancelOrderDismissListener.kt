package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface

import com.omes.scorpion.OmasStub

/**
 * 取消订单对话框的另一个点击监听
 */
internal object CancelOrderDismissListener :
    DialogInterface.OnClickListener {
    /**
     * This is a shared singleton with no order attached. which identifies the pressed button.
     */
    override fun onClick(di: DialogInterface, which: Int) {
        OmasStub.omasVoid(540, arrayOf<Any?>(this, di, which))
    }
}

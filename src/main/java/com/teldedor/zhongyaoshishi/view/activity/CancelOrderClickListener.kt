/*
 * Handles the confirm button of the cancel-order dialog. It sends the order's number to the
 * server's cancel call on an io-to-main pipeline, and its observer calls refreshOrders when the
 * call succeeds. refreshOrders reloads the activity's order list.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface

import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.network.entity.OrderBean
import com.teldedor.zhongyaoshishi.utils.RxUtils

/**
 * 取消订单对话框的点击监听
 */
internal class CancelOrderClickListener(
    private val activity: MyOrderActivity,
    private val order: OrderBean
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ApiRetrofit.instance.cancelOrder(order.orderNo).compose(RxUtils.io2main())
            .subscribe(CancelOrderObserver(this))
    }

    /**
     * 刷新订单列表
     */
    fun refreshOrders() = MyOrderActivity.getOrderListOf(activity)
}

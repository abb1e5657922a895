/*
 * Routes taps on an order row's pay and cancel buttons to the activity. It reads the order at the
 * tapped position and compares the view id: pay opens the payment page for that order, and cancel
 * opens the confirm dialog.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.network.entity.OrderBean

/**
 * 订单列表子控件的点击监听
 */
internal class OrderItemChildClickListener(private val activity: MyOrderActivity) :
    OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val order = adapter.getItem(position) as OrderBean
        // Any other id is ignored. Only these two ids are registered in initRecyclerView.
        when (view.id) {
            R.id.btnItemOrderPay -> MyOrderActivity.paymentOrderOf(activity, order)
            R.id.btnItemOrderCancel -> MyOrderActivity.cancelOrderOf(activity, order)
        }
    }
}

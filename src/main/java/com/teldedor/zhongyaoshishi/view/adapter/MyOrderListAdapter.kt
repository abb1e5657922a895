/*
 * Order list adapter that shows number, goods, amount and state, treating status 0 as unpaid and
 * every other status as paid.
 */
package com.teldedor.zhongyaoshishi.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.network.entity.OrderBean

/**
 * 订单列表；待支付的订单带"支付"和"取消订单"按钮
 */
class MyOrderListAdapter(layoutId: Int) : BaseQuickAdapter<OrderBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        // The action row shows only for status 0; for example status 2 reads 已支付 with the row
        // gone.
        holder.setText(R.id.tvItemOrderNo, "订单号：${item.orderNo}")
            .setText(R.id.tvItemOrderGoods, item.goodsName)
            .setText(R.id.tvItemOrderAmount, "¥${item.orderAmount}")
            .setText(R.id.tvItemOrderStatus, if (item.status == 0) "待支付" else "已支付")
            .setGone(R.id.llItemOrderActions, item.status != 0)
    }
}

package com.teldedor.zhongyaoshishi.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.network.entity.OrderBean

class MyOrderListAdapter(layoutId: Int) : BaseQuickAdapter<OrderBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        throw UnsupportedOperationException("not written yet")
    }
}

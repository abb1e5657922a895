package com.teldedor.zhongyaoshishi.view.activity

import com.google.gson.Gson
import com.teldedor.zhongyaoshishi.network.entity.OrderBean
import com.teldedor.zhongyaoshishi.view.helper.OrderHelper

/**
 * Opens the payment page with the generated order; this listener holds the member page.
 */
class GenerateOrderListener(private val activity: MemberCenterActivity) : OrderHelper.IOrderListener {
    override fun onGenerateOrderSuccess(order: OrderBean) = activity.skipToWaitToPaymentOrderPage(Gson().toJson(order))
}

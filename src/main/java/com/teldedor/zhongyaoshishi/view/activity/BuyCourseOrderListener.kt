/*
 * Receives the generated purchase order and opens the wait-to-payment page through the detail
 * activity's result launcher, so the payment result comes back to that activity.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.ConstantValue
import com.teldedor.zhongyaoshishi.network.entity.OrderBean
import com.teldedor.zhongyaoshishi.view.helper.OrderHelper

/**
 * 购买课程 生成订单的结果回调监听器
 */
class BuyCourseOrderListener(private val activity: CourseDetailActivity) : OrderHelper.IOrderListener {
    override fun onGenerateOrderSuccess(order: OrderBean) {
        WaitToPaymentOrderActivity.skipToWaitToPaymentOrderPage(CourseDetailActivity.launcherOf(activity), activity, ConstantValue.ORDER_TYPE_EPC, order)
    }
}

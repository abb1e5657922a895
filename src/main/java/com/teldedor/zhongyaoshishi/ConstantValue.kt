/*
 * Integer codes for order kinds and payment channels, compared and sent as plain ints.
 */
package com.teldedor.zhongyaoshishi

/**
 * 订单与支付的类型
 */
object ConstantValue {
    const val ORDER_TYPE_EPC = 0
    const val ORDER_TYPE_MK = 1
    const val PAYMENT_TYPE_WEI_XIN_PAYMENT = 0
    const val PAYMENT_TYPE_ZHI_FU_BAO_PAYMENT = 1
}

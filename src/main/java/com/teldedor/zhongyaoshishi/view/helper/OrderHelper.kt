package com.teldedor.zhongyaoshishi.view.helper

import com.teldedor.zhongyaoshishi.network.entity.OrderBean

class OrderHelper {
    interface IOrderListener {
        fun onGenerateOrderSuccess(order: OrderBean)
    }
}

package com.teldedor.zhongyaoshishi.view.activity

import com.google.gson.reflect.TypeToken
import com.teldedor.zhongyaoshishi.network.entity.OrderBean

/**
 * 订单列表的类型
 */
class OrderListTypeToken internal constructor() : TypeToken<List<OrderBean>>() {

}

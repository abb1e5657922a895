package com.teldedor.zhongyaoshishi.network.entity

/**
 * VIP 选项
 */
data class VipBean(
    var optionId: String = "",
    var name: String = "",
    var vipMonth: Int = 0,
    var price: String = ""
)

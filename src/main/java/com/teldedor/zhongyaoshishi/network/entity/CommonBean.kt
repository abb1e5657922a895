package com.teldedor.zhongyaoshishi.network.entity

/**
 * 服务器的通用配置数据：关于我们、联系客服的文字，VIP 选项，题库版本与下载地址
 */
data class CommonBean(
    var content: String? = null,
    var vipList: List<VipBean>? = null,
    var version: Int = 0,
    var url: String? = null
)

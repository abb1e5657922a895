package com.teldedor.zhongyaoshishi.network.entity

/**
 * 用户信息；token 随每个请求发给服务器
 */
data class UserBean(
    var username: String = "",
    var token: String = "",
    var visitor: Boolean = false,
    var vip: Boolean = false,
    var vipEndDate: String? = null
)

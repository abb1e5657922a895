package com.teldedor.zhongyaoshishi.network.entity

/**
 * 上课 Banner；params 是所指课程的 JSON
 */
data class BannerBean(
    var title: String = "",
    var imageUrl: String? = null,
    var params: String = ""
)

package com.teldedor.zhongyaoshishi.network.entity

/**
 * 课程
 */
data class KeMuCourseBean(
    var id: String = "",
    var className: String = "",
    var kmCode: String = "",
    var price: String = "",
    var picUrl: String? = null,
    var videoUrl: String? = null,
    var introduction: String = "",
    var outline: String = "",
    var teacher: String = ""
)

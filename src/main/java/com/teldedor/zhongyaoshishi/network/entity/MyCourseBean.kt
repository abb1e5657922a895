package com.teldedor.zhongyaoshishi.network.entity

/**
 * 我的课程；course 是课程 id
 */
data class MyCourseBean(
    var course: String = "",
    var className: String? = null,
    var effDate: String = "",
    var appHomePicUrl: String? = null
)

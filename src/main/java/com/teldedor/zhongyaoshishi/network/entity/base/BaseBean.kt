/*
 * Generic server response envelope: a payload of type T with code, message, a success flag
 * defaulting to false, and a KeMuCourseBean obj.
 */
package com.teldedor.zhongyaoshishi.network.entity.base

import com.teldedor.zhongyaoshishi.network.entity.KeMuCourseBean

data class BaseBean<T>(
    var data: T,
    var code: Int,
    var message: String,
    var success: Boolean = false,
    var obj: KeMuCourseBean
)

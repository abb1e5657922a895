package com.teldedor.zhongyaoshishi.entity

import java.io.Serializable

/**
 * 科目；一级科目的 parentCode 为空，二级科目的 parentCode 是所属一级科目的 typeCode
 */
data class KeMuBean(
    var typeCode: String? = null,
    var typeDesc: String = "",
    var parentCode: String? = null
) : Serializable

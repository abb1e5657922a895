/*
 * When the switch dialog is confirmed, saves the shown course's subject code as the cached current
 * subject.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.utils.PreferenceUtils
import com.teldedor.zhongyaoshishi.view.helper.ACommonConfirmMode

/**
 * 切换科目确认模式
 */
class SwitchKeMuConfirmMode(private val activity: CourseDetailActivity) : ACommonConfirmMode() {
    override fun onConfirm() {
        PreferenceUtils.getInstance().cacheKeMuCode = activity.shownCourse!!.kmCode
    }
}

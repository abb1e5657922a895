package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface

/**
 * 确认购买课程
 */
class BuyCourseConfirmListener(private val activity: CourseDetailActivity) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}

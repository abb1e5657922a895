/*
 * Handles the purchase dialog's confirm button: users not logged in go to the login page, and
 * others get an order of type ORDER_TYPE_EPC for the shown course's id.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.content.DialogInterface
import com.teldedor.zhongyaoshishi.ConstantValue
import com.teldedor.zhongyaoshishi.utils.UserInfoManager
import com.teldedor.zhongyaoshishi.view.helper.OrderHelper

/**
 * 确认购买课程
 */
class BuyCourseConfirmListener(private val activity: CourseDetailActivity) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // 未登录或游客先登录
        if (!UserInfoManager.instance.isLogin()) activity.skipToLoginActivity()
        else OrderHelper(BuyCourseOrderListener(activity)).generateOrder(ConstantValue.ORDER_TYPE_EPC, activity.shownCourse!!.id)
    }
}

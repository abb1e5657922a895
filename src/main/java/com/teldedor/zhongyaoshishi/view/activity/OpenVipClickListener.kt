/*
 * Guards opening VIP. isLogin parses the stored user on every tap, so both a visitor and an absent
 * user get the login dialog.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

import com.teldedor.zhongyaoshishi.utils.UserInfoManager

/**
 * <pre>
 *     desc   : 数据点击事件监听器
 * </pre>
 */
class OpenVipClickListener(private val activity: MemberCenterActivity) : View.OnClickListener {
    /**
     * Without a login asks the user to log in; otherwise creates the membership order.
     */
    override fun onClick(v: View) {
        if (!UserInfoManager.instance.isLogin()) activity.showNoLoginDialog() else activity.generateOrder()
    }
}

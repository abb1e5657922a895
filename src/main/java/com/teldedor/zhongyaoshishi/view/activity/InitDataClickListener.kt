package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

import com.teldedor.zhongyaoshishi.utils.UserInfoManager

/**
 * <pre>
 *     desc   : 数据点击事件监听器
 * </pre>
 */
class InitDataClickListener(private val activity: MemberCenterActivity) : View.OnClickListener {
    /**
     * Passes this listener and the clicked view to OmasStub.
     */
    override fun onClick(v: View) {
        if (!UserInfoManager.instance.isLogin()) activity.showNoLoginDialog() else activity.generateOrder()
    }
}

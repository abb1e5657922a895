/*
 * Reloads the order list when a tab is selected. The tab's position becomes the order type, for
 * example position 2 gives type 1.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.google.android.material.tabs.TabLayout

/**
 * tab选择状态改变的监听
 */
class OrderTabSelectedListener internal constructor(private val activity: MyOrderActivity) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // 第 0、1、2 个 tab 对应 -1 全部、0 待支付、1 已支付
        MyOrderActivity.showOrdersOf(activity, (tab ?: return).position - 1)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Reselecting the current tab does nothing, so no reload is sent.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}

/*
 * Each new tab selection reloads chapters and records for that tab. Unselect and reselect do
 * nothing, so tapping the current tab again does not refresh it.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.google.android.material.tabs.TabLayout

/**
 * 类的功能描述：选项卡选中事件
 */
class ListNumActivitySetTabLayoutListener(private val activity: ListNumActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        ListNumActivity.initListDataOf(activity)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}

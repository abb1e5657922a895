/*
 * Names the course detail tabs by pager position, in the order initViewPager adds the pages; any
 * other position keeps no text.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 配置课程章节Tab
 */
object ViewPagerTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.text = "课程介绍"
            1 -> tab.text = "课程大纲"
            2 -> tab.text = "老师介绍"
        }
    }
}

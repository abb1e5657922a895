package com.teldedor.zhongyaoshishi.view.activity

import com.google.android.material.tabs.TabLayout
import com.omes.scorpion.OmasStub

/**
 * tab选择状态改变的监听
 */
class OrderTabSelectedListener internal constructor(private val activity: MyOrderActivity) :
    TabLayout.OnTabSelectedListener {
    /**
     * tab is nullable in these signatures, so each handler must accept null.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        OmasStub.omasVoid(566, arrayOf<Any?>(this, tab))
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        OmasStub.omasVoid(567, arrayOf<Any?>(this, tab))
    }

    /**
     * Called when the already-selected tab is tapped again; onTabSelected does not fire in that
     * case.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        OmasStub.omasVoid(565, arrayOf<Any?>(this, tab))
    }
}

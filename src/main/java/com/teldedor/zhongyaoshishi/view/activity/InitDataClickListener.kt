package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

import com.omes.scorpion.OmasStub

/**
 * <pre>
 *     desc   : 数据点击事件监听器
 * </pre>
 */
class InitDataClickListener(private val activity: MemberCenterActivity) : View.OnClickListener {
    /**
     * Passes this listener and the clicked view to OmasStub.
     */
    override fun onClick(v: View):Unit = OmasStub.omasVoid(759, arrayOf<Any?>(this, v))
}

package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.omes.scorpion.OmasStub

/**
 * item点击事件
 */
internal class MyNotesItemClickListener(private val activity: MyNotesActivity) :
    OnItemClickListener {
    /**
     * position indexes the adapter's data. The adapter arrives with star projections, so items
     * need casting.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        OmasStub.omasVoid(431, arrayOf<Any?>(this, adapter, view, position))
    }


}

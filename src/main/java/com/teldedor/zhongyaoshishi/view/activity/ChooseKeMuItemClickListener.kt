package com.teldedor.zhongyaoshishi.view.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.omes.scorpion.OmasStub

class ChooseKeMuItemClickListener(private val activity: ChooseKeMuActivity) : OnItemClickListener {
    /**
     * The position is the tapped item's index in the adapter; it is forwarded with the adapter and
     * view.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        OmasStub.omasVoid(728, arrayOf<Any?>(this, adapter, view, position))
    }
}

package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.omes.scorpion.OmasStub

/**
 * <pre>
 *     desc   : RecyclerView点击事件
 * </pre>
 */
class InitRecyclerViewItemClickListener(private val activity: MyCollectionActivity) : OnItemClickListener {
    /**
     * The adapter is typed with wildcards, so no item type is checked here; the position is passed
     * through unchanged.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int):Unit = OmasStub.omasVoid(482, arrayOf<Any?>(this, adapter, view, position))
}

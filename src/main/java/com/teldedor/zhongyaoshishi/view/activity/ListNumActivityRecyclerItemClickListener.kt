/*
 * Turns a row tap into a child-chapter query for that row; whether a page then opens is decided by
 * ListNumActivityParentCodeConsumer.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum

/**
 * 类的功能描述：列表条目点击事件
 */
internal class ListNumActivityRecyclerItemClickListener(private val activity: ListNumActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows come from listFinallyData, which holds ListNum entries.
        val listNum = adapter.getItem(position) as ListNum
        ListNumActivity.getParentCodeOf(activity, listNum)
    }
}

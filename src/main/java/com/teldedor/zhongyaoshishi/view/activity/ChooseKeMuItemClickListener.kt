/*
 * Forwards a tap on a first-level subject row to ChooseKeMuActivity.getNextKeMu, opening the
 * database with the WcdbUtils.getReadKey() key on each tap. Each tapped item must be a KeMuBean
 * with a non-null typeCode, or the cast or the !! throws.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhongyaoshishi.database.question.ModelKnowledgeManageDatabase
import com.teldedor.zhongyaoshishi.entity.KeMuBean
import com.teldedor.zhongyaoshishi.utils.WcdbUtils

class ChooseKeMuItemClickListener(private val activity: ChooseKeMuActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val database = ModelKnowledgeManageDatabase.getInstance(activity).getWritableDatabase(WcdbUtils.getReadKey())
        activity.getNextKeMu(database, (adapter.getItem(position) as KeMuBean).typeCode!!)
    }
}

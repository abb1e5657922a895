/*
 * Keeps every record in allData and shows a filtered copy: setNewInstance stores the records and
 * reapplies the current type, and setType refilters, type 0 keeping finished records and any other
 * type unfinished ones.
 */
package com.teldedor.zhongyaoshishi.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion

/**
 * 练习历史：从全部练习记录中显示已完成（类型 0）或未完成（类型 1）的
 */
class PractiseHistoryAdapter : BaseQuickAdapter<MKQuestion, BaseViewHolder>(R.layout.item_practise_history) {

    /**
     * 全部练习记录
     */
    private var allData: List<MKQuestion> = emptyList()

    private var listType = 0

    val type: Int
        get() = listType

    fun setType(type: Int) {
        listType = type
        // Must be super: the overridden setNewInstance would overwrite allData with the filtered
        // list and call back into setType endlessly.
        super.setNewInstance(allData.filter { it.isFinish == (type == 0) }.toMutableList())
    }

    override fun setNewInstance(list: MutableList<MKQuestion>?) {
        allData = list ?: emptyList()
        setType(listType)
    }

    override fun convert(holder: BaseViewHolder, item: MKQuestion) {
        holder.setText(R.id.tvItemPractiseHistoryTitle, item.title)
            .setText(R.id.tvItemPractiseHistoryInfo, item.rawAddTime)
    }
}

package com.teldedor.zhongyaoshishi.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean

class ChapterListAdapter(layoutId: Int) : BaseQuickAdapter<ListBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: ListBean) {
        throw UnsupportedOperationException("not written yet")
    }
}

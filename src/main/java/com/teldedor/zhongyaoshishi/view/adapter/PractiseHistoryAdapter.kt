package com.teldedor.zhongyaoshishi.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion

class PractiseHistoryAdapter : BaseQuickAdapter<MKQuestion, BaseViewHolder>(R.layout.item_practise_history) {

    val type: Int
        get() = throw UnsupportedOperationException("not written yet")

    fun setType(type: Int) {
        throw UnsupportedOperationException("not written yet")
    }

    override fun convert(holder: BaseViewHolder, item: MKQuestion) {
        throw UnsupportedOperationException("not written yet")
    }
}

/*
 * Adapter for first-level subjects that hides each row's icon and paints white only the row whose
 * typeCode equals selectedTypeCode.
 */
package com.teldedor.zhongyaoshishi.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.entity.KeMuBean

/**
 * 一级科目列表，当前选中的一项为白底
 */
class KeMuFirstCategoryAdapter(layoutId: Int) : BaseQuickAdapter<KeMuBean, BaseViewHolder>(layoutId) {

    var selectedTypeCode: String? = null

    override fun convert(holder: BaseViewHolder, item: KeMuBean) {
        holder.setText(R.id.tvItemKeMuCategoryName, item.typeDesc)
        holder.setGone(R.id.ivItemKeMuCategoryIcon, true)
        // Resource 0 clears the background, so a recycled row that was selected loses its white.
        holder.itemView.setBackgroundResource(if (item.typeCode == selectedTypeCode) R.color.white else 0)
    }
}

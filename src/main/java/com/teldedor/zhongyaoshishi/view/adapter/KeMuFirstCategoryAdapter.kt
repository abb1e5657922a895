package com.teldedor.zhongyaoshishi.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.entity.KeMuBean

class KeMuFirstCategoryAdapter(layoutId: Int) : BaseQuickAdapter<KeMuBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: KeMuBean) {
        throw UnsupportedOperationException("not written yet")
    }
}

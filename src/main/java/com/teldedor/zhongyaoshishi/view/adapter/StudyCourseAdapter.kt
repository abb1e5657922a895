/*
 * Course list adapter that binds each course's name, its price with a ¥ prefix, and its picture
 * loaded by Glide behind a placeholder.
 */
package com.teldedor.zhongyaoshishi.view.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.network.entity.KeMuCourseBean

/**
 * 首页的课程列表
 */
class StudyCourseAdapter(layoutId: Int) : BaseQuickAdapter<KeMuCourseBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: KeMuCourseBean) {
        holder.setText(R.id.tvCourseName, item.className)
        // The price prints through its string form, so a price of 99 reads ¥99.
        holder.setText(R.id.tvCoursePrice, "¥${item.price}")
        Glide.with(context).load(item.picUrl).placeholder(R.mipmap.order_picture).into(holder.getView(R.id.ivCoursePicture))
    }
}

/*
 * Binds each course entry to a row showing its name, its validity text and a picture.
 */
package com.teldedor.zhongyaoshishi.view.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.network.entity.MyCourseBean

class MyCoursesListAdapter(layoutId: Int = R.layout.item_my_courses) : BaseQuickAdapter<MyCourseBean, BaseViewHolder>(layoutId) {
	override fun convert(holder: BaseViewHolder, item: MyCourseBean) {
		holder.setText(R.id.tvItemCourseName, item.className)
		holder.setText(R.id.tvItemCourseTime, "有效期：${item.effDate}")
		val ivItemCoursePicture = holder.getView<ImageView>(R.id.ivItemCoursePicture)
		// Glide loads the picture URL into this row's ImageView and shows order_picture until the
		// image arrives.
		Glide.with(context).load(item.appHomePicUrl).placeholder(R.mipmap.order_picture).into(ivItemCoursePicture)
	}
}

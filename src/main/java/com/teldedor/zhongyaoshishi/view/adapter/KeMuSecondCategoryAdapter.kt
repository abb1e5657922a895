/*
 * Shows subject categories, each with a check icon, and lets each row toggle its place in a
 * selection list that callers can preset and read back. A row counts as selected when its typeCode
 * matches an entry's, while adding and removing use the list's own equality.
 */
package com.teldedor.zhongyaoshishi.view.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.entity.KeMuBean

class KeMuSecondCategoryAdapter(layoutId: Int) : BaseQuickAdapter<KeMuBean, BaseViewHolder>(layoutId) {

	/**
	 * 存储当前选中的科目
	 */
	private val selectedKeMuList: ArrayList<KeMuBean> = ArrayList()

	override fun convert(holder: BaseViewHolder, item: KeMuBean) {
		holder.setText(R.id.tvItemKeMuCategoryName, "  ${item.typeDesc}")
		// selected is captured at bind time and used by the click listener; notifyDataSetChanged
		// then rebinds the row, so the next click sees the new state.
		val selected = isSelected(item)
		holder.setImageResource(R.id.ivItemKeMuCategoryIcon, if (selected) R.mipmap.ke_mu_selected else R.mipmap.ke_mu_un_selected)
		holder.itemView.setOnClickListener(object : View.OnClickListener {
			override fun onClick(view: View) {
				if (selected) {
					selectedKeMuList.remove(item)
				} else {
					selectedKeMuList.add(item)
				}
				// Sets the icon at once; the rebind that follows draws it again from the list.
				holder.setImageResource(R.id.ivItemKeMuCategoryIcon, if (selected) R.mipmap.ke_mu_un_selected else R.mipmap.ke_mu_selected)
				notifyDataSetChanged()
			}
		})
	}

	/**
	 * 返回选中的数据
	 */
	fun getSelectedKeMuList(): ArrayList<KeMuBean> {
		return selectedKeMuList
	}

	/**
	 * 设置之前的状态
	 */
	fun setSelectedKeMuList(arrayList: ArrayList<KeMuBean>) {
		arrayList.isEmpty()
		// The adapter keeps its own list, so later changes to arrayList do not affect it; no
		// redraw happens here.
		selectedKeMuList.clear()
		selectedKeMuList.addAll(arrayList)
	}

	/**
	 * 判断当前数据是否已经被选中
	 */
	private fun isSelected(item: KeMuBean): Boolean{
		// Linear scan by typeCode; TextUtils.equals treats two null codes as equal.
		for (i in 0 until selectedKeMuList.size) {
			if (TextUtils.equals(item.typeCode, selectedKeMuList[i].typeCode)) {
				return true
			}
		}
		return false
	}

}

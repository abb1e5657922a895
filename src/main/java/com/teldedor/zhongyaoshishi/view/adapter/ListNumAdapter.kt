/*
 * Shows per-chapter question counts for the collection, note or mistake views. The type value
 * chooses which count field to read, and mistakes are the default. Chapter titles are supplied
 * separately and matched to rows by position, with top-level titles indented less than sub-titles.
 */
package com.teldedor.zhongyaoshishi.view.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean
import com.teldedor.zhongyaoshishi.utils.AndroidUtils

class ListNumAdapter(layoutId: Int, type: Int = 0) : BaseQuickAdapter<ListNum, BaseViewHolder>(layoutId) {

	companion object {
		// 我的收藏
		const val TYPE_SHOW_MY_COLLECTION = 1

		// 我的笔记
		const val TYPE_SHOW_MY_NOTE = 2

		// 我的错题
		const val TYPE_SHOW_MY_MISTAKE = 3
	}

	private val chapterTitles = ArrayList<ListBean>()

	/**
	 * 显示哪种类型的数据
	 */
	var type = TYPE_SHOW_MY_MISTAKE

	init {
		this.type = type
	}

	/**
	 * Replaces the titles without a redraw. They must line up one-to-one with the adapter's items,
	 * because convert indexes them by row position.
	 */
	fun setListNumTitle(titles: List<ListBean>) {
		this.chapterTitles.clear()
		this.chapterTitles.addAll(titles)
	}

	override fun convert(holder: BaseViewHolder, item: ListNum) {
		// With no titles set, the title view keeps its current text and only the count is filled.
		if (chapterTitles.isNotEmpty()) {
			val tvItemListNumFirstChapterTitle = holder.getView<TextView>(R.id.tvItemListNumFirstChapterTitle)
			val title = chapterTitles[holder.absoluteAdapterPosition].title
			val marginLayoutParams = tvItemListNumFirstChapterTitle.layoutParams as ViewGroup.MarginLayoutParams
			// A leading 【 marks a top-level title, which gets a 5 dp left margin; every other
			// title gets 15 dp.
			if (title.startsWith("【")) {
				// 大标题
				marginLayoutParams.leftMargin = AndroidUtils.dp2px(5f)
			} else {
				// 小标题
				marginLayoutParams.leftMargin = AndroidUtils.dp2px(15f)
			}
			// Setting the params back applies the changed margin to the view.
			tvItemListNumFirstChapterTitle.layoutParams = marginLayoutParams
			tvItemListNumFirstChapterTitle.text = title
		}
		val total = when(this.type) {
			TYPE_SHOW_MY_COLLECTION -> {
				item.collectNum
			}
			TYPE_SHOW_MY_NOTE -> {
				item.noteNum
			}
			TYPE_SHOW_MY_MISTAKE -> {
				item.errorNum
			}
			else -> {
				// An unknown type shows 共0题.
				0
			}
		}
		holder.setText(R.id.tvItemListNumFirstTotalCount, "共${total}题")
	}

}

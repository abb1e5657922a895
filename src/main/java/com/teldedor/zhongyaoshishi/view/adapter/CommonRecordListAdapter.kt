/*
 * Lists collection, answer-record and note entries in one generic adapter and loads each row's
 * question title asynchronously from the question database. Items of any other type get an empty
 * time and no title query. The delete-mode flag and the selection list are shared by the row click
 * listener and the public methods. Each change to either ends in notifyDataSetChanged, so rows
 * redraw their end icon. Each bind passes the current database property to the query.
 */
package com.teldedor.zhongyaoshishi.view.adapter

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection
import com.teldedor.zhongyaoshishi.database.business.room.entity.Notes
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.database.question.room.dao.QuestionDatabaseDao
import com.teldedor.zhongyaoshishi.database.question.room.entity.Question
import com.teldedor.zhongyaoshishi.utils.AESUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The database parameter defaults to null and is copied into the public database property in init,
 * so callers may also assign it later.
 */
class CommonRecordListAdapter<T>(layoutId: Int = R.layout.item_common_record_list, database: SQLiteDatabase? = null) : BaseQuickAdapter<T, BaseViewHolder>(layoutId) {

	/**
	 * 当前状态是否在删除
	 */
	private var isReadyDeleteItems = false

	/**
	 * Selection relies on the items' own equality through contains and remove; remove drops only
	 * the first matching entry.
	 */
	private val listSelectedItems = ArrayList<T>()

	var database: SQLiteDatabase? = null

	init {
		this.database = database
	}

	override fun convert(holder: BaseViewHolder, item: T) {
		// 题目标题
		getQuestionTitle(item, holder)
		// 时间
		val itemTime = when(item) {
			is Collection -> {
				item.rawAddTime
			}
			is Records -> {
				item.rawAddTime
			}
			is Notes -> {
				item.rawAddTime
			}
			else -> { "" }
		}
		holder.setText(R.id.tvItemCommonRecordListTime, itemTime)

		// 本题答案
		if (item is Records) {
			holder.setText(R.id.tvItemCommonRecordListAnswer, "你的答案：${item.userAnswer}")
			holder.setGone(R.id.tvItemCommonRecordListAnswer, false)
		} else {
			holder.setGone(R.id.tvItemCommonRecordListAnswer, true)
		}

		// In delete mode the end icon shows whether this item is selected; otherwise it shows the
		// more icon.
		holder.setImageResource(R.id.ivItemCommonRecordListEndIcon,
			if (isReadyDeleteItems) {
				if (listSelectedItems.contains(item)) {
					R.mipmap.ke_mu_selected
				} else {
					R.mipmap.ke_mu_un_selected
				}
			} else {
				R.mipmap.icon_more
			}
		)

		// 添加监听
		holder.getView<ImageView>(R.id.ivItemCommonRecordListEndIcon).setOnClickListener(object : View.OnClickListener {
			override fun onClick(view: View) {
				// Outside delete mode a tap on the icon changes nothing here.
				if (isReadyDeleteItems) {
					if (listSelectedItems.contains(item)) {
						listSelectedItems.remove(item)
					} else {
						listSelectedItems.add(item)
					}
					// Redraws every row, since convert chooses the end icon from the selection
					// list.
					notifyDataSetChanged()
				}
			}
		})

	}

	/**
	 * 通过不同的质询ID查询不同的Question题目内容
	 */
	private fun getQuestionTitle(item: T, holder: BaseViewHolder) {
		// Each supported type exposes questionId; other types get -1L.
		val questionId = when(item) {
			is Collection -> {
				item.questionId
			}
			is Records -> {
				item.questionId
			}
			is Notes -> {
				item.questionId
			}
			else -> { -1L }
		}

		// -1 marks an unsupported item type. No query runs, and the title keeps whatever text the
		// view already had.
		// The row remembers the question it shows now, so a late title for a recycled row is dropped.
		holder.itemView.tag = questionId
		if (questionId != -1L) {
			// The query runs on the io scheduler and delivers its result on the main thread, where
			// the title view may be changed.
			QuestionDatabaseDao.getInstance().queryQuestionById(database, questionId.toInt())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Consumer<Question> {
					override fun accept(question: Question) {
						if (holder.itemView.tag != questionId) return
						// The stored question text goes through AESUtils.decode before it is
						// shown.
						holder.setText(R.id.tvItemCommonRecordListTitle, AESUtils.decode(question.question))
					}
				})
		}
	}

	/**
	 * 外界是否准备删除数据
	 */
	fun setReadyDeleteItems(isDeleteItem: Boolean) {
		this.isReadyDeleteItems = isDeleteItem
		// Switching the mode keeps the current selection; only the drawn icons change.
		notifyDataSetChanged()
	}

	/**
	 * 是否在删除状态
	 */
	fun isReadyDeleteStatus(): Boolean {
		return isReadyDeleteItems
	}

	/**
	 * 添加选中
	 */
	fun addSelectedItem(item: T) {
		listSelectedItems.add(item)
		notifyDataSetChanged()
	}

	/**
	 * 移除选中
	 */
	fun removeSelectedItem(item: T) {
		listSelectedItems.remove(item)
		notifyDataSetChanged()
	}

	/**
	 * 是是否选中
	 */
	fun isItemSelected(item: T): Boolean {
		return listSelectedItems.contains(item)
	}

	/**
	 * 删除状态下点一项：切换它的选中并返回 true；不在删除状态时返回 false
	 */
	fun toggleSelectedItem(item: T): Boolean {
		// Each toggle goes through add/removeSelectedItem, so the list redraws after every tap.
		if (!isReadyDeleteItems) return false
		if (isItemSelected(item)) removeSelectedItem(item) else addSelectedItem(item)
		return true
	}

	/**
	 * 获取选中的Items
	 */
	fun getSelectedItems(): ArrayList<T> {
		// Returns the adapter's own list, not a copy, so changes made by the caller change what
		// the rows show after the next redraw.
		return listSelectedItems
	}

}

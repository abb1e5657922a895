/*
 * Draws one numbered answer-sheet cell per answer record and picks the cell background from the
 * record: right, unanswered or wrong.
 */
package com.teldedor.zhongyaoshishi.view.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.entity.AnswerQuestionRecordBean
import com.teldedor.zhongyaoshishi.utils.ResourceUtils

class AnswerQuestionCardAdapter(layoutId: Int) : BaseQuickAdapter<AnswerQuestionRecordBean, BaseViewHolder>(layoutId) {
	override fun convert(holder: BaseViewHolder, item: AnswerQuestionRecordBean) {
		val tvItemAnswerQuestionCard = holder.getView<TextView>(R.id.tvItemAnswerQuestionCard)
		// Cells are numbered from 1 by adapter position, not by any field of the record, so
		// position 0 shows "1".
		tvItemAnswerQuestionCard.text = (holder.absoluteAdapterPosition + 1).toString()
		if (item.isRight) {
			// 判断做对了？
			tvItemAnswerQuestionCard.background = ResourceUtils.getDrawable(R.mipmap.question_options_right)
		} else {
			// TextUtils.isEmpty also accepts null, so a record that is not right and has a null or
			// empty answer counts as unanswered; only a non-empty answer gets the error
			// background.
			if (TextUtils.isEmpty(item.userAnswer)) {
				// 判断没做？
				tvItemAnswerQuestionCard.background = ResourceUtils.getDrawable(R.mipmap.question_options_normal)
			} else {
				// 做错了？
				tvItemAnswerQuestionCard.background = ResourceUtils.getDrawable(R.mipmap.question_options_error)
			}
		}
	}

}

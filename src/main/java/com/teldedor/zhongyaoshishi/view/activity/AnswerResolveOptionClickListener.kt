/*
 * Keeps the feedback activity's selected list in step with one option box. Each click adds the
 * option if the box is now checked and removes it otherwise. optionTitle is typed as TextView but
 * must be a CheckBox, because onClick casts it.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

/**
 * 反馈选项点击事件
 */
class AnswerResolveOptionClickListener(
    private val activity: AnswerResolveFeedBackActivity,
    private val option: String,
    private val optionTitle: TextView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 复选框已随点击勾选或取消，已选列表跟着它
        if ((optionTitle as CheckBox).isChecked) {
            AnswerResolveFeedBackActivity.selectedOptionsOf(activity).add(option)
        } else {
            AnswerResolveFeedBackActivity.selectedOptionsOf(activity).remove(option)
        }
    }
}

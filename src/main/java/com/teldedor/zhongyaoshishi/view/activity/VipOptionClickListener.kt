/*
 * Makes the clicked plan row the only selected one, records its option id for ordering, and shows
 * a summary of its term and price.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View
import android.widget.TextView

import com.teldedor.zhongyaoshishi.network.entity.VipBean

import top.androidman.SuperConstraintLayout

/**
 * <pre>
 *     desc   : VIP选项监听器
 * </pre>
 */
class VipOptionClickListener(
    private val itemView: SuperConstraintLayout,
    private val tvTime: TextView,
    private val tvPrice: TextView,
    private val vip: VipBean,
    private val activity: MemberCenterActivity
    ) : View.OnClickListener {

    override fun onClick(v: View) {
        val rows = activity.viewBinding.llVipOptions
        // Every row is deselected first, so only the clicked row stays selected.
        for (i in 0 until rows.childCount) rows.getChildAt(i).isSelected = false
        itemView.isSelected = true
        MemberCenterActivity.setDefaultOptionIdOf(activity, vip.optionId)
        // With rows reading "12个月" and "¥198", the summary is "已选：12个月  ¥198".
        activity.viewBinding.tvVipPrice.text = "已选：${tvTime.text}  ${tvPrice.text}"
    }
}

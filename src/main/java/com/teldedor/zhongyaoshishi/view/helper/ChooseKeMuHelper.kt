/*
 * Builds a drop-down PopupWindow under an anchor view, with one inflated row per KeMuBean and two
 * fixed actions. Every click first dismisses the window and then calls one of three open hooks,
 * which do nothing until a subclass overrides them; list rows pass their list index. No state is
 * kept between calls, so each showPopup inflates a fresh layout and a fresh window.
 */
package com.teldedor.zhongyaoshishi.view.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.databinding.ItemKeMuCategoryBinding
import com.teldedor.zhongyaoshishi.databinding.PopupChooseKeMuBinding
import com.teldedor.zhongyaoshishi.entity.KeMuBean

/**
 * 选择科目的弹窗：列出可切换的二级科目，另有“更多科目”和“切换考试”两项；选择交给子类处理
 */
open class ChooseKeMuHelper(private val context: Context) {

    /**
     * 在 anchor 下方弹出，current 标为选中
     */
    fun showPopup(anchor: View, list: List<KeMuBean>, current: KeMuBean?) {
        val inflater = LayoutInflater.from(context)
        val binding = PopupChooseKeMuBinding.inflate(inflater)
        // The last argument makes the window focusable, so it takes key input such as back while
        // shown.
        val window = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        list.forEachIndexed { index, keMu ->
            val item = ItemKeMuCategoryBinding.inflate(inflater, binding.llPopupKeMu, true)
            item.tvItemKeMuCategoryName.text = keMu.typeDesc
            // The selected row is matched with KeMuBean equality, and a null current leaves every
            // row unselected.
            item.ivItemKeMuCategoryIcon.setImageResource(if (keMu == current) R.mipmap.ke_mu_selected else R.mipmap.ke_mu_un_selected)
            item.root.setOnClickListener {
                window.dismiss()
                // Only the index is passed on, so an override must look the entry up in the same
                // list given to showPopup.
                switchSecondKeMuSelected(index)
            }
        }
        binding.tvPopupMoreKeMu.setOnClickListener {
            window.dismiss()
            selectedMoreSecondKeMu()
        }
        binding.tvPopupSwitchKeMu.setOnClickListener {
            window.dismiss()
            switchFirstKeMu()
        }
        window.showAsDropDown(anchor)
    }

    open fun selectedMoreSecondKeMu() {
    }

    open fun switchFirstKeMu() {
    }

    open fun switchSecondKeMuSelected(index: Int) {
    }
}

package com.teldedor.zhongyaoshishi.view.activity

import android.view.View
import android.widget.TextView
import com.omes.scorpion.OmasStub

/**
 * 反馈选项点击事件
 */
class AnswerResolveOptionClickListener(
    private val activity: AnswerResolveFeedBackActivity,
    private val option: String,
    private val optionTitle: TextView
) : View.OnClickListener {
    /**
     * The view may be null under this signature; it is forwarded unchanged.
     */
    override fun onClick(view: View?) {
        OmasStub.omasVoid(92, arrayOf<Any?>(this, view))
    }
}

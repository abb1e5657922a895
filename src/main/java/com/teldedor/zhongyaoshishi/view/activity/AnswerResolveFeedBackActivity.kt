package com.teldedor.zhongyaoshishi.view.activity

import android.view.View
import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.databinding.ActivityAnswerResolveFeedbackBinding
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

class AnswerResolveFeedBackActivity : BaseActivity<ActivityAnswerResolveFeedbackBinding>() {

    /**
     * Fixed feedback reasons offered to the user, in display order.
     */
    private val options = arrayListOf(
        "答案有问题",
        "答案与解析不相符",
        "有错别字",
        "选项有问题",
        "其他"
    )

    /**
     * Reasons the user has chosen; each activity instance starts with a new, empty list.
     */
    private val listSelectedOptions = ArrayList<String>()

    override fun onBack() {
        OmasStub.omasVoid(194, arrayOf<Any?>(this))
    }

    override fun initData() {
        OmasStub.omasVoid(193, arrayOf<Any?>(this))
    }

    private fun initOptions() {
        OmasStub.omasVoid(191, arrayOf<Any?>(this))
    }

    override fun onClick(view: View) {
        OmasStub.omasVoid(195, arrayOf<Any?>(this, view))
    }

    private fun submitFeedback() {
        OmasStub.omasVoid(192, arrayOf<Any?>(this))
    }

    /**
     * The cast throws ClassCastException unless OmasStub returns this binding type.
     */
    override fun setLayoutViewBinding(): ActivityAnswerResolveFeedbackBinding {
        return OmasStub.omasObject(197, arrayOf<Any?>(this)) as ActivityAnswerResolveFeedbackBinding
    }


}

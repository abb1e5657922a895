/*
 * Collects feedback on one question. initData adds one CheckBox per fixed option, and each box's
 * listener keeps listSelectedOptions in step with it. Submit sends the question id, the ticked
 * choices and the free text. AnswerResolveSubmitFeedbackObserver then toasts and closes the page
 * on success.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View
import android.widget.CheckBox
import com.teldedor.zhongyaoshishi.databinding.ActivityAnswerResolveFeedbackBinding
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.utils.RxUtils
import com.teldedor.zhongyaoshishi.utils.toast
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

class AnswerResolveFeedBackActivity : BaseActivity<ActivityAnswerResolveFeedbackBinding>() {

    private val options = arrayListOf(
        "答案有问题",
        "答案与解析不相符",
        "有错别字",
        "选项有问题",
        "其他"
    )

    /**
     * Labels of the boxes that are ticked now, in the order they were ticked. Option listeners add
     * and remove entries through selectedOptionsOf.
     */
    private val listSelectedOptions = ArrayList<String>()

    override fun onBack() {
        finish()
    }

    override fun initData() {
        initOptions()
        viewBinding.btnSubmit.setOnClickListener(this)
    }

    private fun initOptions() {
        for (option in options) {
            val optionTitle = CheckBox(this)
            optionTitle.text = option
            optionTitle.setOnClickListener(AnswerResolveOptionClickListener(this, option, optionTitle))
            viewBinding.llOptions.addView(optionTitle)
        }
    }

    override fun onClick(view: View) {
        if (view == viewBinding.btnSubmit) {
            submitFeedback()
        }
    }

    private fun submitFeedback() {
        // With nothing ticked, a toast asks for a type and no request is sent, even if text was
        // typed.
        if (listSelectedOptions.isEmpty()) {
            toast("请选择反馈类型")
            return
        }
        // A missing question-id extra is sent as "0". Two ticked options are sent as their labels
        // joined by a single comma with no space.
        ApiRetrofit.instance.submitQuestionFeedback(
            intent.getIntExtra(AnswerQuestionActivity.KEY_QUESTION_ID, 0).toString(),
            listSelectedOptions.joinToString(","), viewBinding.edtContent.text.toString()
        ).compose(RxUtils.io2main()).subscribe(AnswerResolveSubmitFeedbackObserver(this))
    }

    /**
     * Inflates this page's layout.
     */
    override fun setLayoutViewBinding(): ActivityAnswerResolveFeedbackBinding {
        return ActivityAnswerResolveFeedbackBinding.inflate(layoutInflater)
    }



    companion object {
        // 私有成员的访问方法（供同包的监听器使用）
        internal fun selectedOptionsOf(activity: AnswerResolveFeedBackActivity) = activity.listSelectedOptions
    }
}

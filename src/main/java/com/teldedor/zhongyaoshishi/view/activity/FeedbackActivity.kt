/*
 * Lets the user type feedback and submit it to the server. The button's FeedbackClickListener
 * reaches the private submitFeedback through submitFeedbackOf, and FeedbackSubmitObserver then
 * thanks the user and closes the page.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.databinding.ActivityFeedbackBinding
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.utils.RxUtils
import com.teldedor.zhongyaoshishi.utils.toast
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * 问题反馈
 */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    override fun setLayoutViewBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewBinding.btnSubmit.setOnClickListener(FeedbackClickListener(this))
    }

    /**
     * 提交反馈
     */
    private fun submitFeedback() {
        val content = viewBinding.edtFeedback.text.toString().trim()
        // The content is trimmed first, so input of only spaces counts as empty and sends no
        // request.
        if (content.isEmpty()) {
            toast("请输入反馈内容")
            return
        }
        ApiRetrofit.instance.submitFeedback(content).compose(RxUtils.io2main())
            .subscribe(FeedbackSubmitObserver(this))
    }

    override fun onBack() {
        finish()
    }

    companion object {
        // 私有成员的访问方法（供同包的监听器使用）
        internal fun submitFeedbackOf(activity: FeedbackActivity) = activity.submitFeedback()
    }
}

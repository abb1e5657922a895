package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.databinding.ActivityFeedbackBinding
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * 问题反馈
 */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    override fun setLayoutViewBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    /**
     * 提交反馈
     */
    private fun submitFeedback() {
    }

    override fun onBack() {
    }
}

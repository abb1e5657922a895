/*
 * Submits the feedback whenever the page's submit button is clicked.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

/**
 * 问题反馈页面点击事件
 */
class FeedbackClickListener(private val activity: FeedbackActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        FeedbackActivity.submitFeedbackOf(activity)
    }
}

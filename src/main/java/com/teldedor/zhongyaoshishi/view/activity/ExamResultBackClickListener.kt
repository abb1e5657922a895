package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

/**
 * 继续答题点击
 */
class ExamResultBackClickListener(private val activity: ExamResultActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}

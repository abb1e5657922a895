package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

/**
 * 重新开始点击
 */
class ExamResultSecondClickListener(private val activity: ExamResultActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}

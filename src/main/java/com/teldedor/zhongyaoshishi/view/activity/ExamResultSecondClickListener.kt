package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

/**
 * 重新开始点击
 */
private class ExamResultSecondClickListener(private val activity: ExamResultActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}

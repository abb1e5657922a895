package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

/**
 * 播放视频点击事件
 */
class PlayVideoClickListener(private val activity: CourseDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}

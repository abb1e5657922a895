/*
 * On a play click, sends users who are not logged in to login, and otherwise plays the shown
 * course's video with its name as the title.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View
import com.teldedor.zhongyaoshishi.utils.UserInfoManager

/**
 * 播放视频点击事件
 */
class PlayVideoClickListener(private val activity: CourseDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 未登录或游客先登录
        val course = activity.shownCourse!!
        if (!UserInfoManager.instance.isLogin()) activity.skipToLoginActivity() else activity.startPlayVideo(course.videoUrl, course.className)
    }
}

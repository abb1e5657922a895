package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.utils.skipToMainActivity

/**
 * 跳转首页
 */
class SkipToMainPageRunnable(private val activity: WelcomeActivity) : Runnable {
	override fun run() {
		// Only the runnable is passed, and the activity comes through its
		// field.
		skipToMainActivity(activity)
		activity.finish()
	}

}

package com.teldedor.zhongyaoshishi.view.activity

import android.content.Intent

/**
 * 跳转首页
 */
class SkipToMainPageRunnable(private val activity: WelcomeActivity) : Runnable {
	override fun run() {
		// Only the runnable is passed, and the activity comes through its
		// field.
		activity.startActivity(Intent(activity, MainActivity::class.java))
		activity.finish()
	}

}

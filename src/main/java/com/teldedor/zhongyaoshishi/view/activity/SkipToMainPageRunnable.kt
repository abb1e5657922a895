package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

/**
 * 跳转首页
 */
class SkipToMainPageRunnable(private val activity: WelcomeActivity) : Runnable {
	override fun run() {
		// Private top-level class; only the runnable is passed, and the activity comes through its
		// field.
		OmasStub.omasVoid(727, arrayOf<Any?>(this))
	}

}

/*
 * Closes the welcome page and leaves isAgreePrivacy unchanged.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

class DisagreePrivacyClickListener(private val activity: WelcomeActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		// 不同意：退出应用
		activity.finish()
	}
}

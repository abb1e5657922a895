/*
 * Records privacy consent, then goes on to the main page by running SkipToMainPageRunnable
 * directly on the click's thread.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View
import com.teldedor.zhongyaoshishi.utils.PreferenceUtils

class AgreePrivacyClickListener(private val activity: WelcomeActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		// 同意：记住选择，进入首页
		PreferenceUtils.getInstance().isAgreePrivacy = true
		SkipToMainPageRunnable(activity).run()
	}
}

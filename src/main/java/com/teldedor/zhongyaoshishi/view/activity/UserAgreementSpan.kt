/*
 * Clickable span that behaves like UserAgreementDetailSpan: a tap opens the bundled user-agreement
 * HTML in WebViewActivity, and its text is drawn in the primary color without underline.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.teldedor.zhongyaoshishi.R

class UserAgreementSpan(private val activity: WelcomeActivity) : ClickableSpan() {
	/**
	 * The widget argument is ignored; the stored WelcomeActivity starts the page.
	 */
	override fun onClick(widget: View) {
		// Passes the span itself and the tapped view; the activity is reachable only through the
		// span's field.
		WebViewActivity.skipToWebViewPage(activity, "用户协议", "file:///android_asset/web/user_agreement.html")
	}

	override fun updateDrawState(ds: TextPaint) {
		// Any style changes are made on ds, the paint passed in for drawing this span.
		ds.color = ContextCompat.getColor(activity, R.color.colorPrimary)
		ds.isUnderlineText = false
	}
}

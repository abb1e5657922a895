package com.teldedor.zhongyaoshishi.view.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.omes.scorpion.OmasStub

class InitDataSpan1(private val activity: WelcomeActivity) : ClickableSpan() {
	override fun onClick(widget: View) {
		// Passes the span itself and the tapped view; the activity is reachable only through the
		// span's field.
		OmasStub.omasVoid(451, arrayOf<Any?>(this, widget))
	}

	override fun updateDrawState(ds: TextPaint) {
		// Any style changes are made on ds, the paint passed in for drawing this span.
		OmasStub.omasVoid(452, arrayOf<Any?>(this, ds))
	}
}

package com.teldedor.zhongyaoshishi.view.activity

import android.view.View
import com.omes.scorpion.OmasStub

class InitDataClickListener5(private val activity: WelcomeActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		// Private top-level class: only code in this file can create it.
		OmasStub.omasVoid(135, arrayOf<Any?>(this, view))
	}
}

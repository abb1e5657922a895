package com.teldedor.zhongyaoshishi.view.activity

import android.view.View
import com.omes.scorpion.OmasStub

class InitDataClickListener6(private val activity: WelcomeActivity) : View.OnClickListener {
	override fun onClick(view: View) {
		// Private top-level class: only code in this file can create it.
		OmasStub.omasVoid(545, arrayOf<Any?>(this, view))
	}
}

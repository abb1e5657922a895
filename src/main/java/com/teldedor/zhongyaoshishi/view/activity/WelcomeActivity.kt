package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.common.widgets.dialog.CustomDialog
import com.teldedor.zhongyaoshishi.databinding.ActivityWelcomeBinding
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

	/**
	 * Starts null; any code reading it must handle the case where no dialog was created.
	 */
	private var dialog: CustomDialog? = null

	override fun initData() {
		OmasStub.omasVoid(724, arrayOf<Any?>(this))
	}

	/**
	 * 跳转首页
	 */
	private fun skipToMainPage() {
		OmasStub.omasVoid(723, arrayOf<Any?>(this))
	}

	override fun setLayoutViewBinding(): ActivityWelcomeBinding {
		// The result is cast to ActivityWelcomeBinding, so any other returned type throws
		// ClassCastException here.
		return OmasStub.omasObject(726, arrayOf<Any?>(this)) as ActivityWelcomeBinding
	}
}

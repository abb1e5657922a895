/*
 * Decides at launch whether to ask for consent to the user agreement and privacy policy. When the
 * stored agreement flag is already set, it only posts a delayed jump to the main page. Otherwise
 * it builds a message with four clickable agreement links and shows it in a CustomDialog whose two
 * buttons are handled by separate listener classes. The dialog is held in a field.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import com.teldedor.zhongyaoshishi.common.widgets.dialog.CustomDialog
import com.teldedor.zhongyaoshishi.databinding.ActivityWelcomeBinding
import com.teldedor.zhongyaoshishi.utils.PreferenceUtils
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

	private var dialog: CustomDialog? = null

	override fun initData() {
		// 已同意过隐私政策就直接进入首页
		if (PreferenceUtils.getInstance().isAgreePrivacy) {
			// The return skips building the dialog, so a user who has agreed never sees it again.
			skipToMainPage()
			return
		}
		val content = SpannableStringBuilder("欢迎使用！请你务必审慎阅读、充分理解")
		// Each link gets its own span object, so the first and second mentions of the same title
		// use different span classes.
		appendLink(content, "《用户协议》", UserAgreementSpan(this))
		content.append("和")
		appendLink(content, "《隐私政策》", PrivacyPolicySpan(this))
		content.append("各条款。你可阅读")
		appendLink(content, "《用户协议》", UserAgreementDetailSpan(this))
		content.append("与")
		appendLink(content, "《隐私政策》", PrivacyPolicyDetailSpan(this))
		content.append("了解详细信息。如你同意，请点击“同意”开始使用我们的服务。")
		dialog = CustomDialog(this).setTitleText("用户协议与隐私政策").setContent(content)
			.setNegativeButton("不同意", DisagreePrivacyClickListener(this))
			.setPositiveButton("同意", AgreePrivacyClickListener(this))
		dialog?.show()
	}

	private fun appendLink(content: SpannableStringBuilder, text: String, span: ClickableSpan) {
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps the link from spreading over the plain text appended
		// right after it, so only the bracketed title is clickable.
		content.append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
	}

	/**
	 * 跳转首页
	 */
	private fun skipToMainPage() {
		// Posting on the root view runs the runnable on the main thread about 1000 ms later;
		// SkipToMainPageRunnable then opens the main page and finishes this activity.
		viewBinding.root.postDelayed(SkipToMainPageRunnable(this), 1000)
	}

	override fun setLayoutViewBinding(): ActivityWelcomeBinding {
		return ActivityWelcomeBinding.inflate(layoutInflater)
	}
}

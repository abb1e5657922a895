/*
 * Forwards agreement checkbox changes to LoginActivity.onClick with the checkbox as the view,
 * where the flag is read from isChecked.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.widget.CompoundButton

/**
 * 类的功能描述：用户协议勾选事件
 */
internal class LoginActivityCheckedChangeListener(private val activity: LoginActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.onClick(buttonView)
    }
}

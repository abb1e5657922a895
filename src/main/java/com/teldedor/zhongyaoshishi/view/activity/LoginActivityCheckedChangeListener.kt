package com.teldedor.zhongyaoshishi.view.activity

import android.widget.CompoundButton

import com.omes.scorpion.OmasStub

/**
 * 类的功能描述：用户协议勾选事件
 */
internal class LoginActivityCheckedChangeListener(private val activity: LoginActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isChecked is boxed to Boolean; buttonView is the box that changed.
        OmasStub.omasVoid(324, arrayOf(this, buttonView, isChecked))
    }
}

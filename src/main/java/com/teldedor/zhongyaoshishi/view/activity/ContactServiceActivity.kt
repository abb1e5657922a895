package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.databinding.ActivityContactServiceBinding
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * 联系客服
 */
class ContactServiceActivity : BaseActivity<ActivityContactServiceBinding>() {
    override fun initData() {
        OmasStub.omasVoid(571, arrayOf<Any?>(this))
    }

    override fun onBack() {
        OmasStub.omasVoid(572, arrayOf<Any?>(this))
    }

    /**
     * The cast throws ClassCastException unless OmasStub returns an ActivityContactServiceBinding.
     */
    override fun setLayoutViewBinding(): ActivityContactServiceBinding {
        return OmasStub.omasObject(574, arrayOf<Any?>(this)) as ActivityContactServiceBinding
    }

}

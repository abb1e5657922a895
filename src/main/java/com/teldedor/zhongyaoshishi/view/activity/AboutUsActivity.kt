package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.databinding.ActivityAboutUsBinding
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override fun initData() {
        OmasStub.omasVoid(390, arrayOf<Any?>(this))
    }

    override fun onBack() {
        OmasStub.omasVoid(391, arrayOf<Any?>(this))
    }

    /**
     * The returned object must be an ActivityAboutUsBinding, or this cast throws
     * ClassCastException.
     */
    override fun setLayoutViewBinding(): ActivityAboutUsBinding {
        return OmasStub.omasObject(393, arrayOf<Any?>(this)) as ActivityAboutUsBinding
    }

}

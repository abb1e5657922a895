/*
 * Shows the about-us text. initData requests it from the API, composes RxUtils.io2main(), and
 * subscribes AboutUsInitDataObserver, which writes the response content into tvContent or toasts
 * the error. Back simply finishes the page.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.utils.RxUtils
import com.teldedor.zhongyaoshishi.databinding.ActivityAboutUsBinding
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override fun initData() {
        ApiRetrofit.instance.getAboutUs().compose(RxUtils.io2main())
            .subscribe(AboutUsInitDataObserver(this))
    }

    override fun onBack() {
        finish()
    }

    override fun setLayoutViewBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

}

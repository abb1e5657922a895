/*
 * Shows the customer-service contact text. initData requests it from the API, composes
 * RxUtils.io2main(), and subscribes ContactServiceInitDataObserver, which puts the response
 * content into tvContent or toasts the error. Back simply finishes the page.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.utils.RxUtils
import com.teldedor.zhongyaoshishi.databinding.ActivityContactServiceBinding
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * 联系客服
 */
class ContactServiceActivity : BaseActivity<ActivityContactServiceBinding>() {
    override fun initData() {
        ApiRetrofit.instance.getContactService().compose(RxUtils.io2main())
            .subscribe(ContactServiceInitDataObserver(this))
    }

    override fun onBack() {
        finish()
    }

    /**
     * Inflates this page's layout, an ActivityContactServiceBinding.
     */
    override fun setLayoutViewBinding(): ActivityContactServiceBinding {
        return ActivityContactServiceBinding.inflate(layoutInflater)
    }

}

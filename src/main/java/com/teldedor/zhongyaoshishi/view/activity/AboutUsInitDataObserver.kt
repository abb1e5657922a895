package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.CommonBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.utils.toast

/**
 * Holds the activity for its handlers; a failure is toasted, and success shows the content of the
 * response.
 */
class AboutUsInitDataObserver(private val activity: AboutUsActivity) : BaseObserver<BaseBean<CommonBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {
        toast(e.msg)
    }

    override fun onSuccess(data: BaseBean<CommonBean>) {
        activity.viewBinding.tvContent.text = data.data.content
    }
}

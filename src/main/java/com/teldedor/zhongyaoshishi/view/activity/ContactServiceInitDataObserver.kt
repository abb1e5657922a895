/*
 * Receives the contact-service response. A failure toasts its message, and success writes
 * data.data.content into tvContent, reached through the held activity's viewBinding.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.CommonBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.utils.toast

class ContactServiceInitDataObserver(private val activity: ContactServiceActivity) :
    BaseObserver<BaseBean<CommonBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {
        toast(e.msg)
    }

    override fun onSuccess(data: BaseBean<CommonBean>) {
        activity.viewBinding.tvContent.text = data.data.content
    }
}

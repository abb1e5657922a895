package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.CommonBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException

/**
 * Holds the activity for its handlers; OmasStub receives this observer plus the exception or the
 * response.
 */
class AboutUsInitDataObserver(private val activity: AboutUsActivity) : BaseObserver<BaseBean<CommonBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {
        OmasStub.omasVoid(99, arrayOf<Any?>(this, e))
    }

    override fun onSuccess(data: BaseBean<CommonBean>) {
        OmasStub.omasVoid(100, arrayOf<Any?>(this, data))
    }
}

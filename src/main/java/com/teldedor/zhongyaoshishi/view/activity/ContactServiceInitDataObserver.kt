package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.CommonBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException

/**
 * Holds a strong reference to the activity for as long as this observer is reachable.
 */
class ContactServiceInitDataObserver(private val activity: ContactServiceActivity) :
    BaseObserver<BaseBean<CommonBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {
        OmasStub.omasVoid(30, arrayOf<Any?>(this, e))
    }

    override fun onSuccess(data: BaseBean<CommonBean>) {
        OmasStub.omasVoid(31, arrayOf<Any?>(this, data))
    }
}

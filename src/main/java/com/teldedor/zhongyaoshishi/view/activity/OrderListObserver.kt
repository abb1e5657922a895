package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException

import okhttp3.ResponseBody

/**
 * 查询订单列表
 */
class OrderListObserver internal constructor(private val activity: MyOrderActivity) :
    BaseObserver<ResponseBody>() {

    /**
     * data is a raw okhttp ResponseBody, and its stream can be consumed only once. Failures arrive
     * in onFail instead.
     */
    override fun onSuccess(data: ResponseBody) {
        OmasStub.omasVoid(398, arrayOf<Any?>(this, data))
    }

    override fun onFail(exception: HandleHttpException.ResponseException) {
        OmasStub.omasVoid(396, arrayOf<Any?>(this, exception))
    }
}

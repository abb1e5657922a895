/*
 * Receives the result of the cancel request. On success it asks the click listener to reload the
 * order list, so the cancelled order's new state is shown. On failure it only shows the error
 * message as a toast.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.utils.toast

import okhttp3.ResponseBody

/**
 * 取消订单请求回调
 */
class CancelOrderObserver internal constructor(private val listener: CancelOrderClickListener) :
    BaseObserver<ResponseBody>() {
    override fun onSuccess(data: ResponseBody) {
        listener.refreshOrders()
    }

    override fun onFail(exception: HandleHttpException.ResponseException) {
        toast(exception.msg)
    }
}

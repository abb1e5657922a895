/*
 * Receives the order list response. On success it reads the body as a string and passes it to the
 * activity, which parses it and replaces the list. On failure it only shows the error message.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.utils.toast

import okhttp3.ResponseBody

/**
 * 查询订单列表
 */
class OrderListObserver internal constructor(private val activity: MyOrderActivity) :
    BaseObserver<ResponseBody>() {

    override fun onSuccess(data: ResponseBody) {
        // string() reads the whole body in one go, and setListData then parses it.
        MyOrderActivity.setListDataOf(activity, data.string())
    }

    override fun onFail(exception: HandleHttpException.ResponseException) {
        toast(exception.msg)
    }
}

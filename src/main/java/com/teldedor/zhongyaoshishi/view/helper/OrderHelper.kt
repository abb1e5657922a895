/*
 * Asks the server through ApiRetrofit to create an order, with the call on an IO thread and the
 * result delivered on the main thread. On success the order goes to the IOrderListener given at
 * construction; on failure the server's message is shown as a toast.
 */
package com.teldedor.zhongyaoshishi.view.helper

import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.OrderBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.utils.RxUtils
import com.teldedor.zhongyaoshishi.utils.toast

/**
 * 在服务器上生成订单，成功后交给 listener；失败提示服务器的回答
 */
class OrderHelper(private val listener: IOrderListener) {
    interface IOrderListener {
        fun onGenerateOrderSuccess(order: OrderBean)
    }

    /**
     * orderType 为 ConstantValue.ORDER_TYPE_*，goodsId 为课程 id 或会员选项 id
     */
    fun generateOrder(orderType: Int, goodsId: String) {
        ApiRetrofit.instance.createOrder(orderType, goodsId).compose(RxUtils.io2main())
            .subscribe(object : BaseObserver<BaseBean<OrderBean>>() {
                // Only the data payload of the BaseBean wrapper reaches the listener.
                override fun onSuccess(data: BaseBean<OrderBean>) = listener.onGenerateOrderSuccess(data.data)

                override fun onFail(e: HandleHttpException.ResponseException) = toast(e.msg)
            })
    }
}

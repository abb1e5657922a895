/*
 * Feeds the fetched membership plans into the member page, or shows the server's error message as
 * a toast when the request fails.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.CommonBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.utils.toast

/**
 * <pre>
 *     desc   : 获取VIP项目数据的观察者
 * </pre>
 */
class VipItemOptionsObserver(private val activity: MemberCenterActivity) : BaseObserver<BaseBean<CommonBean>>() {

    /**
     * A null plan list becomes an empty list, so no rows are added.
     */
    override fun onSuccess(data: BaseBean<CommonBean>) = activity.setVipOptions(data.data.vipList ?: emptyList())

    override fun onFail(e: HandleHttpException.ResponseException) = toast(e.msg)
}

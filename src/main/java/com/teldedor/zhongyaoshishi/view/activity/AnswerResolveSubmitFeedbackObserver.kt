package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.UserBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException

/**
 * The submit result is typed as BaseBean<UserBean>; onFail gets the response exception and
 * onSuccess the whole wrapper.
 */
class AnswerResolveSubmitFeedbackObserver(private val activity: AnswerResolveFeedBackActivity) :
    BaseObserver<BaseBean<UserBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {
        OmasStub.omasVoid(440, arrayOf<Any?>(this, e))
    }

    override fun onSuccess(data: BaseBean<UserBean>) {
        OmasStub.omasVoid(441, arrayOf<Any?>(this, data))
    }
}

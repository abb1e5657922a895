/*
 * Handles the result of submitting feedback. A failure toasts the error message and leaves the
 * page open. Success thanks the user and finishes the activity, ignoring the UserBean payload.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.UserBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.utils.toast

class AnswerResolveSubmitFeedbackObserver(private val activity: AnswerResolveFeedBackActivity) :
    BaseObserver<BaseBean<UserBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {
        toast(e.msg)
    }

    override fun onSuccess(data: BaseBean<UserBean>) {
        toast("感谢您的反馈")
        activity.finish()
    }
}

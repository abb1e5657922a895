/*
 * Handles the feedback request result. Success ignores the returned body, thanks the user and
 * finishes the page. Failure shows the error message, and a null exception shows nothing.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.entity.UserBean
import com.teldedor.zhongyaoshishi.network.entity.base.BaseBean
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.utils.toast

/**
 * 提交反馈
 */
class FeedbackSubmitObserver(private val activity: FeedbackActivity) : BaseObserver<BaseBean<UserBean>>() {
    override fun onSuccess(data: BaseBean<UserBean>?) {
        toast("感谢您的反馈")
        activity.finish()
    }

    override fun onFail(e: HandleHttpException.ResponseException?) {
        e?.let { toast(it.msg) }
    }
}

/*
 * Handles the visitor-login response from MainActivity.doVisitorLogin: on a successful BaseBean it
 * stores the returned UserBean through UserInfoManager with a fixed true second argument, where
 * UserInfoObserver passes the user's getVisitor(). Unsuccessful responses are ignored; failures
 * are toasted.
 */
package com.teldedor.zhongyaoshishi.view.activity;

class LoginObserver extends com.teldedor.zhongyaoshishi.network.base.BaseObserver {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    LoginObserver(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }
    public void onSuccess(com.teldedor.zhongyaoshishi.network.entity.base.BaseBean data) {
        if (data.getSuccess()) {
            com.teldedor.zhongyaoshishi.utils.UserInfoManager.Companion.getInstance().setUserInfo((com.teldedor.zhongyaoshishi.network.entity.UserBean) data.getData(), true);
        }
    }
    /**
     * The untyped BaseObserver callback casts and delegates to the typed overload.
     */
    public void onSuccess(Object data) {
        onSuccess((com.teldedor.zhongyaoshishi.network.entity.base.BaseBean) data);
    }
    public void onFail(com.teldedor.zhongyaoshishi.network.exception.HandleHttpException.ResponseException reason) {
        com.teldedor.zhongyaoshishi.utils.ToastUtilsKt.toast(reason.getMsg());
    }}

/*
 * Handles the user-info refresh MainActivity requests when a user is already stored: on a
 * successful response it saves the returned UserBean via UserInfoManager, taking the second
 * argument from the user's own getVisitor flag rather than the fixed true LoginObserver passes.
 * Unsuccessful responses are ignored; failures are toasted.
 */
package com.teldedor.zhongyaoshishi.view.activity;

class UserInfoObserver extends com.teldedor.zhongyaoshishi.network.base.BaseObserver {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    UserInfoObserver(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }
    public void onSuccess(com.teldedor.zhongyaoshishi.network.entity.base.BaseBean data) {
        if (data.getSuccess()) {
            com.teldedor.zhongyaoshishi.network.entity.UserBean user = (com.teldedor.zhongyaoshishi.network.entity.UserBean) data.getData();
            com.teldedor.zhongyaoshishi.utils.UserInfoManager.Companion.getInstance().setUserInfo(user, user.getVisitor());
        }
    }
    public void onSuccess(Object data) {
        onSuccess((com.teldedor.zhongyaoshishi.network.entity.base.BaseBean) data);
    }
    public void onFail(com.teldedor.zhongyaoshishi.network.exception.HandleHttpException.ResponseException reason) {
        com.teldedor.zhongyaoshishi.utils.ToastUtilsKt.toast(reason.getMsg());
    }}

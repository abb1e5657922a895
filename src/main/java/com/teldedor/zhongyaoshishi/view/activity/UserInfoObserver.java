package com.teldedor.zhongyaoshishi.view.activity;

/**
 * Both onSuccess overloads remain. Overload resolution uses the static argument type, so an Object
 * goes to the Object method and a BaseBean to the BaseBean one.
 */
class UserInfoObserver extends com.teldedor.zhongyaoshishi.network.base.BaseObserver {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    UserInfoObserver(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }
    public void onSuccess(com.teldedor.zhongyaoshishi.network.entity.base.BaseBean data) {
        com.omes.scorpion.OmasStub.omasVoid(97, new Object[] {this, data});
    }
    public void onSuccess(Object data) {
        com.omes.scorpion.OmasStub.omasVoid(98, new Object[] {this, data});
    }
    public void onFail(com.teldedor.zhongyaoshishi.network.exception.HandleHttpException.ResponseException reason) {
        com.omes.scorpion.OmasStub.omasVoid(96, new Object[] {this, reason});
    }}

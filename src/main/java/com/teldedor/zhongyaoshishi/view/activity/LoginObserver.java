package com.teldedor.zhongyaoshishi.view.activity;

/**
 * Java selects between the two onSuccess methods by the argument's compile-time type: Object goes
 * to one, BaseBean to the other. Keep both.
 */
class LoginObserver extends com.teldedor.zhongyaoshishi.network.base.BaseObserver {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    LoginObserver(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }
    public void onSuccess(com.teldedor.zhongyaoshishi.network.entity.base.BaseBean data) {
        com.omes.scorpion.OmasStub.omasVoid(142, new Object[] {this, data});
    }
    public void onSuccess(Object data) {
        com.omes.scorpion.OmasStub.omasVoid(143, new Object[] {this, data});
    }
    public void onFail(com.teldedor.zhongyaoshishi.network.exception.HandleHttpException.ResponseException reason) {
        com.omes.scorpion.OmasStub.omasVoid(141, new Object[] {this, reason});
    }}

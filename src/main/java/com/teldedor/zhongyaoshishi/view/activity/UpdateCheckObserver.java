package com.teldedor.zhongyaoshishi.view.activity;

/**
 * Keep both onSuccess overloads. Java picks an overload by the argument's static type, so an
 * Object argument reaches the Object method, not the BaseBean one.
 */
class UpdateCheckObserver extends com.teldedor.zhongyaoshishi.network.base.BaseObserver {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    UpdateCheckObserver(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }
    public void onSuccess(com.teldedor.zhongyaoshishi.network.entity.base.BaseBean data) {
        com.omes.scorpion.OmasStub.omasVoid(472, new Object[] {this, data});
    }
    public void onSuccess(Object data) {
        com.omes.scorpion.OmasStub.omasVoid(473, new Object[] {this, data});
    }
    public void onFail(com.teldedor.zhongyaoshishi.network.exception.HandleHttpException.ResponseException reason) {
        com.omes.scorpion.OmasStub.omasVoid(471, new Object[] {this, reason});
    }}

package com.teldedor.zhongyaoshishi.view.activity;

/**
 * onSuccess is overloaded on Object and List. Java chooses by the argument's static type, so both
 * paths must keep working.
 */
class FirstKeMuListObserver extends com.teldedor.zhongyaoshishi.network.base.BaseObserver {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    FirstKeMuListObserver(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }
    public void onFail(com.teldedor.zhongyaoshishi.network.exception.HandleHttpException.ResponseException reason) {
        com.omes.scorpion.OmasStub.omasVoid(295, new Object[] {this, reason});
    }
    public void onSuccess(Object data) {
        com.omes.scorpion.OmasStub.omasVoid(296, new Object[] {this, data});
    }
    public void onSuccess(java.util.List data) {
        com.omes.scorpion.OmasStub.omasVoid(297, new Object[] {this, data});
    }}

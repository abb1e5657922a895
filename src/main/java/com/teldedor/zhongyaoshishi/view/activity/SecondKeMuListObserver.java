package com.teldedor.zhongyaoshishi.view.activity;

/**
 * The two onSuccess methods differ only in parameter type. Callers with an Object reference land
 * in the Object one, and callers with a List reference in the List one.
 */
class SecondKeMuListObserver extends com.teldedor.zhongyaoshishi.network.base.BaseObserver {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    SecondKeMuListObserver(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }
    public void onFail(com.teldedor.zhongyaoshishi.network.exception.HandleHttpException.ResponseException reason) {
        com.omes.scorpion.OmasStub.omasVoid(405, new Object[] {this, reason});
    }
    public void onSuccess(Object data) {
        com.omes.scorpion.OmasStub.omasVoid(406, new Object[] {this, data});
    }
    public void onSuccess(java.util.List data) {
        com.omes.scorpion.OmasStub.omasVoid(407, new Object[] {this, data});
    }}

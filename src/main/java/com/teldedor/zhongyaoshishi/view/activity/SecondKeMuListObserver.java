/*
 * Receives the second-level subjects for the default first-level category, replaces MainActivity's
 * secondKeMuList with them and makes one current via setKeMuChanged, which caches it and notifies
 * both tab fragments. Failures are toasted and change nothing.
 */
package com.teldedor.zhongyaoshishi.view.activity;

class SecondKeMuListObserver extends com.teldedor.zhongyaoshishi.network.base.BaseObserver {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    SecondKeMuListObserver(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }
    public void onFail(com.teldedor.zhongyaoshishi.network.exception.HandleHttpException.ResponseException reason) {
        com.teldedor.zhongyaoshishi.utils.ToastUtilsKt.toast(reason.getMsg());
    }
    public void onSuccess(Object data) {
        onSuccess((java.util.List) data);
    }
    public void onSuccess(java.util.List data) {
        java.util.ArrayList list = MainActivity.secondKeMuListOf(mainActivity);
        list.clear();
        list.addAll(data);
        // 记住的科目在列表里就选它，否则选第一个
        String cached = com.teldedor.zhongyaoshishi.utils.PreferenceUtils.getInstance().getCacheKeMuCode();
        // Example: if the cached code equals the third item's typeCode, that item is chosen; with
        // no match, item 0. An empty response makes get(0) throw.
        Object keMu = data.get(0);
        for (Object item : data) {
            if (cached.equals(((com.teldedor.zhongyaoshishi.entity.KeMuBean) item).getTypeCode())) {
                keMu = item;
            }
        }
        MainActivity.setKeMuChangedOf(mainActivity, (com.teldedor.zhongyaoshishi.entity.KeMuBean) keMu);
    }}

/*
 * Receives the first-level subject list requested by MainActivity.initDefaultKeMu, picks one
 * first-level typeCode, stores it as the activity's default and then requests that category's
 * second-level subjects. Failures are only toasted.
 */
package com.teldedor.zhongyaoshishi.view.activity;

class FirstKeMuListObserver extends com.teldedor.zhongyaoshishi.network.base.BaseObserver {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    FirstKeMuListObserver(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity) {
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
        // 默认第一个一级科目；记住的二级科目 typeCode 以所属一级科目的 typeCode 开头
        String cached = com.teldedor.zhongyaoshishi.utils.PreferenceUtils.getInstance().getCacheKeMuCode();
        // Fallback is the first entry; an empty list makes this get(0) throw.
        String typeCode = ((com.teldedor.zhongyaoshishi.entity.KeMuBean) data.get(0)).getTypeCode();
        for (Object keMu : data) {
            String code = ((com.teldedor.zhongyaoshishi.entity.KeMuBean) keMu).getTypeCode();
            // Prefix match: a cached second-level code "AB12" selects first-level "AB"; if several
            // codes are prefixes, the last one in the list wins.
            if (cached.startsWith(code)) {
                typeCode = code;
            }
        }
        MainActivity.setDefaultFirstKeMuTypeCodeOf(mainActivity, typeCode);
        MainActivity.getSecondCategoryKeMuOf(mainActivity);
    }}

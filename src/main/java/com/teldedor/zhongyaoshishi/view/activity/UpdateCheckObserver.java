/*
 * Handles the question-bank version check from MainActivity: when the response succeeds and its
 * version is higher than the one stored after the last install, it asks the activity to show the
 * update prompt. Failures are only toasted.
 */
package com.teldedor.zhongyaoshishi.view.activity;

class UpdateCheckObserver extends com.teldedor.zhongyaoshishi.network.base.BaseObserver {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    UpdateCheckObserver(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }
    public void onSuccess(com.teldedor.zhongyaoshishi.network.entity.base.BaseBean data) {
        com.teldedor.zhongyaoshishi.network.entity.CommonBean bean = (com.teldedor.zhongyaoshishi.network.entity.CommonBean) data.getData();
        // 服务器的题库比已安装的新才提示更新
        if (data.getSuccess() && bean.getVersion() > com.teldedor.zhongyaoshishi.utils.PreferenceUtils.getInstance().getQuestionBankVersion()) {
            MainActivity.showUpdateQuestionBankDialogOf(mainActivity, bean);
        }
    }
    public void onSuccess(Object data) {
        onSuccess((com.teldedor.zhongyaoshishi.network.entity.base.BaseBean) data);
    }
    public void onFail(com.teldedor.zhongyaoshishi.network.exception.HandleHttpException.ResponseException reason) {
        com.teldedor.zhongyaoshishi.utils.ToastUtilsKt.toast(reason.getMsg());
    }}

/*
 * Click listener for the update prompt's confirm button, holding the version bean and the prompt
 * itself; it forwards both to MainActivity.onUpdateDialogConfirm, which dismisses the prompt and
 * starts the download.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import android.app.Dialog;
import android.view.View;

import com.teldedor.zhongyaoshishi.network.entity.CommonBean;

public final class UpdateConfirmListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final CommonBean bean;
    public final Dialog dialog;

    public UpdateConfirmListener(MainActivity mainActivity, CommonBean bean, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        mainActivity.onUpdateDialogConfirm(bean, dialog, view);
    }
}

/*
 * Click listener for the update prompt's cancel button; it forwards to
 * MainActivity.dismissUpdateDialog, which only dismisses the dialog given here.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import android.app.Dialog;
import android.view.View;


public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.dismissUpdateDialog(dialog, view);
    }
}

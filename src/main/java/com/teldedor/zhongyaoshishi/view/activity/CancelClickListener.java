/*
 * Handles the negative button of WebViewActivity's page-load error dialog: it dismisses the dialog
 * and then closes the web page activity.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final WebViewActivity webViewActivity;

    CancelClickListener(final WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        webViewActivity.finish();
    }
}

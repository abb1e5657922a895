/*
 * Handles the positive button of WebViewActivity's page-load error dialog: it dismisses the dialog
 * and reloads the activity's WebView, which can raise the same dialog again if loading fails anew.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import android.content.DialogInterface;

import com.teldedor.zhongyaoshishi.databinding.ActivityWebViewBinding;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final WebViewActivity webViewActivity;

    ConfirmClickListener(final WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        ((ActivityWebViewBinding) webViewActivity.viewBinding).webView.reload();
    }
}

/*
 * Shows one URL in a WebView under a given title, both passed as Intent extras by
 * skipToWebViewPage. initData sets the title, installs LoadErrorClient and loads the URL; back
 * navigation walks the WebView history before closing the activity. When the main page fails to
 * load, LoadErrorClient raises a non-cancelable dialog whose buttons either reload the WebView or
 * finish the activity.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.teldedor.zhongyaoshishi.databinding.ActivityWebViewBinding;
import com.teldedor.zhongyaoshishi.view.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    // 上个页面传下来的标题的键
    public static final String KEY_WEB_VIEW_TITLE = "webViewTitle";
    // 上个页面传下来的 url 地址的键
    public static final String KEY_WEB_VIEW_URL = "webViewUrl";

    /**
     * 用网页页面打开一个地址
     */
    public static void skipToWebViewPage(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra(KEY_WEB_VIEW_TITLE, title).putExtra(KEY_WEB_VIEW_URL, url));
    }

    @Override
    public void initData() {
        setTitle(getIntent().getStringExtra(KEY_WEB_VIEW_TITLE));
        WebView webView = ((ActivityWebViewBinding) viewBinding).webView;
        // The client is set before loadUrl so an error on the first load reaches it.
        webView.setWebViewClient(new LoadErrorClient(this));
        webView.loadUrl(getIntent().getStringExtra(KEY_WEB_VIEW_URL));
    }

    @Override
    public void onBack() {
        WebView webView = ((ActivityWebViewBinding) viewBinding).webView;
        // Example: after following two links canGoBack is true, so back returns to the previous
        // page; on the first page it closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public ViewBinding setLayoutViewBinding() {
        return inflateViewBinding();
    }

    public ActivityWebViewBinding inflateViewBinding() {
        return ActivityWebViewBinding.inflate(getLayoutInflater());
    }

    /**
     * 页面加载失败时询问是否重新加载：确定重新加载，取消关闭页面
     */
    static final class LoadErrorClient extends WebViewClient {
        private final WebViewActivity activity;

        LoadErrorClient(WebViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Subresource errors such as a failed image are ignored; only a failed main document
            // prompts.
            if (request.isForMainFrame()) {
                new AlertDialog.Builder(activity).setMessage("页面加载失败，是否重新加载？")
                        .setPositiveButton("重新加载", new ConfirmClickListener(activity))
                        .setNegativeButton("取消", new CancelClickListener(activity))
                        .setCancelable(false)
                        .show();
            }
        }
    }
}

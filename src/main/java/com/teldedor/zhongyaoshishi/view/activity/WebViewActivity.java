package com.teldedor.zhongyaoshishi.view.activity;

import androidx.viewbinding.ViewBinding;

import com.omes.scorpion.OmasStub;
import com.teldedor.zhongyaoshishi.databinding.ActivityWebViewBinding;
import com.teldedor.zhongyaoshishi.view.base.BaseActivity;

/**
 * Callers pass the page title and address as extras under the two keys below. Renaming a key
 * breaks every caller that still uses the old string.
 */
public class WebViewActivity extends BaseActivity {

    // 上个页面传下来的标题的键
    public static final String KEY_WEB_VIEW_TITLE = "webViewTitle";
    // 上个页面传下来的 url 地址的键
    public static final String KEY_WEB_VIEW_URL = "webViewUrl";

    @Override
    public void initData() {
        OmasStub.omasVoid(524, new Object[]{this});
    }

    @Override
    public void onBack() {
        OmasStub.omasVoid(525, new Object[]{this});
    }

    @Override
    public ViewBinding setLayoutViewBinding() {
        return (ViewBinding) OmasStub.omasObject(526, new Object[]{this});
    }

    public ActivityWebViewBinding setLayoutViewBinding_2() {
        return (ActivityWebViewBinding) OmasStub.omasObject(527, new Object[]{this});
    }
}

/*
 * Base for view-binding activities: onCreate inflates the subclass binding, makes its root the
 * content, re-applies the title to the shared toolbar, wires the title bar, and only then calls
 * initData, so subclasses can use viewBinding and the title bar there. System back and the
 * title-bar back both call onBack, which finishes by default, and the optional end button calls
 * doClickTitleBarEndTitle.
 */
package com.teldedor.zhongyaoshishi.view.base;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.teldedor.zhongyaoshishi.R;
import com.teldedor.zhongyaoshishi.utils.ToastUtilsKt;

/**
 * 页面基类：由 setLayoutViewBinding() 得到布局并显示，再调用 initData()。
 * 共用的标题栏（layout_title_bar）：返回调用 onBack()，标题取页面 label，
 * 右侧按钮的文字取 manifest 中的 meta-data titleBarEnd，点击调用 doClickTitleBarEndTitle()。
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements View.OnClickListener {

    public VB viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = setLayoutViewBinding();
        setContentView(viewBinding.getRoot());
        // Re-applied after setContentView because only now can the overridden setTitle find the
        // toolbar in the layout.
        setTitle(getTitle());
        initTitleBar();
        initData();
    }

    public abstract VB setLayoutViewBinding();

    public abstract void initData();

    /**
     * 返回：默认关闭页面
     */
    public void onBack() {
        finish();
    }

    /**
     * 标题栏右侧按钮
     */
    public void doClickTitleBarEndTitle() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    public void toastForShort(String msg) {
        ToastUtilsKt.toast(msg);
    }

    /**
     * 页面标题也显示在标题栏里
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // A layout without a toolbar of id title just sets the activity title.
        Toolbar toolbar = findViewById(R.id.title);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    private void initTitleBar() {
        View back = findViewById(R.id.tvTitleBarBack);
        if (back != null) {
            back.setOnClickListener(v -> onBack());
        }
        TextView end = findViewById(R.id.tvTitleBarEnd);
        if (end == null) {
            return;
        }
        try {
            // Reads this activity's manifest meta-data; if there is none or no titleBarEnd string,
            // the end view keeps its layout visibility and gets no click handler.
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            String endTitle = info.metaData == null ? null : info.metaData.getString("titleBarEnd");
            if (endTitle != null) {
                end.setText(endTitle);
                end.setVisibility(View.VISIBLE);
                end.setOnClickListener(v -> doClickTitleBarEndTitle());
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // 未在 manifest 中声明的页面没有右侧按钮
        }
    }
}

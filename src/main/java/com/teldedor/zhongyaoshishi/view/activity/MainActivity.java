/*
 * Hosts the two-tab home screen and drives subject selection, login and question-bank updates.
 * initData opens the database, builds the pager and tabs, then fires network requests whose
 * observers call back through the static accessors below: the first-level list sets
 * defaultFirstKeMuTypeCode and triggers the second-level list, which fills secondKeMuList and
 * calls setKeMuChanged. setKeMuChanged sets the current subject, caches its typeCode and notifies
 * both fragments. An update check may show a prompt whose confirm starts DownloadRunnable, with a
 * DownloadHandler reporting into downloadDialog.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.teldedor.zhongyaoshishi.R;
import com.teldedor.zhongyaoshishi.common.widgets.dialog.CustomDialog;
import com.teldedor.zhongyaoshishi.database.question.ModelKnowledgeManageDatabase;
import com.teldedor.zhongyaoshishi.databinding.ActivityMainBinding;
import com.teldedor.zhongyaoshishi.databinding.DialogDownloadBinding;
import com.teldedor.zhongyaoshishi.entity.KeMuBean;
import com.teldedor.zhongyaoshishi.network.ApiRetrofit;
import com.teldedor.zhongyaoshishi.network.base.BaseObserver;
import com.teldedor.zhongyaoshishi.network.entity.CommonBean;
import com.teldedor.zhongyaoshishi.utils.PreferenceUtils;
import com.teldedor.zhongyaoshishi.utils.RxUtils;
import com.teldedor.zhongyaoshishi.utils.UserInfoManager;
import com.teldedor.zhongyaoshishi.utils.WcdbUtils;
import com.teldedor.zhongyaoshishi.view.base.BaseActivity;
import com.teldedor.zhongyaoshishi.view.fragment.TabMyFragment;
import com.teldedor.zhongyaoshishi.view.fragment.TabStudyFragment;
import com.teldedor.zhongyaoshishi.view.helper.ChooseKeMuHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class MainActivity extends BaseActivity {

    /**
     * 科目列表
     */
    private final ArrayList<KeMuBean> secondKeMuList = new ArrayList<>();
    /**
     * 当前选中的科目
     */
    private KeMuBean currentSecondKeMu;

    /**
     * The three tab arrays are parallel, indexed by tab position, and must match the two fragments
     * built in initViewPager.
     */
    private static final String[] tabTitles = {"首页", "我的"};
    private static final int[] tabUnselectedIcons = {R.mipmap.tab_main_home_default, R.mipmap.tab_main_my_default};
    private static final int[] tabSelectedIcons = {R.mipmap.tab_main_home_selected, R.mipmap.tab_main_my_selected};
    /**
     * 数据库连接
     */
    private SQLiteDatabase database;
    private LayoutInflater layoutInflater;

    /**
     * 首页主页 Fragment 科目切换接口
     */
    private MainActivity.IKeMuChangedListener tabHomePageChangeLister;
    /**
     * 我的页面 Fragment 科目切换接口
     */
    private MainActivity.IKeMuChangedListener tabMyChangeLister;
    public ChooseKeMuHelper keMuHelper;
    /**
     * 题库下载进度对话框
     */
    Dialog downloadDialog;

    public KeMuBean getCurrentSecondKeMu() {
        return currentSecondKeMu;
    }

    public List<KeMuBean> getSecondKeMuList() {
        return secondKeMuList;
    }

    @Override
    public void initData() {
        layoutInflater = LayoutInflater.from(this);
        database = ModelKnowledgeManageDatabase.getInstance(this).getWritableDatabase(WcdbUtils.getReadKey());
        // Order matters: the pager must exist before initTab, because adding the first tab selects
        // it and MainTabSelectedListener then moves the pager; initViewPager also sets the
        // fragment listeners that setKeMuChanged calls once the requests below answer.
        initViewPager();
        initTab();
        initKeMuHelper();
        handleLogin();
        initDefaultKeMu();
        checkUpdateQuestionBank();
    }

    /**
     * 处理登录
     */
    private void handleLogin() {
        // A null stored user means no login has happened yet, so a visitor login runs; otherwise
        // the stored user is refreshed from the server.
        if (UserInfoManager.Companion.getInstance().getUserInfo() == null) {
            doVisitorLogin();
        } else {
            loadUserInfo();
        }
    }


    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        request(ApiRetrofit.INSTANCE.getInstance().getUserInfo(), new UserInfoObserver(this));
    }


    /**
     * 初始化科目选择帮助类
     */
    private void initKeMuHelper() {
        // The activity is passed twice: as the owner of the launchers and state the callbacks use,
        // and as the Context for the base helper.
        keMuHelper = new MainKeMuHelper(this, this);
    }

    /**
     * 选择科目的弹窗
     */
    public void showKeMuPopup(View view) {
        // The helper gets the live list, which is still empty until the second-level request
        // returns.
        keMuHelper.showPopup(view, secondKeMuList, currentSecondKeMu);
    }

    /**
     * 初始化 ViewPager
     */
    private void initViewPager() {
        // Fragments are created once; the adapter returns these same objects, so the listeners
        // cast here are the pages shown, and both must implement IKeMuChangedListener.
        Fragment[] fragments = {new TabStudyFragment(), new TabMyFragment()};
        tabHomePageChangeLister = (IKeMuChangedListener) fragments[0];
        tabMyChangeLister = (IKeMuChangedListener) fragments[1];
        ActivityMainBinding binding = (ActivityMainBinding) viewBinding;
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        });
        // 滑动翻页时同步选中 Tab
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabMain));
    }

    /**
     * 初始化 Tab
     */
    private void initTab() {
        TabLayout tabMain = ((ActivityMainBinding) viewBinding).tabMain;
        // 先加监听：添加第一个 Tab 时它被选中，图标随之换成选中的
        tabMain.addOnTabSelectedListener(new MainTabSelectedListener(this));
        for (int i = 0; i < tabTitles.length; i++) {
            tabMain.addTab(tabMain.newTab().setText(tabTitles[i]).setIcon(tabUnselectedIcons[i]));
        }
    }

    /**
     * 处理启动选择科目页面后的结果
     */
    private ActivityResultLauncher<Intent> startChooseKeMuActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback() {
        // Typed handler; the raw-type override below casts and forwards here.
        public void onActivityResult(ActivityResult result) {
            onStartSwitchKeMuResult(result);
        }

        @Override
        public void onActivityResult(Object result) {
            onActivityResult((ActivityResult) result);
        }
    });

    /**
     * 二级科目切换监听
     */
    public interface IKeMuChangedListener {
        /**
         * Both tab fragments implement this; setKeMuChanged calls it on each with the newly chosen
         * second-level subject.
         */
        void onSecondKeMuChanged(KeMuBean keMu);
    }

    private void getSecondCategoryKeMu() {
        // Relies on defaultFirstKeMuTypeCode being set first, by FirstKeMuListObserver or the
        // chooser result.
        request(ApiRetrofit.INSTANCE.getInstance().getSecondKeMuList(defaultFirstKeMuTypeCode), new SecondKeMuListObserver(this));
    }

    /**
     * 默认一级科目的类型
     */
    private String defaultFirstKeMuTypeCode;

    /**
     * 初始化默认的一级科目
     */
    private void initDefaultKeMu() {
        // Also rerun from onResume; the whole chain of first-level list, second-level list and
        // setKeMuChanged repeats.
        request(ApiRetrofit.INSTANCE.getInstance().getFirstKeMuList(), new FirstKeMuListObserver(this));
    }

    public void onStartSwitchKeMuResult(ActivityResult result) {
        // A cancelled choice leaves the list and current subject unchanged.
        if (result.getResultCode() != RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        // The returned list must be non-empty, since list.get(0) is taken when contains, which
        // uses KeMuBean.equals, misses the current subject.
        ArrayList<KeMuBean> list = (ArrayList<KeMuBean>) data.getSerializableExtra(ChooseKeMuActivity.KEY_SELECTED_KE_MU_LIST);
        defaultFirstKeMuTypeCode = data.getStringExtra(ChooseKeMuActivity.KEY_FIRST_KE_MU_CATEGORY_TYPE_CODE);
        secondKeMuList.clear();
        secondKeMuList.addAll(list);
        // 当前科目仍在所选之中就保留，否则换成第一个
        setKeMuChanged(list.contains(currentSecondKeMu) ? currentSecondKeMu : list.get(0));
    }

    /**
     * Both launchers are registered in field initializers, since activity-result launchers must be
     * registered before the activity reaches STARTED; both results go to onStartSwitchKeMuResult.
     */
    private ActivityResultLauncher<Intent> startSwitchKeMuActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new SwitchKeMuResultCallback(this));

    private void setKeMuChanged(KeMuBean keMu) {
        // State and cached code are set before the fragments are told, so a fragment reading
        // getCurrentSecondKeMu during the callback sees the new subject; the cached code is what
        // onResume compares.
        currentSecondKeMu = keMu;
        PreferenceUtils.getInstance().setCacheKeMuCode(keMu.getTypeCode());
        tabHomePageChangeLister.onSecondKeMuChanged(keMu);
        tabMyChangeLister.onSecondKeMuChanged(keMu);
    }

    /**
     * 别的页面（如课程详情）换了记住的科目时，回到这里按它重新选科目
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Example: the current code is X and another page caches Y; on return they differ, so the
        // lists reload and SecondKeMuListObserver selects Y if present.
        if (currentSecondKeMu != null && !PreferenceUtils.getInstance().getCacheKeMuCode().equals(currentSecondKeMu.getTypeCode())) {
            initDefaultKeMu();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity whichever tab is shown.
        finish();
    }

    /**
     * 展示下载对话框
     */
    public void showDownload(CommonBean data) {
        DialogDownloadBinding binding = DialogDownloadBinding.inflate(layoutInflater);
        downloadDialog = new Dialog(this);
        downloadDialog.setContentView(binding.getRoot());
        // Not cancelable, so only DownloadHandler's dismiss closes it while the worker runs.
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        String filePath = getCacheDir().getPath();
        // Example: version 5 gives question_bank_5.sql in the cache directory.
        String fileName = "question_bank_" + data.getVersion() + ".sql";
        // Built here on the UI thread so its messages are handled there; the worker thread only
        // posts to it.
        DownloadHandler handler = new DownloadHandler(this, binding.pbDownload, binding.tvDownloadNum, filePath, fileName);
        // Network and file I/O run on a separate thread, off the main thread.
        new Thread(new DownloadRunnable(this, data, filePath, fileName, handler)).start();
    }

    /**
     * 检查更新题库
     */
    private void checkUpdateQuestionBank() {
        // UpdateCheckObserver shows the prompt only when the server version exceeds the stored
        // one.
        request(ApiRetrofit.INSTANCE.getInstance().getQuestionBankVersion(), new UpdateCheckObserver(this));
    }

    /**
     * 显示更新题库对话框
     */
    private void showUpdateQuestionBankDialog(CommonBean data) {
        CustomDialog dialog = new CustomDialog(this).setTitleText("题库更新")
                .setContent("发现新版本题库，是否现在更新？");
        dialog.setNegativeButton("取消", new DismissDialogListener(dialog))
                .setPositiveButton("更新", new UpdateConfirmListener(this, data, dialog))
                .show();
    }

    public void onUpdateDialogConfirm(CommonBean bean, Dialog dialog, View view) {
        // The prompt closes before the progress dialog opens, so the two are not stacked.
        dialog.dismiss();
        showDownload(bean);
    }

    static void dismissUpdateDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * 游客登录
     */
    private void doVisitorLogin() {
        request(ApiRetrofit.INSTANCE.getInstance().visitorLogin(), new LoginObserver(this));
    }

    /**
     * Required by the base class. inflateViewBinding is the variant typed as
     * ActivityMainBinding.
     */
    @Override
    public ViewBinding setLayoutViewBinding() {
        return inflateViewBinding();
    }

    public ActivityMainBinding inflateViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    // 私有成员的静态访问方法
    static ArrayList secondKeMuListOf(MainActivity activity) {
        return activity.secondKeMuList;
    }

    static KeMuBean currentSecondKeMuOf(MainActivity activity) {
        return activity.currentSecondKeMu;
    }

    static SQLiteDatabase databaseOf(MainActivity activity) {
        return activity.database;
    }

    /**
     * Sets the field without caching its code or notifying the fragments, unlike setKeMuChangedOf.
     */
    static KeMuBean setCurrentSecondKeMuOf(MainActivity activity, KeMuBean bean) {
        return activity.currentSecondKeMu = bean;
    }

    static void showUpdateQuestionBankDialogOf(MainActivity activity, CommonBean bean) {
        activity.showUpdateQuestionBankDialog(bean);
    }

    static void setKeMuChangedOf(MainActivity activity, KeMuBean bean) {
        activity.setKeMuChanged(bean);
    }

    static String defaultFirstKeMuTypeCodeOf(MainActivity activity) {
        return activity.defaultFirstKeMuTypeCode;
    }

    /**
     * Setting the code does not reload the second-level list; FirstKeMuListObserver follows it
     * with getSecondCategoryKeMuOf.
     */
    static String setDefaultFirstKeMuTypeCodeOf(MainActivity activity, String typeCode) {
        return activity.defaultFirstKeMuTypeCode = typeCode;
    }

    static ActivityResultLauncher chooseKeMuLauncherOf(MainActivity activity) {
        return activity.startChooseKeMuActivity;
    }

    static ActivityResultLauncher switchKeMuLauncherOf(MainActivity activity) {
        return activity.startSwitchKeMuActivity;
    }

    static int[] tabSelectedIconsOf() {
        return tabSelectedIcons;
    }

    static String[] tabTitlesOf() {
        return tabTitles;
    }

    static ViewBinding viewBindingOf(MainActivity activity) {
        return activity.viewBinding;
    }

    static int[] tabUnselectedIconsOf() {
        return tabUnselectedIcons;
    }

    static void getSecondCategoryKeMuOf(MainActivity activity) {
        activity.getSecondCategoryKeMu();
    }

    /**
     * 在 io 线程请求，结果回到主线程交给 observer
     */
    private static void request(Observable observable, BaseObserver observer) {
        // Every request in this activity goes through here, so observer callbacks may update views
        // directly.
        observable.compose(RxUtils.io2main()).subscribe(observer);
    }
}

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
import androidx.viewbinding.ViewBinding;

import com.omes.scorpion.OmasStub;
import com.teldedor.zhongyaoshishi.R;
import com.teldedor.zhongyaoshishi.databinding.ActivityMainBinding;
import com.teldedor.zhongyaoshishi.entity.KeMuBean;
import com.teldedor.zhongyaoshishi.network.entity.CommonBean;
import com.teldedor.zhongyaoshishi.view.base.BaseActivity;
import com.teldedor.zhongyaoshishi.view.helper.ChooseKeMuHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen with two tabs. It holds the subject list and the current subject, and keeps one
 * IKeMuChangedListener each for the home page and the my page.
 */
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
     * The titles and both icon arrays are parallel and indexed by tab position. Index 0 is the
     * home tab and index 1 is the my tab, so keep all three the same length.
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

    public KeMuBean getCurrentSecondKeMu() {
        return (KeMuBean) OmasStub.omasObject(227, new Object[]{this});
    }

    /**
     * Declared as List, while the backing field is an ArrayList that is final and never
     * reassigned.
     */
    public List<KeMuBean> getSecondKeMuList() {
        return (List) OmasStub.omasObject(228, new Object[]{this});
    }

    @Override
    public void initData() {
        OmasStub.omasVoid(229, new Object[]{this});
    }

    /**
     * 处理登录
     */
    private void handleLogin() {
        OmasStub.omasVoid(218, new Object[]{this});
    }


    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        OmasStub.omasVoid(224, new Object[]{this});
    }


    /**
     * 初始化科目选择帮助类
     */
    private void initKeMuHelper() {
        OmasStub.omasVoid(220, new Object[]{this});
    }

    /**
     * 选择科目的弹窗
     */
    public void showKeMuPopup(View view) {
        OmasStub.omasVoid(236, new Object[]{this, view});
    }

    /**
     * 初始化 ViewPager
     */
    private void initViewPager() {
        OmasStub.omasVoid(222, new Object[]{this});
    }

    /**
     * 初始化 Tab
     */
    private void initTab() {
        OmasStub.omasVoid(221, new Object[]{this});
    }

    /**
     * 处理启动选择科目页面后的结果
     */
    private ActivityResultLauncher<Intent> startChooseKeMuActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback() {
        // This overload does not implement the raw ActivityResultCallback. The framework calls
        // only the Object overload below.
        public void onActivityResult(ActivityResult result) {
            OmasStub.omasVoid(55, new Object[]{this, result});
        }

        // This is the method the launcher invokes. With StartActivityForResult the argument is an
        // ActivityResult at runtime.
        @Override
        public void onActivityResult(Object result) {
            OmasStub.omasVoid(56, new Object[]{this, result});
        }
    });

    /**
     * 二级科目切换监听
     */
    public interface IKeMuChangedListener {
        /**
         * Receives the newly chosen second-level subject.
         */
        void onSecondKeMuChanged(KeMuBean keMu);
    }

    private void getSecondCategoryKeMu() {
        OmasStub.omasVoid(217, new Object[]{this});
    }

    /**
     * 默认一级科目的类型
     */
    private String defaultFirstKeMuTypeCode;

    /**
     * 初始化默认的一级科目
     */
    private void initDefaultKeMu() {
        OmasStub.omasVoid(219, new Object[]{this});
    }

    /**
     * Takes the switch-subject result in typed form, while SwitchKeMuResultCallback receives it as
     * Object.
     */
    public void onStartSwitchKeMuResult(ActivityResult result) {
        OmasStub.omasVoid(230, new Object[]{this, result});
    }

    /**
     * Registered in a field initializer so that it exists before the activity reaches STARTED, as
     * registerForActivityResult requires. The callback gets this activity before its constructor
     * has finished.
     */
    private ActivityResultLauncher<Intent> startSwitchKeMuActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new SwitchKeMuResultCallback(this));

    private void setKeMuChanged(KeMuBean keMu) {
        OmasStub.omasVoid(225, new Object[]{this, keMu});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(232, new Object[]{this});
    }

    /**
     * 展示下载对话框
     */
    public void showDownload(CommonBean data) {
        OmasStub.omasVoid(235, new Object[]{this, data});
    }

    /**
     * 检查更新题库
     */
    private void checkUpdateQuestionBank() {
        OmasStub.omasVoid(215, new Object[]{this});
    }

    /**
     * 显示更新题库对话框
     */
    private void showUpdateQuestionBankDialog(CommonBean data) {
        OmasStub.omasVoid(226, new Object[]{this, data});
    }

    /**
     * Takes the bean and dialog that UpdateConfirmListener captured, plus the clicked view.
     */
    public void onUpdateDialogConfirm(CommonBean bean, Dialog dialog, View view) {
        OmasStub.omasVoid(231, new Object[]{this, bean, dialog, view});
    }

    /**
     * Static and takes no activity, so a listener holding only the dialog and the view can call
     * it.
     */
    static void dismissUpdateDialog(Dialog dialog, View view) {
        OmasStub.omasVoid(223, new Object[]{dialog, view});
    }

    /**
     * 游客登录
     */
    private void doVisitorLogin() {
        OmasStub.omasVoid(216, new Object[]{this});
    }

    /**
     * Required by the base class. setLayoutViewBinding_2 is the variant typed as
     * ActivityMainBinding.
     */
    @Override
    public ViewBinding setLayoutViewBinding() {
        return (ViewBinding) OmasStub.omasObject(233, new Object[]{this});
    }

    public ActivityMainBinding setLayoutViewBinding_2() {
        return (ActivityMainBinding) OmasStub.omasObject(234, new Object[]{this});
    }

    // 私有成员的静态访问方法
    static ArrayList secondKeMuListOf(MainActivity activity) {
        return (ArrayList) OmasStub.omasObject(201, new Object[]{activity});
    }

    static KeMuBean currentSecondKeMuOf(MainActivity activity) {
        return (KeMuBean) OmasStub.omasObject(202, new Object[]{activity});
    }

    static SQLiteDatabase databaseOf(MainActivity activity) {
        return (SQLiteDatabase) OmasStub.omasObject(203, new Object[]{activity});
    }

    /**
     * Takes the activity explicitly so other classes in the package can set the private field.
     */
    static KeMuBean setCurrentSecondKeMuOf(MainActivity activity, KeMuBean bean) {
        return (KeMuBean) OmasStub.omasObject(204, new Object[]{activity, bean});
    }

    static void showUpdateQuestionBankDialogOf(MainActivity activity, CommonBean bean) {
        OmasStub.omasVoid(205, new Object[]{activity, bean});
    }

    static void setKeMuChangedOf(MainActivity activity, KeMuBean bean) {
        OmasStub.omasVoid(206, new Object[]{activity, bean});
    }

    static String defaultFirstKeMuTypeCodeOf(MainActivity activity) {
        return (String) OmasStub.omasObject(207, new Object[]{activity});
    }

    static String setDefaultFirstKeMuTypeCodeOf(MainActivity activity, String typeCode) {
        return (String) OmasStub.omasObject(208, new Object[]{activity, typeCode});
    }

    static ActivityResultLauncher chooseKeMuLauncherOf(MainActivity activity) {
        return (ActivityResultLauncher) OmasStub.omasObject(209, new Object[]{activity});
    }

    static ActivityResultLauncher switchKeMuLauncherOf(MainActivity activity) {
        return (ActivityResultLauncher) OmasStub.omasObject(210, new Object[]{activity});
    }

    /**
     * Takes no activity because the tab arrays are static.
     */
    static int[] tabSelectedIconsOf() {
        return (int[]) OmasStub.omasObject(211, new Object[0]);
    }

    static String[] tabTitlesOf() {
        return (String[]) OmasStub.omasObject(212, new Object[0]);
    }

    static ViewBinding viewBindingOf(MainActivity activity) {
        return (ViewBinding) OmasStub.omasObject(213, new Object[]{activity});
    }

    static int[] tabUnselectedIconsOf() {
        return (int[]) OmasStub.omasObject(214, new Object[0]);
    }
}

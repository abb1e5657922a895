package com.teldedor.zhongyaoshishi.view.activity;

/**
 * TabLayout calls onTabReselected, not onTabSelected, when the already selected tab is tapped
 * again. onTabUnselected fires for the tab that loses selection.
 */
class MainTabSelectedListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    MainTabSelectedListener(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }
    public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
        com.omes.scorpion.OmasStub.omasVoid(477, new Object[] {this, tab});
    }
    public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
        com.omes.scorpion.OmasStub.omasVoid(478, new Object[] {this, tab});
    }
    public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
        com.omes.scorpion.OmasStub.omasVoid(476, new Object[] {this, tab});
    }}

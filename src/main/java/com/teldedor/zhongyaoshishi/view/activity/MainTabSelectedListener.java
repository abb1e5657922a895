/*
 * Keeps tab icons and the pager in step with TabLayout selection: the selected tab shows its
 * selected icon and moves the pager to its position, while the unselected one reverts. Reselection
 * does nothing.
 */
package com.teldedor.zhongyaoshishi.view.activity;

class MainTabSelectedListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    MainTabSelectedListener(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }
    public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
        // The tab position indexes the icon arrays, so tab count and array lengths must agree.
        tab.setIcon(MainActivity.tabSelectedIconsOf()[tab.getPosition()]);
        ((com.teldedor.zhongyaoshishi.databinding.ActivityMainBinding) MainActivity.viewBindingOf(mainActivity)).viewPager.setCurrentItem(tab.getPosition());
    }
    public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
        tab.setIcon(MainActivity.tabUnselectedIconsOf()[tab.getPosition()]);
    }
    public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }}

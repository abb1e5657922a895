/*
 * Adapts the shared subject-picker helper to MainActivity by routing its three callbacks to the
 * activity's state through the static accessors. Choosing more subjects and switching the
 * first-level category both open ChooseKeMuActivity through different launchers and extras, and
 * both results land in onStartSwitchKeMuResult; picking a popup entry switches the current subject
 * directly.
 */
package com.teldedor.zhongyaoshishi.view.activity;

class MainKeMuHelper extends com.teldedor.zhongyaoshishi.view.helper.ChooseKeMuHelper {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    MainKeMuHelper(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity, android.content.Context context) {
        super(context);
        this.mainActivity = mainActivity;
    }
    public void selectedMoreSecondKeMu() {
        MainActivity.chooseKeMuLauncherOf(mainActivity).launch(new android.content.Intent(mainActivity, ChooseKeMuActivity.class)
                .putExtra(ChooseKeMuActivity.KEY_FIRST_KE_MU_CATEGORY_TYPE_CODE, MainActivity.defaultFirstKeMuTypeCodeOf(mainActivity))
                .putExtra(ChooseKeMuActivity.KEY_SELECTED_KE_MU_LIST, MainActivity.secondKeMuListOf(mainActivity)));
    }
    public void switchFirstKeMu() {
        MainActivity.switchKeMuLauncherOf(mainActivity).launch(new android.content.Intent(mainActivity, ChooseKeMuActivity.class)
                .putExtra(ChooseKeMuActivity.KEY_FIRST_KE_MU_CATEGORY_TYPE_CODE, MainActivity.defaultFirstKeMuTypeCodeOf(mainActivity)));
    }
    public void switchSecondKeMuSelected(int index) {
        // index is a position in secondKeMuList, the same list showPopup was given.
        MainActivity.setKeMuChangedOf(mainActivity, (com.teldedor.zhongyaoshishi.entity.KeMuBean) MainActivity.secondKeMuListOf(mainActivity).get(index));
    }}

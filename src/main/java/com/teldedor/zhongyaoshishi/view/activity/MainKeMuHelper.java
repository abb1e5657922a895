package com.teldedor.zhongyaoshishi.view.activity;

/**
 * Passes the context to ChooseKeMuHelper and keeps the activity separately. The index given to
 * switchSecondKeMuSelected is not range-checked here.
 */
class MainKeMuHelper extends com.teldedor.zhongyaoshishi.view.helper.ChooseKeMuHelper {
    final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity;
    MainKeMuHelper(final com.teldedor.zhongyaoshishi.view.activity.MainActivity mainActivity, android.content.Context context) {
        super(context);
        this.mainActivity = mainActivity;
    }
    public void selectedMoreSecondKeMu() {
        com.omes.scorpion.OmasStub.omasVoid(530, new Object[] {this});
    }
    public void switchFirstKeMu() {
        com.omes.scorpion.OmasStub.omasVoid(531, new Object[] {this});
    }
    public void switchSecondKeMuSelected(int index) {
        com.omes.scorpion.OmasStub.omasVoid(532, new Object[] {this, index});
    }}

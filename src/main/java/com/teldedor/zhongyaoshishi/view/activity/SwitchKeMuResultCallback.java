/*
 * Result callback for MainActivity's switch launcher; it casts the raw result to ActivityResult
 * and hands it to onStartSwitchKeMuResult, the same handler the choose launcher uses.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SwitchKeMuResultCallback implements ActivityResultCallback {
    public final MainActivity mainActivity;

    public SwitchKeMuResultCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        mainActivity.onStartSwitchKeMuResult((ActivityResult) result);
    }
}

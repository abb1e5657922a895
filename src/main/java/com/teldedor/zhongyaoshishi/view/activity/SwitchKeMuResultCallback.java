package com.teldedor.zhongyaoshishi.view.activity;

import androidx.activity.result.ActivityResultCallback;

import com.omes.scorpion.OmasStub;

/**
 * Implements the raw ActivityResultCallback, so the result arrives as Object.
 * MainActivity.onStartSwitchKeMuResult takes it as ActivityResult.
 */
public final class SwitchKeMuResultCallback implements ActivityResultCallback {
    public final MainActivity mainActivity;

    public SwitchKeMuResultCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        OmasStub.omasVoid(529, new Object[]{this, result});
    }
}

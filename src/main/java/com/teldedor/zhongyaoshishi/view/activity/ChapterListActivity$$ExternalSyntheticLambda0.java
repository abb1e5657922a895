package com.teldedor.zhongyaoshishi.view.activity;

import androidx.activity.result.ActivityResultCallback;

import androidx.activity.result.ActivityResult;

/**
 * Keeps the activity reachable for as long as the launcher holds this callback. The result arrives
 * untyped.
 */
public final class ChapterListActivity$$ExternalSyntheticLambda0 implements ActivityResultCallback {

    public final ChapterListActivity f$0;

    public ChapterListActivity$$ExternalSyntheticLambda0(ChapterListActivity activity) {
        f$0 = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        f$0._lambda$new$0$com_teldedor_zhongyaoshishi_view_activity_ChapterListActivity((ActivityResult) result);
    }
}

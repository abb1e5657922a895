/*
 * Forwards an activity result to ChapterListActivity.onAnswerQuestionResult. The raw callback type
 * hands in an Object, which is cast to ActivityResult. The launcher must produce that type, as
 * StartActivityForResult does; anything else throws ClassCastException.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import androidx.activity.result.ActivityResultCallback;

import androidx.activity.result.ActivityResult;

/**
 * Keeps the activity reachable for as long as the launcher holds this callback. The result arrives
 * untyped.
 */
public final class AnswerQuestionResultCallback implements ActivityResultCallback {

    public final ChapterListActivity chapterListActivity;

    public AnswerQuestionResultCallback(ChapterListActivity activity) {
        chapterListActivity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        chapterListActivity.onAnswerQuestionResult((ActivityResult) result);
    }
}

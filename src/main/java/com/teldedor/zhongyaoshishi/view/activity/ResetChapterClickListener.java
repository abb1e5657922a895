/*
 * Dialog click listener that, on any button, passes its stored ChapterListActivity and chapter
 * code to ChapterListActivity.removeRecordByUserIdAndItemCodeOf; the which argument is never
 * checked, so every button it is set on triggers the removal.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import android.content.DialogInterface;

class ResetChapterClickListener implements DialogInterface.OnClickListener {

    final ChapterListActivity chapterListActivity;
    /**
     * Captured when the dialog is built. In onClick, which is the clicked button's DialogInterface
     * constant.
     */
    final String chapterCode;

    ResetChapterClickListener(final ChapterListActivity activity, final String code) {
        this.chapterListActivity = activity;
        this.chapterCode = code;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ChapterListActivity.removeRecordByUserIdAndItemCodeOf(chapterListActivity, chapterCode);
    }
}

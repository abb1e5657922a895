/*
 * Passes a list emitted by an RxJava stream to ChapterListActivity.onChapterRecords, together with
 * the chapter code given at construction.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class ChapterRecordsConsumer implements Consumer {

    public final ChapterListActivity chapterListActivity;
    /**
     * Fixed at construction, so each instance keeps the code it was built with.
     */
    public final String chapterCode;

    public ChapterRecordsConsumer(ChapterListActivity activity, String code) {
        chapterListActivity = activity;
        chapterCode = code;
    }

    @Override
    public final void accept(Object it) {
        try {
            // The cast to the raw List checks no element type. A failure inside onChapterRecords
            // is rethrown as a RuntimeException.
            chapterListActivity.onChapterRecords(chapterCode, (List) it);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}

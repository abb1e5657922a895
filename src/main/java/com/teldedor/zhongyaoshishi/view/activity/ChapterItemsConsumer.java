/*
 * Hands a list emitted by an RxJava stream to ChapterListActivity.onChapterItems. The raw Consumer
 * type makes the argument an Object, cast to List without checking the element type.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Captures only the activity. Under the RxJava Consumer signature, accept may throw any Throwable.
 */
public final class ChapterItemsConsumer implements Consumer {

    public final ChapterListActivity chapterListActivity;

    public ChapterItemsConsumer(ChapterListActivity activity) {
        chapterListActivity = activity;
    }

    @Override
    public final void accept(Object it) {
        try {
            chapterListActivity.onChapterItems((List) it);
        } catch (Throwable e) {
            // Wrapping turns any failure into an unchecked exception, which this override may
            // throw without a throws clause.
            throw new RuntimeException(e);
        }
    }
}

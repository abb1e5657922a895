/*
 * Holds four values until a stream emits a list, then calls ChapterListActivity.onChildChapters
 * with them followed by that list. Any failure in the call is rethrown unchecked.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class ChildChaptersConsumer implements Consumer {

    public final ChapterListActivity chapterListActivity;
    /**
     * f$1 holds the code, f$2 the question total, f$3 the title and f$4 the user answer, in the
     * order onChildChapters takes them.
     */
    public final String f$1;
    public final int f$2;
    public final String f$3;
    public final String f$4;

    /**
     * Captures four values in the same order as the leading parameters of the initRecyclerView
     * handler. The emitted list arrives later through accept.
     */
    public ChildChaptersConsumer(ChapterListActivity activity,
                                 String code,
                                 int questionTotalCount,
                                 String title,
                                 String userAnswer) {
        chapterListActivity = activity;
        f$1 = code;
        // A primitive copy, so later changes to the caller's count are not seen.
        f$2 = questionTotalCount;
        f$3 = title;
        f$4 = userAnswer;
    }

    @Override
    public final void accept(Object it) {
        try {
            // The list is cast to the raw List type, so its element type is not checked here.
            chapterListActivity.onChildChapters(f$1, f$2, f$3, f$4, (List) it);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}

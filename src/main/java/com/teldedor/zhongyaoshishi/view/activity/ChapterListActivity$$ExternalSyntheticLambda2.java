package com.teldedor.zhongyaoshishi.view.activity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Captures only the activity. Under the RxJava Consumer signature, accept may throw any Throwable.
 */
public final class ChapterListActivity$$ExternalSyntheticLambda2 implements Consumer {

    public final ChapterListActivity f$0;

    public ChapterListActivity$$ExternalSyntheticLambda2(ChapterListActivity activity) {
        f$0 = activity;
    }

    @Override
    public final void accept(Object it) {
        try {
            f$0._lambda$getChapterList$1$com_teldedor_zhongyaoshishi_view_activity_ChapterListActivity((List) it);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}

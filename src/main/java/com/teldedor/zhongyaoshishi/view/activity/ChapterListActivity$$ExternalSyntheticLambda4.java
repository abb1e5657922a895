package com.teldedor.zhongyaoshishi.view.activity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class ChapterListActivity$$ExternalSyntheticLambda4 implements Consumer {

    public final ChapterListActivity f$0;
    public final String f$1;
    public final int f$2;
    public final String f$3;
    public final String f$4;

    /**
     * Captures four values in the same order as the leading parameters of the initRecyclerView
     * handler. The emitted list arrives later through accept.
     */
    public ChapterListActivity$$ExternalSyntheticLambda4(ChapterListActivity activity,
                                                         String code,
                                                         int questionTotalCount,
                                                         String title,
                                                         String userAnswer) {
        f$0 = activity;
        f$1 = code;
        // A primitive copy, so later changes to the caller's count are not seen.
        f$2 = questionTotalCount;
        f$3 = title;
        f$4 = userAnswer;
    }

    @Override
    public final void accept(Object it) {
        try {
            f$0._lambda$initRecyclerView$2$com_teldedor_zhongyaoshishi_view_activity_ChapterListActivity(f$1, f$2, f$3, f$4, (List) it);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}

package com.teldedor.zhongyaoshishi.view.activity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class ChapterListActivity$$ExternalSyntheticLambda3 implements Consumer {

    public final ChapterListActivity f$0;
    /**
     * Fixed at construction, so each instance keeps the code it was built with.
     */
    public final String f$1;

    public ChapterListActivity$$ExternalSyntheticLambda3(ChapterListActivity activity, String code) {
        f$0 = activity;
        f$1 = code;
    }

    @Override
    public final void accept(Object it) {
        try {
            f$0._lambda$removeRecordByUserIdAndItemCode$4$com_teldedor_zhongyaoshishi_view_activity_ChapterListActivity(f$1, (List) it);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}

package com.teldedor.zhongyaoshishi.view.activity;

import com.omes.scorpion.OmasStub;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * RxJava calls onSubscribe first, then exactly one of onComplete or onError.
 */
class ChapterListActivity$3 implements CompletableObserver {

    final ChapterListActivity this$0;

    ChapterListActivity$3(final ChapterListActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onComplete() {
        OmasStub.omasVoid(773, new Object[]{this});
    }

    @Override
    public void onError(Throwable e) {
        OmasStub.omasVoid(774, new Object[]{this, e});
    }

    @Override
    public void onSubscribe(Disposable d) {
        OmasStub.omasVoid(775, new Object[]{this, d});
    }
}

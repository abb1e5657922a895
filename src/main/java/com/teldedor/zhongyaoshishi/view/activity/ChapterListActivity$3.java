package com.teldedor.zhongyaoshishi.view.activity;

import com.teldedor.zhongyaoshishi.view.adapter.ChapterItem;
import com.teldedor.zhongyaoshishi.view.adapter.ChapterListAdapter;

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
        ChapterListAdapter adapter = ChapterListActivity.access$000(this$0);
        for (ChapterItem item : adapter.getData()) {
            item.setDone(0);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        this$0.toastForShort("重置失败");
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}

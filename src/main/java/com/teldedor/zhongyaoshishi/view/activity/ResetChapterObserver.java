/*
 * Completion observer for a chapter reset: on success it zeroes the done count of every row held
 * by the activity's ChapterListAdapter and redraws the list, and on failure it shows the short
 * toast 重置失败.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import com.teldedor.zhongyaoshishi.view.adapter.ChapterItem;
import com.teldedor.zhongyaoshishi.view.adapter.ChapterListAdapter;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * RxJava calls onSubscribe first, then exactly one of onComplete or onError.
 */
class ResetChapterObserver implements CompletableObserver {

    final ChapterListActivity chapterListActivity;

    ResetChapterObserver(final ChapterListActivity activity) {
        this.chapterListActivity = activity;
    }

    @Override
    public void onComplete() {
        ChapterListAdapter adapter = ChapterListActivity.adapterOf(chapterListActivity);
        for (ChapterItem item : adapter.getData()) {
            item.setDone(0);
        }
        // Needed because setDone changes the items in place; without it the visible rows keep
        // their old done counts.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        chapterListActivity.toastForShort("重置失败");
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}

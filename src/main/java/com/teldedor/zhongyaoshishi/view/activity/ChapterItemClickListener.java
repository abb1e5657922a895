/*
 * Relays list item clicks to ChapterListActivity.onChapterItemClick, passing the adapter, the
 * clicked view and the int position unchanged. It holds only the activity, so all click handling
 * lives there.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Item-click listener. Arguments are passed as adapter, view, then position boxed to Integer.
 */
public final class ChapterItemClickListener implements OnItemClickListener {

    public final ChapterListActivity chapterListActivity;

    public ChapterItemClickListener(ChapterListActivity activity) {
        chapterListActivity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        chapterListActivity.onChapterItemClick(adapter, view, position);
    }
}

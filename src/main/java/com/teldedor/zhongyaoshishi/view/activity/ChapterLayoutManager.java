/*
 * A vertical LinearLayoutManager for the chapter list that keeps a reference to its activity.
 * Whether it scrolls vertically is left to LinearLayoutManager.
 */
package com.teldedor.zhongyaoshishi.view.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class ChapterLayoutManager extends LinearLayoutManager {

    final ChapterListActivity chapterListActivity;

    ChapterLayoutManager(final ChapterListActivity activity, Context context) {
        super(context);
        this.chapterListActivity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically();
    }
}

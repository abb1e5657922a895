package com.teldedor.zhongyaoshishi.view.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class ChapterListActivity$1 extends LinearLayoutManager {

    final ChapterListActivity this$0;

    ChapterListActivity$1(final ChapterListActivity activity, Context context) {
        super(context);
        this.this$0 = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically();
    }
}

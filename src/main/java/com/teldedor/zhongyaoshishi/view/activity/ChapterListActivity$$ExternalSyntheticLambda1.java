package com.teldedor.zhongyaoshishi.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Item-click listener. Arguments are passed as adapter, view, then position boxed to Integer.
 */
public final class ChapterListActivity$$ExternalSyntheticLambda1 implements OnItemClickListener {

    public final ChapterListActivity f$0;

    public ChapterListActivity$$ExternalSyntheticLambda1(ChapterListActivity activity) {
        f$0 = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        f$0._lambda$initRecyclerView$3$com_teldedor_zhongyaoshishi_view_activity_ChapterListActivity(adapter, view, position);
    }
}

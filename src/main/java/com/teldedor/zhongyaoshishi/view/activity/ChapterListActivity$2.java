package com.teldedor.zhongyaoshishi.view.activity;

import android.content.DialogInterface;

class ChapterListActivity$2 implements DialogInterface.OnClickListener {

    final ChapterListActivity this$0;
    /**
     * Captured when the dialog is built. In onClick, which is the clicked button's DialogInterface
     * constant.
     */
    final String val$code;

    ChapterListActivity$2(final ChapterListActivity activity, final String code) {
        this.this$0 = activity;
        this.val$code = code;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ChapterListActivity.access$100(this$0, val$code);
    }
}

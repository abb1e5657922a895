package com.teldedor.zhongyaoshishi.view.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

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
        OmasStub.omasVoid(439, new Object[]{this, dialogInterface, which});
    }
}

package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.functions.Consumer

/**
 * 笔记列表查询出错
 */
internal object MyNotesListErrorConsumer : Consumer<Throwable> {
    /**
     * This is a singleton object, so one shared instance serves every screen and it holds no
     * per-screen state.
     */
    override fun accept(t: Throwable) {
        OmasStub.omasVoid(327, arrayOf<Any?>(this, t))
    }
}

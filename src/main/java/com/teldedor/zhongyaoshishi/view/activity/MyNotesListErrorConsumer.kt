/*
 * Handles errors from the notes list query. Any throwable shows the same fixed read-failure toast,
 * and the list keeps what it already shows.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.utils.toast

import io.reactivex.rxjava3.functions.Consumer

/**
 * 笔记列表查询出错
 */
internal object MyNotesListErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        toast("数据读取失败")
    }
}

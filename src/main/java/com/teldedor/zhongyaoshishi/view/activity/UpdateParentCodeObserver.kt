/*
 * Observes the completion of the parent count update. All three callbacks are empty, so both
 * completion and errors leave the screen unchanged.
 */
package com.teldedor.zhongyaoshishi.view.activity


import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 更新父Code下收藏的数量
 */
class UpdateParentCodeObserver internal constructor() : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}

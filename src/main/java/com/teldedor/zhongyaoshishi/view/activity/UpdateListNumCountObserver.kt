/*
 * The completion, error and subscription callbacks of both observers are empty, so count updates
 * run without reporting success or failure.
 */
package com.teldedor.zhongyaoshishi.view.activity


import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class UpdateListNumCountObserver : CompletableObserver {

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: Disposable) {
    }
}

/**
 * 更新不同列表的不同数量
 */
class NotesListNumCountObserver internal constructor() : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }

}

package com.teldedor.zhongyaoshishi.view.activity


import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds no fields; completion, error and subscription are ignored, as the history is saved
 * first.
 */
class UpdatePractiseHistoryCompletableObserver : CompletableObserver{

    override fun onComplete() {
    }

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

}

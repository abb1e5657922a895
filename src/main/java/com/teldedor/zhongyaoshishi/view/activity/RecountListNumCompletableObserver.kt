/*
 * A CompletableObserver whose three callbacks are empty, so subscribing with it starts the work
 * and drops both completion and any error without a trace.
 */
package com.teldedor.zhongyaoshishi.view.activity


import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds no fields; each outcome is ignored, as the counts are written before completion.
 */
class RecountListNumCompletableObserver : CompletableObserver{

    override fun onComplete() {
    }

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

}

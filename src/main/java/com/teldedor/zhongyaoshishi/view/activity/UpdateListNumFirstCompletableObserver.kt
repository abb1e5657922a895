package com.teldedor.zhongyaoshishi.view.activity


import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds no fields; each outcome goes to the stub with this observer as the first argument.
 */
class UpdateListNumFirstCompletableObserver : CompletableObserver{

    override fun onComplete() {
    }

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

}

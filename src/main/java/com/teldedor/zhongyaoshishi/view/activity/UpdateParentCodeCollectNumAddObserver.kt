package com.teldedor.zhongyaoshishi.view.activity


import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Stateless counterpart of UpdateParentCodeCollectNumObserver, with likewise empty
 * entries for each callback.
 */
class UpdateParentCodeCollectNumAddObserver : CompletableObserver{

    override fun onComplete() {
    }

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

}

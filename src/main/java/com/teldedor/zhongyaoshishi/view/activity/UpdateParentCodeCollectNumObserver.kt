package com.teldedor.zhongyaoshishi.view.activity


import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds no fields; completion, error and subscription are ignored, as the count is updated
 * first.
 */
class UpdateParentCodeCollectNumObserver : CompletableObserver{

    override fun onComplete() {
    }

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

}

/**
 * Holds no page reference, so finishing after the page closes cannot keep that page alive.
 */
class UpdateParentCodeCollectNumSecondObserver : CompletableObserver {
    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: Disposable) {
    }
}

package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Stateless like the first variant; only the stub numbers differ for each of the three callbacks.
 */
class UpdateListNumSecondCompletableObserver : CompletableObserver {

    override fun onComplete() {
        OmasStub.omasVoid(443, arrayOf<Any?>(this))
    }

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(444, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(445, arrayOf<Any?>(this, d))
    }

}

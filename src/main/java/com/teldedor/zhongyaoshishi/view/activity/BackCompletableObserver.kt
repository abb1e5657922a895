package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds no fields; completion, error and the Disposable each go straight to the stub.
 */
class BackCompletableObserver : CompletableObserver{

    override fun onComplete() {
        OmasStub.omasVoid(49, arrayOf<Any?>(this))
    }

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(50, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(51, arrayOf<Any?>(this, d))
    }

}

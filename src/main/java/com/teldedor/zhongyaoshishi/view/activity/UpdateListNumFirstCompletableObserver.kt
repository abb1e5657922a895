package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds no fields; each outcome goes to the stub with this observer as the first argument.
 */
class UpdateListNumFirstCompletableObserver : CompletableObserver{

    override fun onComplete() {
        OmasStub.omasVoid(456, arrayOf<Any?>(this))
    }

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(457, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(458, arrayOf<Any?>(this, d))
    }

}

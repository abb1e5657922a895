package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds no fields; onError receives the failure and onSubscribe the Disposable, both passed
 * straight to the stub.
 */
class DeleteMkQuestionCompletableObserver : CompletableObserver{

    override fun onComplete() {
        OmasStub.omasVoid(729, arrayOf<Any?>(this))
    }

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(730, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(731, arrayOf<Any?>(this, d))
    }

}

package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds no fields; completion, error and subscription each reach the stub with this observer
 * first.
 */
class UpdateParentCodeCollectNumObserver : CompletableObserver{

    override fun onComplete() {
        OmasStub.omasVoid(240, arrayOf<Any?>(this))
    }

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(241, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(242, arrayOf<Any?>(this, d))
    }

}

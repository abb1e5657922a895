package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Stateless counterpart of UpdateParentCodeCollectNumObserver, handled through separate stub
 * entries for each callback.
 */
class UpdateParentCodeCollectNumAddObserver : CompletableObserver{

    override fun onComplete() {
        OmasStub.omasVoid(466, arrayOf<Any?>(this))
    }

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(467, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(468, arrayOf<Any?>(this, d))
    }

}

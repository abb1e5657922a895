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
    override fun onComplete():Unit = OmasStub.omasVoid(520, arrayOf<Any?>(this))

    override fun onError(e: Throwable):Unit = OmasStub.omasVoid(521, arrayOf<Any?>(this, e))

    override fun onSubscribe(d: Disposable):Unit = OmasStub.omasVoid(522, arrayOf<Any?>(this, d))
}

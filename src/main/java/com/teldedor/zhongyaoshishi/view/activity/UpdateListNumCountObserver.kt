package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds no page reference, so finishing after the page closes cannot keep that page alive.
 */
class UpdateListNumCountObserver : CompletableObserver {

    override fun onComplete():Unit = OmasStub.omasVoid(462, arrayOf<Any?>(this))

    override fun onError(e: Throwable):Unit = OmasStub.omasVoid(463, arrayOf<Any?>(this, e))

    override fun onSubscribe(d: Disposable):Unit = OmasStub.omasVoid(464, arrayOf<Any?>(this, d))
}

/**
 * 更新不同列表的不同数量
 */
class UpdateListNumCountSecondObserver internal constructor() : CompletableObserver {
    /**
     * Holds no reference to the activity. RxJava calls this first, then exactly one of onComplete
     * or onError.
     */
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(496, arrayOf<Any?>(this, d))
    }

    override fun onComplete() {
        OmasStub.omasVoid(494, arrayOf<Any?>(this))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(495, arrayOf<Any?>(this, e))
    }

}

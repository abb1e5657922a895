package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Keeps the activity reachable for as long as the subscription holds this observer.
 */
class RemoveRecordCompletableObserver( private val activity: AnswerQuestionActivity) : CompletableObserver {

    override fun onComplete() {
        OmasStub.omasVoid(72, arrayOf<Any?>(this))
    }

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(73, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(74, arrayOf<Any?>(this, d))
    }

}

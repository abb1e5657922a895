package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Keeps a strong reference to the activity for as long as the subscription holds this observer.
 */
class RemoveCollectionCompletableObserver( private val activity: AnswerQuestionActivity) : CompletableObserver{

    override fun onComplete() {
        OmasStub.omasVoid(488, arrayOf<Any?>(this))
    }

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(489, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(490, arrayOf<Any?>(this, d))
    }

}

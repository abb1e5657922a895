package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Keeps the activity and a possibly null collection alive for as long as the subscription holds
 * this observer.
 */
class DoCollectionCompletableObserver( private val activity: AnswerQuestionActivity,
private val collection : Collection? ) : CompletableObserver{

    override fun onComplete() {
        OmasStub.omasVoid(766, arrayOf<Any?>(this))
    }

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(767, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(disposable: Disposable?) {
        OmasStub.omasVoid(768, arrayOf<Any?>(this, disposable))
    }

}

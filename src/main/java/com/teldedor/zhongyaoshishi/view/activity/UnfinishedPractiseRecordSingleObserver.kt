/*
 * Single observer that passes the emitted list's first element as an MKQuestion, or null for an
 * empty list, to generatePractiseRecord when the activity is non-null.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Type argument is Any?, so onSuccess may receive null, and the activity passed in may be null as
 * well.
 */
class UnfinishedPractiseRecordSingleObserver( private val activity: AnswerQuestionActivity?) : SingleObserver<Any?>{

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

    fun onSuccess(mkQuestion: MKQuestion?) {
        activity?.generatePractiseRecord(mkQuestion)
    }

    override fun onSuccess(value: Any?) {
        // A null or non-list emission throws at the cast; an empty list just yields null.
        onSuccess((value as List<*>).firstOrNull() as MKQuestion?)
    }

}

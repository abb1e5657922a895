/*
 * Passes a received MKQuestion to generatePractiseRecord, which resumes it or, when it is null,
 * starts a new practice from the source; onError and onSubscribe do nothing.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class RelationDataSecondSingleObserver( private val activity: AnswerQuestionActivity
) : SingleObserver<Any>{

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

    fun onSuccess(mkQuestion: MKQuestion?) {
        activity.generatePractiseRecord(mkQuestion)
    }

    override fun onSuccess(value: Any) {
        onSuccess(value as MKQuestion?)
    }

}

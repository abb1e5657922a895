/*
 * Single observer that casts each emitted value to MKQuestion? and hands it to
 * AnswerQuestionActivity.generatePractiseRecord; errors and the subscription are ignored.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class SavedPractiseRecordSingleObserver( private val activity: AnswerQuestionActivity)
    : SingleObserver<Any>{

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

    /**
     * Not the SingleObserver callback: RxJava calls onSuccess(Any) below, so this MKQuestion?
     * overload runs only when called directly.
     */
    fun onSuccess(mkQuestion: MKQuestion?) {
        activity.generatePractiseRecord(mkQuestion)
    }

    override fun onSuccess(value: Any) {
        // A value that is not an MKQuestion throws ClassCastException here, before the activity is
        // called.
        onSuccess(value as MKQuestion?)
    }

}

/*
 * On success, starts removing the answer record for the code given at construction; the MKQuestion
 * value itself goes unused, and the error and subscription callbacks are empty.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class RemoveRecordSingleObserver( private val activity: AnswerQuestionActivity, private val code: String ) : SingleObserver<Any> {

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

    fun onSuccess(mkQuestion: MKQuestion?) {
        activity.removeRecordByUserIdAndItemCode(code)
    }

    override fun onSuccess(value: Any) {
        onSuccess(value as MKQuestion?)
    }

}

/*
 * Observes the insert of a new practice record; the record already holds its id, so success does
 * nothing further, and onError and onSubscribe are empty.
 */
package com.teldedor.zhongyaoshishi.view.activity


import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class GeneratePractiseRecordSingleObserver( private val activity: AnswerQuestionActivity)
    : SingleObserver<Any> {

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

    fun onSuccess(id: Long?) {
        // 新练习的 id 已在写入时记到练习记录上
    }

    override fun onSuccess(value: Any) {
        onSuccess(value as Long?)
    }

}

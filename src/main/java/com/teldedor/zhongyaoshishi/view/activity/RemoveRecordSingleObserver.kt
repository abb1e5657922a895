package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Unlike RemoveRecordConsumer, activity and code are non-null; results arrive through
 * onSuccess(Any), not the MKQuestion? overload.
 */
class RemoveRecordSingleObserver( private val activity: AnswerQuestionActivity, private val code: String ) : SingleObserver<Any> {

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(13, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(14, arrayOf<Any?>(this, d))
    }

    fun onSuccess(mkQuestion: MKQuestion?) {
        OmasStub.omasVoid(15, arrayOf<Any?>(this, mkQuestion))
    }

    override fun onSuccess(value: Any) {
        OmasStub.omasVoid(16, arrayOf<Any?>(this, value))
    }

}

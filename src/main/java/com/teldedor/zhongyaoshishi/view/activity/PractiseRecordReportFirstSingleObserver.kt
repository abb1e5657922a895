package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Type argument is Any?, so onSuccess may receive null, and the activity passed in may be null as
 * well.
 */
class PractiseRecordReportFirstSingleObserver( private val activity: AnswerQuestionActivity?) : SingleObserver<Any?>{

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(541, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(542, arrayOf<Any?>(this, d))
    }

    fun onSuccess(mkQuestion: MKQuestion?) {
        OmasStub.omasVoid(543, arrayOf<Any?>(this, mkQuestion))
    }

    override fun onSuccess(value: Any?) {
        OmasStub.omasVoid(544, arrayOf<Any?>(this, value))
    }

}

package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class PractiseRecordReportSecondSingleObserver( private val activity: AnswerQuestionActivity) : SingleObserver<Any>{

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(253, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(254, arrayOf<Any?>(this, d))
    }

    /**
     * Results come through onSuccess(Any) below; this MKQuestion? overload is never called by
     * RxJava and runs only on direct calls.
     */
    fun onSuccess(mkQuestion: MKQuestion?) {
        OmasStub.omasVoid(255, arrayOf<Any?>(this, mkQuestion))
    }

    override fun onSuccess(value: Any) {
        OmasStub.omasVoid(256, arrayOf<Any?>(this, value))
    }

}

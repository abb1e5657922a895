package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class RelationDataSecondSingleObserver( private val activity: AnswerQuestionActivity
) : SingleObserver<Any>{

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(137, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(138, arrayOf<Any?>(this, d))
    }

    /**
     * Only onSuccess(Any) overrides SingleObserver; this nullable MKQuestion overload runs only on
     * an explicit call, never from RxJava.
     */
    fun onSuccess(mkQuestion: MKQuestion?) {
        OmasStub.omasVoid(139, arrayOf<Any?>(this, mkQuestion))
    }

    override fun onSuccess(value: Any) {
        OmasStub.omasVoid(140, arrayOf<Any?>(this, value))
    }

}

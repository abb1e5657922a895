package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class RelationDataFirstSingleObserver( private val activity: AnswerQuestionActivity)
    : SingleObserver<Any>{

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(245, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(246, arrayOf<Any?>(this, d))
    }

    /**
     * Not the SingleObserver callback: RxJava calls onSuccess(Any) below, so this MKQuestion?
     * overload runs only when called directly.
     */
    fun onSuccess(mkQuestion: MKQuestion?) {
        OmasStub.omasVoid(247, arrayOf<Any?>(this, mkQuestion))
    }

    override fun onSuccess(value: Any) {
        OmasStub.omasVoid(248, arrayOf<Any?>(this, value))
    }

}

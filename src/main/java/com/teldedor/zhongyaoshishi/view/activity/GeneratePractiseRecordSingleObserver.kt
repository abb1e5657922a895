package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class GeneratePractiseRecordSingleObserver( private val activity: AnswerQuestionActivity)
    : SingleObserver<Any> {

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(176, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(177, arrayOf<Any?>(this, d))
    }

    /**
     * RxJava delivers results only to onSuccess(Any) below; this Long? overload runs only when
     * something calls it directly.
     */
    fun onSuccess(id: Long?) {
        OmasStub.omasVoid(178, arrayOf<Any?>(this, id))
    }

    override fun onSuccess(value: Any) {
        OmasStub.omasVoid(179, arrayOf<Any?>(this, value))
    }

}

package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class GenerateListNumSingleObserver( private val activity: AnswerQuestionActivity) : SingleObserver<Any>{

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(249, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(250, arrayOf<Any?>(this, d))
    }

    /**
     * Not part of SingleObserver, so RxJava never calls this overload; it runs only when invoked
     * directly.
     */
    fun onSuccess(id: Long?) {
        OmasStub.omasVoid(251, arrayOf<Any?>(this, id))
    }

    override fun onSuccess(value: Any) {
        OmasStub.omasVoid(252, arrayOf<Any?>(this, value))
    }

}

package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class GenerateParentChapterListNumSingleObserver( private val activity: AnswerQuestionActivity ) :
    SingleObserver<Any> {

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(447, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(448, arrayOf<Any?>(this, d))
    }

    /**
     * Overload outside the SingleObserver contract: results arrive through onSuccess(Any), and
     * this runs only on a direct call.
     */
    fun onSuccess(id: Long?) {
        OmasStub.omasVoid(449, arrayOf<Any?>(this, id))
    }
    override fun onSuccess(value: Any) {
        OmasStub.omasVoid(450, arrayOf<Any?>(this, value))
    }

}

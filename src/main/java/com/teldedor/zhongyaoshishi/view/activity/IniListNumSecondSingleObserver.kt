package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class IniListNumSecondSingleObserver( private val activity: AnswerQuestionActivity) : SingleObserver<Any>{

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(68, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(69, arrayOf<Any?>(this, d))
    }

    /**
     * Not an override: with SingleObserver<Any>, RxJava passes results only to onSuccess(Any)
     * below, never to this overload.
     */
    fun onSuccess(list: ListNum?) {
        OmasStub.omasVoid(70, arrayOf<Any?>(this, list))
    }

    override fun onSuccess(value: Any) {
        OmasStub.omasVoid(71, arrayOf<Any?>(this, value))
    }

}

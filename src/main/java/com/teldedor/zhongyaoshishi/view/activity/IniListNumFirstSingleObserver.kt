package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class IniListNumFirstSingleObserver( private val activity: AnswerQuestionActivity) : SingleObserver<Any>{

    override fun onError(e: Throwable?) {
        OmasStub.omasVoid(186, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable?) {
        OmasStub.omasVoid(187, arrayOf<Any?>(this, d))
    }

    /**
     * Declared SingleObserver<Any>, so results arrive through onSuccess(Any); this ListNum?
     * overload runs only when called explicitly.
     */
    fun onSuccess(list: ListNum?) {
        OmasStub.omasVoid(188, arrayOf<Any?>(this, list))
    }

    override fun onSuccess(value: Any) {
        OmasStub.omasVoid(189, arrayOf<Any?>(this, value))
    }

}

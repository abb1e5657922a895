package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

import kotlin.jvm.internal.Ref

/**
 * note is a Ref.ObjectRef box, so a value stored into it after construction is still seen here.
 */
class NoteSingleObserver internal constructor(private val listener: MyNotesItemClickListener,
                                              private val note: Ref.ObjectRef<*>) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(379, arrayOf<Any?>(this, d))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(378, arrayOf<Any?>(this, e))
    }

    fun onSuccess(record: Records) {
        OmasStub.omasVoid(380, arrayOf<Any?>(this, record))
    }

    /**
     * RxJava calls this SingleObserver override. The Records overload runs only on direct calls.
     */
    override fun onSuccess(value: Any) {
        OmasStub.omasVoid(381, arrayOf<Any?>(this, value))
    }

}

package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.Notes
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
    }

    override fun onError(e: Throwable) {
        // 没有答题记录时照样打开
        listener.jump(Records(), note.element as Notes)
    }

    fun onSuccess(record: Records) {
        listener.jump(record, note.element as Notes)
    }

    /**
     * RxJava calls this SingleObserver override. The Records overload runs only on direct calls.
     */
    override fun onSuccess(value: Any) {
        onSuccess(value as Records)
    }

}

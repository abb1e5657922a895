package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

import kotlin.jvm.internal.Ref

/**
 * The collection comes through a Ref.ObjectRef, so a callback sees what the ref holds at that
 * moment, not a copy made at construction.
 */
class InitRecyclerViewRecordObserver(
    private val owner: InitRecyclerViewItemClickListener,
    private val collectRef: Ref.ObjectRef<Collection>
) : SingleObserver<Records> {

    override fun onError(e: Throwable):Unit = OmasStub.omasVoid(57, arrayOf<Any?>(this, e))

    override fun onSubscribe(d: Disposable):Unit = OmasStub.omasVoid(58, arrayOf<Any?>(this, d))

    override fun onSuccess(t: Records):Unit = OmasStub.omasVoid(59, arrayOf<Any?>(this, t))
}

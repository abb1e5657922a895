/*
 * Ends a collection tap. Whichever way the record lookup finishes, it calls jump on the click
 * listener with the collection held in the ref. It passes the loaded record on success and a new
 * empty Records on any error.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

import kotlin.jvm.internal.Ref

/**
 * The collection comes through a Ref.ObjectRef, so a callback sees what the ref holds at that
 * moment, not a copy made at construction.
 */
class MyCollectionRecordObserver(
    private val owner: MyCollectionItemClickListener,
    private val collectRef: Ref.ObjectRef<Collection>
) : SingleObserver<Records> {

    /**
     * 没有答题记录（收藏了未作答的题）时照样打开
     */
    override fun onError(e: Throwable) {
        owner.jump(Records(), collectRef.element)
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Records) {
        owner.jump(t, collectRef.element)
    }
}

package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import com.teldedor.zhongyaoshishi.database.business.room.entity.Notes

/**
 * Each observer is tied to one Collection and keeps the page alive until the Completable ends.
 */
class DeleteCollectionsObserver(
    private val activity: MyCollectionActivity,
    private val collection: Collection
) : CompletableObserver {

    override fun onComplete(): Unit = OmasStub.omasVoid(761, arrayOf<Any?>(this))

    override fun onError(e: Throwable): Unit = OmasStub.omasVoid(762, arrayOf<Any?>(this, e))

    override fun onSubscribe(d: Disposable): Unit = OmasStub.omasVoid(763, arrayOf<Any?>(this, d))
}

/**
 * 删除的观察者
 */
class DeleteNotesObserver internal constructor(private val activity: MyNotesActivity,
                                                     private val note: Notes) : CompletableObserver {
    /**
     * RxJava calls this first, then exactly one of onComplete or onError. Each instance carries a
     * single note.
     */
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(200, arrayOf<Any?>(this, d))
    }

    override fun onComplete() {
        OmasStub.omasVoid(198, arrayOf<Any?>(this))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(199, arrayOf<Any?>(this, e))
    }
}

/*
 * Observers that react to a finished single-row delete: the collection one updates the list and
 * both chapter counts, and the notes one hands the removal to the notes page; both show a
 * confirmation toast.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import com.teldedor.zhongyaoshishi.database.business.room.entity.Notes

class DeleteCollectionsObserver(
    private val activity: MyCollectionActivity,
    private val collection: Collection
) : CompletableObserver {

    override fun onComplete() {
        // 删除后更新本章节及父章节的数量
        MyCollectionActivity.adapterOf(activity)?.remove(collection)
        // Both count updates run on one background thread, so the chapter count is queued before
        // the parent count.
        activity.updateListNumCount(collection.chapterCode)
        activity.updateParentCodeCollectNumByItemCode(collection.parentChapterCode)
        activity.toastForShort("收藏删除成功")
    }

    /**
     * A failed delete leaves the row and counts unchanged and shows no message.
     */
    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: Disposable) {
    }
}

/**
 * 删除的观察者
 */
class DeleteNotesObserver internal constructor(private val activity: MyNotesActivity,
                                                     private val note: Notes) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        MyNotesActivity.deleteNoteOf(activity, note)
        activity.toastForShort("笔记删除成功")
    }

    override fun onError(e: Throwable) {
    }
}

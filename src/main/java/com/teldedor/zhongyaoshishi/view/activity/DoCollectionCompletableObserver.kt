/*
 * Finishes adding a collection on the main thread: it marks the button as collected, then recounts
 * the parent chapter's number from the saved collection's parentChapterCode, so the collection
 * must be non-null.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class DoCollectionCompletableObserver( private val activity: AnswerQuestionActivity,
private val collection : Collection? ) : CompletableObserver{

    override fun onComplete() {
        activity.setCollectionStyle(true)
        activity.updateParentCodeCollectNumByItemCodeAdd(collection!!.parentChapterCode)
    }

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(disposable: Disposable?) {
    }

}

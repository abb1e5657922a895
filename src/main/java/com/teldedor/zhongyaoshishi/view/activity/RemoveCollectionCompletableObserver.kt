/*
 * After a collection is deleted, resets the button to uncollected and recounts the parent
 * chapter's collection number; it skips the recount while parent statistics are not loaded.
 */
package com.teldedor.zhongyaoshishi.view.activity


import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class RemoveCollectionCompletableObserver( private val activity: AnswerQuestionActivity) : CompletableObserver{

    override fun onComplete() {
        activity.setCollectionStyle(false)
        activity.getParentChapterListNum()?.let { activity.updateParentCodeCollectNumByItemCode(it.code) }
    }

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

}

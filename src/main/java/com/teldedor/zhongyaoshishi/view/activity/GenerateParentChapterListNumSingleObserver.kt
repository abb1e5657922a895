/*
 * Runs after the parent chapter's statistics row is found or inserted and recounts that parent's
 * collection number. generateParentChapterListNum stores the row before subscribing, so it is
 * non-null here.
 */
package com.teldedor.zhongyaoshishi.view.activity


import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class GenerateParentChapterListNumSingleObserver( private val activity: AnswerQuestionActivity ) :
    SingleObserver<Any> {

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

    fun onSuccess(id: Long?) {
        activity.updateParentCodeCollectNumByItemCode(activity.getParentChapterListNum()!!.code)
    }
    override fun onSuccess(value: Any) {
        onSuccess(value as Long?)
    }

}

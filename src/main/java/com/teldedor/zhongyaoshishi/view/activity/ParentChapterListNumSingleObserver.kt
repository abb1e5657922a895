/*
 * Takes a query result list and passes its first ListNum, or null, to
 * AnswerQuestionActivity.generateParentChapterListNum.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class ParentChapterListNumSingleObserver( private val activity: AnswerQuestionActivity) : SingleObserver<Any>{

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

    /**
     * Not an override: with SingleObserver<Any>, RxJava passes results only to onSuccess(Any)
     * below, never to this overload.
     */
    fun onSuccess(list: ListNum?) {
        activity.generateParentChapterListNum(list)
    }

    override fun onSuccess(value: Any) {
        // An empty list gives null, so generateParentChapterListNum(null) runs. A value that is
        // not a List throws ClassCastException.
        onSuccess((value as List<*>).firstOrNull() as ListNum?)
    }

}

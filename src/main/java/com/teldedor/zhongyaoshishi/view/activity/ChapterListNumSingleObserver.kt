/*
 * Takes a query result list and passes its first ListNum, or null, to
 * AnswerQuestionActivity.generateListNum.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class ChapterListNumSingleObserver( private val activity: AnswerQuestionActivity) : SingleObserver<Any>{

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

    /**
     * Declared SingleObserver<Any>, so results arrive through onSuccess(Any); this ListNum?
     * overload runs only when called explicitly.
     */
    fun onSuccess(list: ListNum?) {
        activity.generateListNum(list)
    }

    override fun onSuccess(value: Any) {
        // An empty list gives null, so generateListNum(null) runs. A value that is not a List
        // throws ClassCastException.
        onSuccess((value as List<*>).firstOrNull() as ListNum?)
    }

}

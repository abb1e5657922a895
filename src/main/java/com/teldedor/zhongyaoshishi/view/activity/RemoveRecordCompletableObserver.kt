/*
 * Shows a toast once removeRecord has deleted the records and recounted the statistics; the error
 * and subscription callbacks do nothing.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.utils.toast

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class RemoveRecordCompletableObserver( private val activity: AnswerQuestionActivity) : CompletableObserver {

    override fun onComplete() {
        toast("已删除答题记录")
    }

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

}

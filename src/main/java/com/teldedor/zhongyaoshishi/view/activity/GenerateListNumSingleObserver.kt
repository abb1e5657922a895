/*
 * Runs once this chapter's statistics row has been found or inserted; it ignores the Long id and
 * starts a recount of the chapter and parent numbers.
 */
package com.teldedor.zhongyaoshishi.view.activity


import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class GenerateListNumSingleObserver( private val activity: AnswerQuestionActivity) : SingleObserver<Any>{

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

    fun onSuccess(id: Long?) {
        // 统计已存在，按现有记录重新统计
        activity.doUpdateListNum()
    }

    override fun onSuccess(value: Any) {
        onSuccess(value as Long?)
    }

}

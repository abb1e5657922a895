/*
 * Receives the loaded practice record and hands it to the result page. A failed load, such as no
 * record for the id, shows a short toast instead.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 答题结果加载题目的监听器
 */
class ExamResultQuestionObserver(private val activity: ExamResultActivity) : SingleObserver<MKQuestion> {
    override fun onSubscribe(d: Disposable?) {
    }

    override fun onSuccess(mkQuestion: MKQuestion?) {
        ExamResultActivity.setDataOf(activity, mkQuestion!!)
    }

    override fun onError(e: Throwable?) {
        activity.toastForShort("没有找到这次练习")
    }
}

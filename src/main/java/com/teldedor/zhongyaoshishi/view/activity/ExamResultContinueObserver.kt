/*
 * Resumes a practice from the result page. A loaded MKQuestion is handed to
 * ChapterQuestionLogicality.generateQuestionOrder, and then the result page closes. A failed load
 * only shows a short toast, and the page stays open.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion
import com.teldedor.zhongyaoshishi.view.helper.ChapterQuestionLogicality
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 答题结果加载题目的监听器(2)
 */
class ExamResultContinueObserver(private val activity: ExamResultActivity) : SingleObserver<MKQuestion> {
    override fun onSubscribe(d: Disposable?) {
    }

    /**
     * RxJava 3 never passes null here; the nullable type only mirrors the Java signature.
     */
    override fun onSuccess(t: MKQuestion?) {
        // The question order is generated before finish, while the activity is still usable as a
        // context.
        ChapterQuestionLogicality().generateQuestionOrder(activity, t!!)
        activity.finish()
    }

    /**
     * Called instead of onSuccess, never after it.
     */
    override fun onError(e: Throwable?) {
        activity.toastForShort("没有找到这次练习")
    }
}

/*
 * Single observer that, when the saved record arrives, opens ExamResultActivity with the record id
 * plus the activity's chapter code and question mode, then finishes AnswerQuestionActivity so it
 * leaves the back stack.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.content.Intent
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class SkipExamResultSingleObserver( private val activity: AnswerQuestionActivity) : SingleObserver<Any>{

    override fun onError(e: Throwable?) {
    }

    override fun onSubscribe(d: Disposable?) {
    }

    /**
     * Results come through onSuccess(Any) below; this MKQuestion? overload is never called by
     * RxJava and runs only on direct calls.
     */
    fun onSuccess(mkQuestion: MKQuestion?) {
        // 交卷后打开答题结果
        activity.startActivity(Intent(activity, ExamResultActivity::class.java)
            .putExtra(ExamResultActivity.KEY_MK_QUESTION_ID, mkQuestion!!.id)
            .putExtra(ExamResultActivity.KEY_CHAPTER_CODE, activity.getChapterCode())
            .putExtra(ExamResultActivity.KEY_STUDY_MODE, activity.getQuestionMode()))
        activity.finish()
    }

    override fun onSuccess(value: Any) {
        // The cast throws ClassCastException for anything but an MKQuestion, before
        // ExamResultActivity is started or the activity is finished.
        onSuccess(value as MKQuestion?)
    }

}

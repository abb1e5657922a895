/*
 * On tap, loads the practice with the activity's mkQuestionId on the io scheduler and delivers it
 * on the main thread to ExamResultContinueObserver.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 继续答题点击
 */
class ExamResultContinueClickListener(private val activity: ExamResultActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        BusinessDatabase.getInstance(activity).getMKQuestionDao().getById(activity.mkQuestionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExamResultContinueObserver(activity))
    }
}

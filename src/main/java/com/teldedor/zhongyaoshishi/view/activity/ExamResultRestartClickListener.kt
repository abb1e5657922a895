/*
 * Restarts the chapter's practice in the study mode from the intent, or MODE_PRACTISE_STUDY by
 * default. The answer card's item count serves as the question count, and the result page closes
 * after launching.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View
import com.teldedor.zhongyaoshishi.Constants

/**
 * 重新开始点击
 */
class ExamResultRestartClickListener(private val activity: ExamResultActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // adapter!! throws if the answer card has no adapter set.
        AnswerQuestionActivity.skipToAnswerQuestionPage(activity, activity.curChapterCode,
            activity.viewBinding.rvAnswerCard.adapter!!.itemCount,
            activity.intent.getIntExtra(ExamResultActivity.KEY_STUDY_MODE, AnswerQuestionActivity.MODE_PRACTISE_STUDY),
            activity.curChapterName, Constants.TYPE_CHAPTER, activity.parentChapterCode, 0L, "", "")
        activity.finish()
    }
}

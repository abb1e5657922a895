/*
 * Checks that the exam result page builds its score line and answer card from a stored MKQuestion
 * record, and that its two buttons start answering again with the right extras. The record is
 * inserted on a worker thread, carrying the chapter's question relations read from the subject
 * database and two recorded answers, and its generated id opens the page. The continue and restart
 * intents are compared as whole lists of class name plus five extras.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.content.Intent
import com.google.gson.Gson
import com.teldedor.zhongyaoshishi.AppTest
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion
import com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase
import com.teldedor.zhongyaoshishi.entity.AnswerQuestionRecordBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ExamResultActivityTest : AppTest() {

    /**
     * Study mode 2 and the chapter code match the mode and item code stored in the record below.
     */
    private fun open(id: Long) = start<ExamResultActivity>(Intent(app, ExamResultActivity::class.java).putExtra(ExamResultActivity.KEY_MK_QUESTION_ID, id)
        .putExtra(ExamResultActivity.KEY_CHAPTER_CODE, "ZY01-S1-C1-1").putExtra(ExamResultActivity.KEY_STUDY_MODE, 2))

    @Test
    fun showsScoreAndCardThenContinuesOrRestarts() {
        val id = onWorker {
            BusinessDatabase.getInstance(app).mkQuestionDao.insert(MKQuestion().apply {
                itemCode = "ZY01-S1-C1-1"; parentCode = "ZY01-S1-C1"; isFinish = true
                relations = Gson().toJson(SubjectsDatabase.getInstance(app).chapterListDao.getRelationsSync(itemCode))
                // Only the second answer is flagged true, so the chapter's four questions give 答对
                // 1 / 4 题, and the card shows position 0 right, position 2 wrong and the other two
                // unanswered.
                answers = Gson().toJson(listOf(AnswerQuestionRecordBean(3, "B"), AnswerQuestionRecordBean(1, "C", true)))
                mode = 2
            })
        }
        val result = open(id)
        waitUntil { "答对 1 / 4 题" in texts(result.viewBinding.root) }
        val card = result.viewBinding.rvAnswerCard
        assertEquals(listOf(R.mipmap.question_options_right, R.mipmap.question_options_normal, R.mipmap.question_options_error, R.mipmap.question_options_normal),
            (0..3).map { shadowOf(card.getChildAt(it).findViewById<android.view.View>(R.id.tvItemAnswerQuestionCard)!!.background).createdFromResId })

        // Builds the class name followed by the five extras in a fixed order, so each started
        // intent is checked in one assertion.
        val extras = { i: Intent -> listOf(i.component!!.className) + listOf("topicCode", "questionTotalCount", "questionRecordMode", "parentChapterCode", "mkQuestionId").map { i.extras!!.get(it) } }
        result.viewBinding.btnContinue.performClick()
        waitUntil { result.isFinishing }
        // Continue finishes the page and passes the record id so answering resumes from it;
        // restart passes 0L instead, dropping the stored record.
        assertEquals(listOf(AnswerQuestionActivity::class.java.name, "ZY01-S1-C1-1", 4, 2, "ZY01-S1-C1", id), extras(nextStarted()!!))
        result.viewBinding.btnRestart.performClick()
        assertEquals(listOf(AnswerQuestionActivity::class.java.name, "ZY01-S1-C1-1", 4, 2, "ZY01-S1-C1", 0L), extras(nextStarted()!!))
    }
}

/*
 * Drives AnswerQuestionActivity on the four-question sub-chapter described below, reading the page
 * of whichever question fragment is resumed. Answering, studying, collecting, notes and the timer
 * must update Records, MKQuestion, Notes and the ListNum counts. Leaving or submitting must keep,
 * finish or delete the saved practice. Helpers tap shown texts by prefix, press buttons of the
 * latest AlertDialog, and read the database on a worker thread.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.gson.Gson
import com.teldedor.zhongyaoshishi.AppTest
import com.teldedor.zhongyaoshishi.Constants
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase
import com.teldedor.zhongyaoshishi.databinding.ActivityAnswerQuestionBinding
import com.teldedor.zhongyaoshishi.view.activity.AnswerQuestionActivity.Companion.MODE_PRACTISE_EVERYDAY
import com.teldedor.zhongyaoshishi.view.activity.AnswerQuestionActivity.Companion.MODE_PRACTISE_MISTAKE
import com.teldedor.zhongyaoshishi.view.activity.AnswerQuestionActivity.Companion.MODE_PRACTISE_PRACTICE
import com.teldedor.zhongyaoshishi.view.activity.AnswerQuestionActivity.Companion.MODE_PRACTISE_STUDY
import com.teldedor.zhongyaoshishi.widget.dialog.AnswerQuestionCardDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** ZY01-S1-C1-1: 1 单选 C, 2 多选 ABC, 3 判断 A, 4 单选 D. */
class AnswerQuestionActivityTest : AppTest() {

    private val chapter = "ZY01-S1-C1-1"
    private val db get() = BusinessDatabase.getInstance(app)
    private lateinit var a: AnswerQuestionActivity
    private val bar get() = a.viewBinding as ActivityAnswerQuestionBinding

    /**
     * Every open passes four questions, a title and the parent chapter; mk, single and answer
     * select a saved practice, one item, or an earlier answer, and first is the header to wait
     * for.
     */
    private fun open(mode: Int = MODE_PRACTISE_PRACTICE, source: Int = Constants.TYPE_CHAPTER, mk: Long = 0, single: String = "",
                     answer: String = "", first: String = "单选题  1/4") {
        a = launch(AnswerQuestionActivity.answerQuestionIntent(app, chapter, 4, mode, "四气五味", source, "ZY01-S1-C1", mk, single, answer))
            as AnswerQuestionActivity
        waitFor(first)
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { all(it) }?.toList() ?: emptyList())
    /**
     * Several question fragments can exist at once, and only the resumed one is taken as the
     * visible page.
     */
    private fun page() = a.supportFragmentManager.fragments.first { it.isResumed }.requireView()
    private fun pageTexts() = texts(page())
    private fun waitFor(text: String) = waitUntil { a.supportFragmentManager.fragments.any { it.isResumed && texts(it.requireView()).any { t -> t.startsWith(text) } } }
    /**
     * Each text is matched as the prefix of a shown TextView, so "B." picks the option row; first
     * throws if nothing matches.
     */
    private fun tap(vararg texts: String) = texts.forEach { t -> all(page()).first { it is TextView && it.isShown && it.text.startsWith(t) }.performClick() }
    private fun button(which: Int) = (latestDialog() as AlertDialog).getButton(which).performClick().also { idle(0) }
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun cells() = all((latestDialog() as AnswerQuestionCardDialog).window!!.decorView).filter { it.id == R.id.tvItemAnswerQuestionCard }
    private fun <T> read(block: BusinessDatabase.() -> T) = onWorker { db.block() }
    /**
     * Counts are listed in the order total, done, right, error, collect, note, and are null while
     * no ListNum row exists for the code.
     */
    private fun counts(code: String) = read { listNumDao.getByCodeSync(code)?.run { listOf(totalNum, doneNum, rightNum, errorNum, collectNum, noteNum) } }

    @Test
    fun practiceMarksEachAnswerRecordsItAndResumesWhereItStopped() {
        open()
        tap("B.")
        // Option B on question 1, whose answer is C, is marked wrong at once with the analysis.
        assertTrue(pageTexts().contains("回答错误  正确答案：C\n解析：酸味能收、能涩，多用于体虚多汗、久泻久痢、遗精滑精等滑脱不禁证。"))
        tap("下一题"); waitFor("多选题  2/4")
        tap("A.", "B.", "C.", "确定")
        assertTrue(pageTexts().any { it.startsWith("回答正确  正确答案：ABC") })
        tap("下一题"); waitFor("判断题  3/4")
        tap("B.")
        // Three answered with one right (question 2) gives [4, 3, 1, 2, 0, 0]; the counts are
        // written asynchronously, so the test waits.
        waitUntil { counts(chapter) == listOf(4, 3, 1, 2, 0, 0) }
        // The parent's total of 8 includes the other sub-chapter's 4 questions, while done, right
        // and error come only from this one.
        assertEquals(listOf(8, 3, 1, 2, 0, 0), counts("ZY01-S1-C1"))
        assertEquals(listOf("1 B false", "2 ABC true", "3 B false"), read { recordsDao.getListSync(chapter) }.map { "${it.itemCode} ${it.userAnswer} ${it.isRight}" })

        // Back asks first: the negative button keeps the screen, the positive one closes it, and
        // reopening resumes at question 3 with its wrong answer shown and no second MKQuestion.
        a.onBackPressed(); button(BUTTON_NEGATIVE)
        assertTrue(!a.isFinishing)
        a.onBackPressed(); button(BUTTON_POSITIVE)
        assertTrue(a.isFinishing)
        open(first = "判断题  3/4")
        assertTrue(pageTexts().any { it.startsWith("回答错误  正确答案：A") })
        assertEquals(1, read { mkQuestionDao.allSync }.size)
    }

    @Test
    fun studyShowsAnswersAtOnceAndTheSettingSwitchesToAnswering() {
        open(MODE_PRACTISE_STUDY)
        assertTrue(pageTexts().any { it.startsWith("正确答案：C") })
        tap("C.")
        // Confirming the answer setting switches to practice mode, which hides the answer until an
        // option is chosen; only the answer given after the switch is recorded.
        bar.tvAnswerSetting.performClick(); button(BUTTON_POSITIVE)
        assertEquals(MODE_PRACTISE_PRACTICE, a.getQuestionMode())
        assertTrue(pageTexts().none { it.contains("正确答案") })
        tap("C.")
        assertTrue(pageTexts().any { it.startsWith("回答正确") })
        waitUntil { read { recordsDao.getListSync(chapter) }.size == 1 }
    }

    @Test
    fun mistakesPractiseTheChaptersWrongAnswersFromTheChosenOne() {
        // Questions 2, 3 and 4 are recorded with only 3 right, which leaves two mistakes: 2 and 4.
        read { listOf(2, 3, 4).forEach { q -> recordsDao.insert(Records().apply { itemCode = "$q"; chapterCode = chapter; isRight = q == 3 }) } }
        open(MODE_PRACTISE_MISTAKE, Constants.TYPE_MISTAKES, single = "4", first = "单选题  2/2")
        // Declining the submit prompt must lead to the answer card, with one cell per mistake.
        bar.tvSubmit.performClick(); button(BUTTON_NEGATIVE)
        waitUntil { cells().size == 2 }
    }

    @Test
    fun anUnfinishedPracticeResumesButAnEverydayOneOnlyOnItsDay() {
        read {
            // Both saved practices store the chapter's relations as JSON and stand at index 3 of
            // 4, with an old add time.
            val relations = Gson().toJson(SubjectsDatabase.getInstance(app).chapterListDao.getRelationsSync(chapter))
            listOf(MODE_PRACTISE_EVERYDAY, MODE_PRACTISE_PRACTICE).forEach { m ->
                mkQuestionDao.insert(MKQuestion().apply {
                    itemCode = chapter; mode = m; this.relations = relations; answers = "[]"; currentIndex = 3; rawAddTime = "2000-01-01 08:00:00"
                })
            }
        }
        // The everyday practice is from another day, so it opens at the first question, while the
        // ordinary one resumes at 4/4.
        open(MODE_PRACTISE_EVERYDAY)
        open(MODE_PRACTISE_PRACTICE, first = "单选题  4/4")
    }

    @Test
    fun collectingAndUncollectingFollowTheCounts() {
        open()
        waitUntil { counts("ZY01-S1-C1") != null }
        bar.tvCollection.performClick()
        // Collecting raises the collect count (index 4) to 1 for the sub-chapter and its parent,
        // and uncollecting returns both to 0.
        waitUntil { bar.tvCollection.text == "已收藏" && counts(chapter)!![4] == 1 && counts("ZY01-S1-C1")!![4] == 1 }
        bar.tvCollection.performClick()
        waitUntil { bar.tvCollection.text == "收藏" && counts(chapter)!![4] == 0 && counts("ZY01-S1-C1")!![4] == 0 }
    }

    @Test
    fun theAnswerCardColoursEachQuestionAndJumpsToIt() {
        open()
        tap("A.", "下一题"); waitFor("多选题")
        tap("A.", "B.", "C.", "确定")
        bar.tvAnswerCard.performClick()
        waitUntil { cells().size == 4 }
        // Question 1 answered wrong and question 2 right leave 3 and 4 unanswered, giving error,
        // right, normal, normal backgrounds.
        assertEquals(listOf(R.mipmap.question_options_error, R.mipmap.question_options_right, R.mipmap.question_options_normal, R.mipmap.question_options_normal),
            cells().map { shadowOf(it.background).createdFromResId })
        (cells()[3].parent as View).performClick()
        waitFor("单选题  4/4")
    }

    @Test
    fun theTimerPausesAndResumes() {
        open()
        // Three seconds of looper time read as 00:03; the click pauses the timer, and the dialog's
        // positive button resumes it.
        idle(3)
        bar.tvTimer.performClick()
        val paused = bar.tvTimer.text
        assertEquals("00:03", paused)
        idle(3)
        assertEquals(paused, bar.tvTimer.text)
        button(BUTTON_POSITIVE)
        idle(3)
        assertNotEquals(paused, bar.tvTimer.text)
    }

    @Test
    fun submittingAsksThenOpensTheResult() {
        open()
        tap("C.")
        bar.tvSubmit.performClick()
        // One of four answered leaves three unanswered, which the prompt counts.
        assertTrue(texts(latestDialog()!!.window!!.decorView).contains("还有3道题未作答，确定交卷吗？"))
        button(BUTTON_POSITIVE)
        waitUntil { a.isFinishing }
        val result = nextStarted()!!
        // The result intent carries the MKQuestion id, chapter and mode, and the saved row is
        // already marked finished.
        val id = result.getLongExtra(ExamResultActivity.KEY_MK_QUESTION_ID, 0)
        assertEquals(listOf(ExamResultActivity::class.java.name, chapter, "$MODE_PRACTISE_PRACTICE"),
            listOf(result.component!!.className, result.getStringExtra(ExamResultActivity.KEY_CHAPTER_CODE), "${result.getIntExtra(ExamResultActivity.KEY_STUDY_MODE, 0)}"))
        assertTrue(read { mkQuestionDao.getByIdSync(id) }.isFinish)
        open(mk = id)
        assertTrue(pageTexts().any { it.startsWith("回答正确") })
        tap("下一题"); waitFor("多选题  2/4"); tap("D.", "确定")
        a.onBackPressed(); button(BUTTON_POSITIVE)
        // Reopening the finished practice by id, answering D and leaving saves the new answer, and
        // the row stays finished.
        waitUntil { read { mkQuestionDao.getByIdSync(id) }.answers.contains("\"D\"") }
        assertTrue(read { mkQuestionDao.getByIdSync(id) }.isFinish)
    }

    @Test
    fun notesAndReportOpenWithTheQuestionAndAReturnedNoteIsKept() {
        open()
        tap("纠错")
        assertEquals(1, nextStarted()!!.getIntExtra(AnswerQuestionActivity.KEY_QUESTION_ID, 0))
        tap("笔记")
        val notes = shadowOf(a).nextStartedActivityForResult.intent
        // Notes open for result with the chapter, parent and item codes; the note id is null
        // because no note exists yet.
        assertEquals(listOf(chapter, "ZY01-S1-C1", "1", null), listOf(notes.getStringExtra(NotesActivity.KEY_CHAPTER_CODE),
            notes.getStringExtra(Constants.KEY_PARENT_CODE), notes.getStringExtra(Constants.KEY_ITEM_CODE), notes.getStringExtra(NotesActivity.KEY_QUESTION_NOTE_ID)))
        assertEquals(1, notes.getIntExtra(NotesActivity.KEY_TYPE_QUESTION_NOTE, 0))
        // A returned note is saved for item 1 and raises the note count (index 5) to 1; opening
        // notes again passes the saved id and text.
        shadowOf(a).receiveResult(notes, Activity.RESULT_OK, Intent().putExtra(NotesActivity.KEY_QUESTION_NOTE, "酸能收涩"))
        waitUntil { counts(chapter)?.get(5) == 1 }
        assertEquals("酸能收涩", read { notesDao.getByItemCodeSync("1") }.comment)
        tap("笔记")
        val again = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(listOf("1", "酸能收涩"), listOf(again.getStringExtra(NotesActivity.KEY_QUESTION_NOTE_ID), again.getStringExtra(NotesActivity.KEY_QUESTION_NOTE)))
    }

    @Test
    fun aCollectedQuestionIsShownAloneWithItsEarlierAnswerAndLeavesNoPractice() {
        // A collected question whose earlier answer was AB (correct ABC) is shown alone and marked
        // wrong; its MKQuestion lasts only until the screen is left.
        open(source = Constants.TYPE_COLLECTION, single = "2", answer = "AB", first = "多选题  1/1")
        assertTrue(pageTexts().any { it.startsWith("回答错误  正确答案：ABC") })
        waitUntil { read { mkQuestionDao.allSync }.size == 1 }
        a.onBackPressed(); button(BUTTON_POSITIVE)
        waitUntil { read { mkQuestionDao.allSync }.isEmpty() }
    }
}

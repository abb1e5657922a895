/*
 * Checks the question feedback page and the notes page against the test server. A @Before step
 * logs in a real user for every test. Feedback is built from the ticked reasons and free text; a
 * note is saved with the codes given in its intent extras and sent back as the activity result.
 * Each page closes only after the server accepts the request, and otherwise stays open with a
 * toast.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import com.teldedor.zhongyaoshishi.AppTest
import com.teldedor.zhongyaoshishi.Constants
import com.teldedor.zhongyaoshishi.network.ApiRetrofit
import com.teldedor.zhongyaoshishi.utils.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class QuestionPagesTest : AppTest() {

    @Before
    fun logIn() = UserInfoManager.instance.setUserInfo(
        ApiRetrofit.instance.login("13800138000", "1").blockingFirst().data, false)

    @Test
    fun aQuestionIsReportedWithTheTickedReasons() {
        val page = start<AnswerResolveFeedBackActivity>(Intent(app, AnswerResolveFeedBackActivity::class.java)
            .putExtra(AnswerQuestionActivity.KEY_QUESTION_ID, 42))
        val b = page.viewBinding
        // The five reasons are CheckBoxes in llOptions, in this order.
        assertEquals(listOf("答案有问题", "答案与解析不相符", "有错别字", "选项有问题", "其他"), texts(b.llOptions))
        val option = { i: Int -> b.llOptions.getChildAt(i) as CheckBox }
        option(0).performClick()
        assertTrue(option(0).isChecked)
        option(0).performClick()
        // A second click unticks, leaving no reason ticked, so submit is refused with 请选择反馈类型.
        assertFalse(option(0).isChecked)
        b.btnSubmit.performClick()
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast())
        option(3).performClick()
        // Reasons are joined with commas in the order they were ticked: ticking 3 and then 1
        // stores 选项有问题,答案与解析不相符.
        option(1).performClick()
        b.edtContent.setText("选项重复")
        b.btnSubmit.performClick()
        waitUntil { page.isFinishing }
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        val stored = server.questionFeedbacks().single()
        // The int extra 42 is stored as the string "42".
        assertEquals(listOf("42", "选项有问题,答案与解析不相符", "选项重复"), listOf(stored.questionId, stored.options, stored.content))
    }

    /**
     * A null note id opens the page for a new note; the codes C1, P1 and 7 are stored with the
     * note.
     */
    private fun notes(noteId: String? = null, note: String? = null) = start<NotesActivity>(
        Intent(app, NotesActivity::class.java).putExtra(NotesActivity.KEY_QUESTION_NOTE_ID, noteId)
            .putExtra(NotesActivity.KEY_QUESTION_NOTE, note).putExtra(NotesActivity.KEY_CHAPTER_CODE, "C1")
            .putExtra(Constants.KEY_PARENT_CODE, "P1").putExtra(Constants.KEY_ITEM_CODE, "7")
            .putExtra(NotesActivity.KEY_TYPE_QUESTION_NOTE, 1))

    private fun save(page: NotesActivity, text: String) {
        page.viewBinding.edtAddNotes.setText(text)
        page.viewBinding.btnAddNotesSubmit.performClick()
    }

    @Test
    fun aNoteIsWrittenReturnedAndUpdated() {
        val empty = notes()
        // An empty new note sends no request and leaves the page open.
        save(empty, "")
        runFor(300)
        assertFalse(empty.isFinishing)
        assertTrue(server.notes().isEmpty())

        val page = notes()
        save(page, "记住归经")
        waitUntil { page.isFinishing }
        val stored = server.notes().single()
        // The stored note carries item code 7, chapter C1 and parent P1 from the extras, plus the
        // typed text.
        assertEquals(listOf("7", "C1", "P1", "记住归经"), listOf(stored.itemCode(), stored.chapterCode(), stored.parentCode(), stored.comment()))
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The caller gets RESULT_OK and the saved text under KEY_QUESTION_NOTE.
        assertEquals("记住归经", shadowOf(page).resultIntent.getStringExtra(NotesActivity.KEY_QUESTION_NOTE))

        // With an id and text given, the page opens pre-filled, and saving replaces the single
        // stored note instead of adding a second one.
        val edit = notes("7", "记住归经")
        assertEquals("记住归经", edit.viewBinding.edtAddNotes.text.toString())
        save(edit, "记住性味")
        waitUntil { edit.isFinishing }
        assertEquals("记住性味", server.notes().single().comment())
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals("记住性味", shadowOf(edit).resultIntent.getStringExtra(NotesActivity.KEY_QUESTION_NOTE))

        val cleared = notes("7", "记住性味")
        save(cleared, "")
        // Clearing an existing note is refused with 请输入笔记内容 and the page stays open.
        waitUntil { ShadowToast.getTextOfLatestToast() == "请输入笔记内容" }
        assertFalse(cleared.isFinishing)

        server.stop()
        val offline = notes()
        save(offline, "记住性味")
        // With the server down the save fails with a network toast and the page stays open.
        waitUntil { ShadowToast.getTextOfLatestToast() == "网络连接失败，请检查网络" }
        assertFalse(offline.isFinishing)
    }
}

/*
 * Tests the "my records" screens: collections, notes, mistakes and practice history. practised
 * seeds a chapter row and a section row plus answer records for questions 1 and 2. recount then
 * recomputes the stored counts, and openChapter walks the list screen to the section's record
 * page. Each test seeds data first, calls recount before opening the list, and uses deleteFirst
 * once the page is in delete mode. Database work goes through onWorker, and started/launch hand
 * each intent the screen fires to the next page.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.teldedor.zhongyaoshishi.AppTest
import com.teldedor.zhongyaoshishi.Constants
import com.teldedor.zhongyaoshishi.IntentExtraKey.IntentExtra
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.getDatabase
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection
import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion
import com.teldedor.zhongyaoshishi.database.business.room.entity.Notes
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.database.business.updateListNum
import com.teldedor.zhongyaoshishi.database.business.updateParentCodeCollectNum
import com.teldedor.zhongyaoshishi.database.question.room.dao.QuestionDatabaseDao
import com.teldedor.zhongyaoshishi.utils.AESUtils
import com.teldedor.zhongyaoshishi.utils.PreferenceUtils
import com.teldedor.zhongyaoshishi.view.activity.AnswerQuestionActivity.Companion.KEY_QUESTION_SINGLE
import com.teldedor.zhongyaoshishi.view.activity.AnswerQuestionActivity.Companion.KEY_SOURCE_TYPE
import com.teldedor.zhongyaoshishi.view.adapter.CommonRecordListAdapter
import com.teldedor.zhongyaoshishi.view.adapter.ListNumAdapter
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.concurrent.Executor

class RecordsTest : AppTest() {

    /**
     * A getter, so getInstance(app) is called on every use rather than once when the test object
     * is built.
     */
    private val db get() = BusinessDatabase.getInstance(app)
    /**
     * The section sub has top as its parentCode, and records, collections and notes point at both
     * codes through chapterCode and parentChapterCode.
     */
    private val top = "ZY01-S1-C1"
    private val sub = "ZY01-S1-C1-1"

    /** 第一章第一节练习过：两章节的统计行，题 1、2 的答题记录 */
    private fun practised(right: Boolean) = onWorker {
        PreferenceUtils.getInstance().cacheKeMuCode = "ZY01"
        // The ids 1 and 2 are what listNumParentId and listNumId refer to below, and openChapter
        // checks that they come back as intent extras.
        db.listNumDao.insert(ListNum().apply { id = 1; code = top; parentCode = "ZY01-S1"; typeCode = "ZY01" })
        db.listNumDao.insert(ListNum().apply { id = 2; parentId = 1; code = sub; parentCode = top; typeCode = "ZY01" })
        for (q in 1L..2L) db.recordsDao.insert(Records().apply {
            questionId = q; itemCode = "$q"; chapterCode = sub; parentChapterCode = top; listNumId = 2; listNumParentId = 1
            // For q = 1 the time is "01-01" and for q = 2 it is "02-01"; the mistakes test expects
            // "01-01" on its first row.
            userAnswer = "A"; isRight = right; rawAddTime = "0$q-01"
        })
    }

    /**
     * Runs the section first, then its chapter. The !! throws if getDatabase() gives null.
     */
    private fun recount() = onWorker { updateListNum(getDatabase()!!, sub); updateParentCodeCollectNum(getDatabase()!!, top) }

    /**
     * Reads the row on the worker and returns just the count picked by num, so tests can poll it
     * inside waitUntil.
     */
    private fun count(code: String, num: (ListNum) -> Int) = onWorker { num(db.listNumDao.getByCodeSync(code)) }

    /**
     * Questions are stored encoded, so the text is decoded before it is compared with what a list
     * row shows.
     */
    private fun question(id: Int) = onWorker { AESUtils.decode(QuestionDatabaseDao.getInstance().queryQuestionById(null, id).blockingGet().question) }

    private fun started(): Intent {
        var intent: Intent? = null
        // The also keeps the value that ended the wait, so nextStarted is not called again to
        // fetch it.
        waitUntil { nextStarted().also { intent = it } != null }
        return intent!!
    }

    private fun list(page: Activity, id: Int = R.id.recyclerView) = page.findViewById<RecyclerView>(id)!!

    /**
     * This title-bar text shows the mode: 编辑, 删除 or 全部练习, depending on screen and state.
     */
    private fun end(page: Activity) = page.findViewById<TextView>(R.id.tvTitleBarEnd)!!

    /** 「我的」记录列表：按专题分选项卡，一级章节只作标题；点第一节打开其记录页 */
    private fun openChapter(type: Int, title: String): Activity {
        val page = start<ListNumActivity>(Intent(app, ListNumActivity::class.java)
            .putExtra(ListNumActivity.KEY_TYPE_LIST_NUM, type).putExtra(ListNumActivity.KEY_PAGE_TITLE, title))
        val rows = list(page, R.id.rvListNum)
        val tabs = page.findViewById<TabLayout>(R.id.tabListNum)!!
        // Two rows, the chapter header and its section, each showing its title and its question
        // count, which gives the four texts checked below.
        waitUntil { rows.childCount == 2 }
        assertEquals(title, page.title)
        assertEquals(listOf("章节练习", "考点精练"), texts(tabs))
        assertEquals(listOf("【第一章 中药药性理论】", "共2题", "第一节 四气五味", "共2题"), texts(rows))
        // All seeded rows belong to the first tab, so the second tab is empty, and switching back
        // must load both rows again.
        tabs.getTabAt(1)!!.select()
        waitUntil { rows.childCount == 0 }
        tabs.getTabAt(0)!!.select()
        waitUntil { rows.childCount == 2 }
        rows.getChildAt(0).performClick()
        // The header click is given time to start something before the check that nothing was
        // started.
        runFor(300)
        assertNull(nextStarted())
        rows.getChildAt(1).performClick()
        val intent = started()
        assertEquals(listOf(sub, top), listOf(intent.getStringExtra(IntentExtra.CHAPTER_CODE), intent.getStringExtra(IntentExtra.PARENT_CHAPTER_CODE)))
        // The parent id is read first, so the expected [1, 2] means parent 1 and section 2.
        assertEquals(listOf(1L, 2L), listOf(intent.getLongExtra(IntentExtra.LIST_NUM_PARENT_ID, 0), intent.getLongExtra(IntentExtra.LIST_NUM_ID, 0)))
        return launch(intent)
    }

    /** 删除状态下勾选第一行，点「删除」 */
    private fun deleteFirst(page: Activity, rows: RecyclerView) {
        // The caller must already have switched the page into delete mode.
        assertEquals("删除", end(page).text)
        runFor(100)
        rows.getChildAt(0).performClick()
        end(page).performClick()
        // Two rows drop to one once the checked row is deleted.
        waitUntil { rows.adapter!!.itemCount == 1 }
    }

    @Test
    fun collectionsAreListedOpenedAndDeleted() {
        // The answers are right, so records exist but none are mistakes. Question 3 is collected
        // without any record.
        practised(right = true)
        onWorker {
            for (q in listOf(1L, 3L)) db.collectionDao.insert(Collection().apply {
                questionId = q; itemCode = "$q"; chapterCode = sub; parentChapterCode = top; listNumId = 2; listNumParentId = 1; rawAddTime = "t$q"
            })
        }
        recount()
        val page = openChapter(ListNumAdapter.TYPE_SHOW_MY_COLLECTION, "我的收藏")
        val rows = list(page)
        // Each row gives its question text and then its add time, and t3 comes before t1.
        val expected = listOf(question(3), "t3", question(1), "t1")
        waitUntil { texts(rows) == expected }
        // The record page shows the section title without its 第一节 prefix.
        assertEquals("四气五味", page.title)
        // 收藏的题以收藏打开；没有答题记录的题也能打开
        for ((row, item, answer) in listOf(Triple(1, "1", "A"), Triple(0, "3", ""))) {
            rows.getChildAt(row).performClick()
            val intent = started()
            assertEquals(listOf(Constants.TYPE_COLLECTION.toString(), item, answer), listOf(intent.getIntExtra(KEY_SOURCE_TYPE, -1).toString(),
                intent.getStringExtra(KEY_QUESTION_SINGLE), intent.getStringExtra(ChapterListActivity.KEY_CHAPTER_QUESTION_USER_ANSWER)))
        }
        end(page).performClick()
        // Deletes row 0, question 3, so only question 1 stays collected and the chapter's
        // collectNum falls to 1.
        deleteFirst(page, rows)
        assertEquals("编辑", end(page).text)
        waitUntil { count(top) { it.collectNum } == 1 }
        assertEquals(listOf(1), onWorker { db.collectionDao.getListSync(sub).map { it.questionId.toInt() } })
    }

    @Test
    fun aRecycledRowKeepsTheTitleOfItsNewItem() {
        // 题目查询先挂起，再倒序执行：旧项的标题晚于新项到达
        val held = ArrayList<Runnable>()
        // From here on, every io task is queued in held instead of being run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(Executor { held.add(it) }) }
        val adapter = CommonRecordListAdapter<Collection>()
        adapter.setNewInstance(mutableListOf(Collection().apply { questionId = 1 }, Collection().apply { questionId = 3 }))
        // One holder is bound to question 1 and then to question 3, as happens when RecyclerView
        // reuses a row.
        val row = adapter.createViewHolder(FrameLayout(app), 0)
        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 1)
        // The handler is reset before the held tasks run.
        RxJavaPlugins.setIoSchedulerHandler(null)
        // Running the tasks in reverse makes question 1's query finish last; the title must still
        // be question 3's.
        held.reversed().forEach { onWorker { it.run() } }
        runFor(100)
        assertEquals(question(3), row.getView<TextView>(R.id.tvItemCommonRecordListTitle).text.toString())
    }

    @Test
    fun notesOpenWithTheirNoteAndBackOnlyLeavesDeleteMode() {
        practised(right = true)
        onWorker {
            for (q in 1L..2L) db.notesDao.insert(Notes().apply {
                noteId = "$q"; questionId = q; itemCode = "$q"; chapterCode = sub; parentChapterCode = top; comment = "记"; rawAddTime = "n$q"
            })
        }
        recount()
        val page = openChapter(ListNumAdapter.TYPE_SHOW_MY_NOTE, "我的笔记")
        val rows = list(page)
        // Row 0 is question 2, whose time n2 comes first.
        waitUntil { texts(rows) == listOf(question(2), "n2", question(1), "n1") }
        rows.getChildAt(0).performClick()
        val intent = started()
        assertEquals(listOf(Constants.TYPE_NOTES.toString(), "2"), listOf(intent.getIntExtra(KEY_SOURCE_TYPE, -1).toString(), intent.getStringExtra(KEY_QUESTION_SINGLE)))
        end(page).performClick()
        // Back only leaves delete mode: the end text returns to 编辑 and the page stays open.
        page.onBackPressed()
        assertEquals("编辑", end(page).text)
        assertFalse(page.isFinishing)
        end(page).performClick()
        // Deletes question 2's note, so the chapter's noteNum drops to 1.
        deleteFirst(page, rows)
        waitUntil { count(top) { it.noteNum } == 1 }
    }

    @Test
    fun mistakesShowTheAnswerArePractisedAndDeleted() {
        // Wrong answers turn both records into mistakes.
        practised(right = false)
        recount()
        val page = openChapter(ListNumAdapter.TYPE_SHOW_MY_MISTAKE, "我的错题")
        val rows = list(page)
        // Two rows of three texts each: question, the user's answer and the time.
        waitUntil { texts(rows).size == 6 }
        assertEquals(listOf(question(1), "你的答案：A", "01-01"), texts(rows).take(3))
        rows.getChildAt(1).performClick()
        assertEquals(listOf(Constants.TYPE_MISTAKES.toString(), "2"), started().let { listOf(it.getIntExtra(KEY_SOURCE_TYPE, -1).toString(), it.getStringExtra(KEY_QUESTION_SINGLE)) })
        end(page).performClick()
        // 全部练习 starts practice from question 1.
        assertEquals("1", started().getStringExtra(KEY_QUESTION_SINGLE))
        // 长按进入删除状态
        rows.getChildAt(0).performLongClick()
        deleteFirst(page, rows)
        assertEquals("全部练习", end(page).text)
        waitUntil { count(top) { it.errorNum } == 1 }
        // Deleting a mistake removes its answer record, so only question 2's record is left.
        assertEquals(listOf("2"), onWorker { db.recordsDao.getListSync(sub).map { it.itemCode } })
    }

    @Test
    fun historyTabsSplitFinishedAndUnfinishedPractices() {
        // onWorker gives back the last insert's result, the id of the 归经 row. That row does not
        // set isFinish, so it is the unfinished one.
        val unfinished = onWorker {
            db.getMKQuestionDao().insert(MKQuestion().apply { itemCode = sub; parentCode = top; title = "四气五味"; isFinish = true; rawAddTime = "h1" })
            db.getMKQuestionDao().insert(MKQuestion().apply { itemCode = "ZY01-S1-C1-2"; parentCode = top; title = "归经"; rawAddTime = "h2" })
        }
        val page = start<PractiseHistoryActivity>()
        val rows = list(page, R.id.rvPractiseHistory)
        waitUntil { texts(rows) == listOf("四气五味", "h1") }
        page.findViewById<TabLayout>(R.id.tabPractiseHistory)!!.getTabAt(1)!!.select()
        waitUntil { texts(rows) == listOf("归经", "h2") }
        rows.getChildAt(0).performClick()
        // A history row opens its practice by passing its row id.
        assertEquals(unfinished, started().getLongExtra(AnswerQuestionActivity.KEY_MK_QUESTION_ID, 0))
    }
}

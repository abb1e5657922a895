/*
 * Drives ChapterListActivity at both levels. For chapter ZY01-S1-C1 it lists sub-chapters with
 * total and done counts, opens practice for result, reloads when the result returns, and resets
 * after a confirmation. With an empty code it lists the cached subject's top chapters with summed
 * counts. Counts come from records inserted on a worker thread and then recounted with
 * updateListNum.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.teldedor.zhongyaoshishi.AppTest
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.getDatabase
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.database.business.updateListNum
import com.teldedor.zhongyaoshishi.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ChapterListActivityTest : AppTest() {

    private val db get() = BusinessDatabase.getInstance(app)

    /**
     * Each call adds one record to the first sub-chapter and recounts it, raising its done count
     * by one.
     */
    private fun answer(id: Int) = onWorker {
        db.recordsDao.insert(Records().apply { itemCode = "$id"; chapterCode = "ZY01-S1-C1-1"; parentChapterCode = "ZY01-S1-C1" })
        updateListNum(getDatabase()!!, "ZY01-S1-C1-1")
    }

    private fun open(code: String) = start<ChapterListActivity>(Intent(app, ChapterListActivity::class.java)
        .putExtra(ChapterListActivity.KEY_CHAPTER_CODE, code).putExtra(ChapterListActivity.KEY_CHAPTER_TITLE, "章节"))

    private fun click(list: Activity, row: Int) = list.findViewById<ViewGroup>(R.id.rvChapter)!!.getChildAt(row).performClick()

    @Test
    fun subChaptersShowCountsStartPracticeAndResetAfterAsking() {
        onWorker {
            db.listNumDao.insert(ListNum().apply { id = 2; code = "ZY01-S1-C1-1" })
            // One unfinished and one finished MKQuestion exist, and after the reset only finished
            // rows may remain.
            db.mkQuestionDao.insert(MKQuestion().apply { itemCode = "ZY01-S1-C1-1"; parentCode = "ZY01-S1-C1" })
            db.mkQuestionDao.insert(MKQuestion().apply { itemCode = "ZY01-S1-C1-1"; isFinish = true })
        }
        answer(1)
        val list = open("ZY01-S1-C1")
        // drop(3) skips the title-bar texts so only the row texts remain.
        val rows = { texts(list.window.decorView).drop(3) }
        waitUntil { rows() == listOf("第一节 四气五味", "共4题  已做1题", "第二节 升降浮沉与归经", "共4题  已做0题") }

        click(list, 0)
        waitUntil { shadowOf(list).peekNextStartedActivityForResult() != null }
        val practice = shadowOf(list).nextStartedActivityForResult.intent
        // Row 0 opens practice with its code, 4 questions, the parent code, no MKQuestion id,
        // source type 0 and record mode 1.
        assertEquals(listOf(AnswerQuestionActivity::class.java.name, "ZY01-S1-C1-1", 4, "ZY01-S1-C1", 0L, 0, 1), listOf(practice.component!!.className) +
            listOf("topicCode", "questionTotalCount", "parentChapterCode", "mkQuestionId", "sourceType", "questionRecordMode").map { practice.extras!!.get(it) })

        answer(2)
        // RESULT_OK makes the list reload, which shows the record added in the meantime.
        shadowOf(list).receiveResult(practice, Activity.RESULT_OK, null)
        waitUntil { "共4题  已做2题" in rows() }

        // The title-bar end action asks first; confirming clears the chapter's records, finishes
        // open practice and zeroes the done count.
        list.findViewById<View>(R.id.tvTitleBarEnd)!!.performClick()
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { rows()[1] == "共4题  已做0题" }
        onWorker {
            assertEquals(0, db.recordsDao.getChapterRecordsSync("ZY01-S1-C1").size)
            assertEquals(listOf(true), db.mkQuestionDao.allSync.map { it.isFinish })
            assertEquals(0, db.listNumDao.getByCodeSync("ZY01-S1-C1-1").doneNum)
        }
    }

    @Test
    fun theSubjectListsItsTopChaptersWithSummedCountsAndOpensOne() {
        PreferenceUtils.getInstance().cacheKeMuCode = "ZY01"
        val list = open("")
        // Top chapters show summed counts, for example 8 = 4 + 4 for the two sections of the first
        // chapter.
        waitUntil { texts(list.window.decorView) == listOf("返回", "章节", "【第一章 中药药性理论】", "共8题  已做0题",
            "【第二章 中药化学成分与炮制】", "共8题  已做0题", "【考点一 中药鉴定与质量控制】", "共6题  已做0题") }
        // Row 2 is the first chapter under S2, so the list spans both specials of the subject.
        click(list, 2)
        waitUntil { nextStarted()?.getStringExtra(ChapterListActivity.KEY_CHAPTER_CODE) == "ZY01-S2-C1" }
    }
}

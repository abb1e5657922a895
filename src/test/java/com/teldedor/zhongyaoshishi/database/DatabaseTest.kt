/*
 * Checks both Room databases against real data. The first test covers the question bank installed
 * from its asset; the second covers the helpers that recount a chapter's ListNum totals from its
 * Records and Collection rows. Both run inside onWorker because the DAO calls used are the
 * blocking Sync variants.
 */
package com.teldedor.zhongyaoshishi.database

import com.teldedor.zhongyaoshishi.AppTest
import com.teldedor.zhongyaoshishi.database.business.deleteRecord
import com.teldedor.zhongyaoshishi.database.business.getDatabase
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection
import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.database.business.updateListNum
import com.teldedor.zhongyaoshishi.database.business.updateParentCodeCollectNum
import com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase
import com.teldedor.zhongyaoshishi.database.question.room.dao.QuestionDatabaseDao
import com.teldedor.zhongyaoshishi.utils.AESUtils
import com.teldedor.zhongyaoshishi.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DatabaseTest : AppTest() {

    @Test
    fun theBankIsInstalledFromItsAssetAtStart() = onWorker {
        val dao = SubjectsDatabase.getInstance(app).getChapterListDao()
        assertEquals(listOf("章节练习", "考点精练"), dao.getSpecialsSync("ZY01").map { it.name })
        val chapters = dao.getListSync("ZY01-S1")
        assertTrue(chapters.all { it.title.startsWith("【") })
        // Walks from subject to special, chapter, sub-chapter and relation, reaching the first
        // question of the first sub-chapter of the first chapter.
        val relations = dao.getRelationsSync(dao.getListSync(chapters[0].code)[0].code)
        val question = QuestionDatabaseDao.getInstance().queryQuestionById(null, relations[0].questionId).blockingGet()
        // Question text is stored encoded and must decode through AESUtils to something non-blank;
        // the installed bank version must be 1.
        assertTrue(AESUtils.decode(question.question).isNotBlank())
        assertEquals(1, PreferenceUtils.getInstance().questionBankVersion)
    }

    /**
     * Every record sits in sub-chapter C1-1 under C1, and only the item code and correctness vary.
     */
    private fun record(itemCode: String, right: Boolean) = Records().apply {
        this.itemCode = itemCode; chapterCode = "C1-1"; parentChapterCode = "C1"; isRight = right
    }

    @Test
    fun countsFollowTheRecordsAndParentsSumTheirChildren() = onWorker {
        val business = BusinessDatabase.getInstance(app)
        business.listNumDao.insert(ListNum().apply { id = 1; code = "C1"; parentCode = "S1" })
        business.listNumDao.insert(ListNum().apply { id = 2; parentId = 1; code = "C1-1"; parentCode = "C1" })
        // C1-2 starts with preset counts of 2 errors and 1 collection and has no records, which
        // shows the parent is summed from its children.
        business.listNumDao.insert(ListNum().apply { id = 3; parentId = 1; code = "C1-2"; parentCode = "C1"; errorNum = 2; collectNum = 1 })
        business.recordsDao.insert(record("11", true))
        business.recordsDao.insert(record("12", false))
        business.recordsDao.insert(record("13", false))
        business.collectionDao.insert(Collection().apply { itemCode = "12"; chapterCode = "C1-1" })
        val db = getDatabase()!!
        updateListNum(db, "C1-1")
        updateParentCodeCollectNum(db, "C1")
        with(business.listNumDao.getByCodeSync("C1-1")) {
            // C1-1 has three records (one right, two wrong) and one collection, giving done 3,
            // right 1, error 2, collect 1, note 0.
            assertEquals(listOf(3, 1, 2, 1, 0), listOf(doneNum, rightNum, errorNum, collectNum, noteNum))
        }
        with(business.listNumDao.getByCodeSync("C1")) {
            // C1 is the sum of its children: errors 2 + 2 = 4 and collections 1 + 1 = 2.
            assertEquals(listOf(4, 2), listOf(errorNum, collectNum))
        }
        // Deleting item 12 and recounting leaves a single wrong record, item 13.
        deleteRecord(db, "12")
        updateListNum(db, "C1-1")
        assertEquals(listOf("11", "13"), business.recordsDao.getListSync("C1-1").map { it.itemCode })
        assertEquals(1, business.listNumDao.getByCodeSync("C1-1").errorNum)
    }
}

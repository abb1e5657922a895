package com.teldedor.zhongyaoshishi.view.activity

import android.database.sqlite.SQLiteDatabase

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.databinding.ActivityMyCollectionBinding
import com.teldedor.zhongyaoshishi.view.adapter.CommonRecordListAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * <pre>
 *     desc   : 我的收藏页面
 * </pre>
 */
class MyCollectionActivity : BaseActivity<ActivityMyCollectionBinding>() {

    /**
     * These keys are instance values, not constants, so using them needs an activity instance.
     */
    val KEY_QUESTION_SINGLE = "questionSingle"
    val KEY_QUESTION_ID = "questionId"
    private var adapter: CommonRecordListAdapter<Collection>? = null

    /**
     * The ids start at 0 and the database and chapter codes start as null, so callers must check
     * them before use.
     */
    private var listNumParentId: Long = 0
    private var listNumId: Long = 0
    private var database: SQLiteDatabase? = null
    private var parentChapterCode: String? = null

    private var chapterCode: String? = null

    /**
     * A null result or any other binding type fails this cast and throws.
     */
    override fun setLayoutViewBinding(): ActivityMyCollectionBinding = OmasStub.omasObject(758, arrayOf<Any?>(this)) as ActivityMyCollectionBinding

    override fun initData():Unit = OmasStub.omasVoid(755, arrayOf<Any?>(this))

    override fun onBack():Unit = OmasStub.omasVoid(756, arrayOf<Any?>(this))

    override fun doClickTitleBarEndTitle():Unit = OmasStub.omasVoid(752, arrayOf<Any?>(this))

    private fun getCollectionList():Unit = OmasStub.omasVoid(747, arrayOf<Any?>(this))

    private fun initRecyclerView():Unit = OmasStub.omasVoid(748, arrayOf<Any?>(this))

    /**
     * Needs both the practice record and the collection entry for the item being opened.
     */
    private fun jumpActivity(records: Records, collection: Collection):Unit = OmasStub.omasVoid(749, arrayOf<Any?>(this, records, collection))

    //根据ItemCode更新判断题/单选/多选的练习记录
    private fun updateListNumCount(itemCode: String):Unit = OmasStub.omasVoid(750, arrayOf<Any?>(this, itemCode))

    private fun updateParentCodeCollectNumByItemCode(parentCode: String):Unit = OmasStub.omasVoid(751, arrayOf<Any?>(this, parentCode))

    private fun getChapterList(itemCode: String):Unit = OmasStub.omasVoid(746, arrayOf<Any?>(this, itemCode))

    /**
     * Takes a mutable ArrayList, so the caller's list is the one handed on.
     */
    private fun deleteCollections(items: ArrayList<Collection>):Unit = OmasStub.omasVoid(745, arrayOf<Any?>(this, items))
}

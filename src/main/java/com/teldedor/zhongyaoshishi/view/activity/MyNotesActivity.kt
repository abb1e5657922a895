package com.teldedor.zhongyaoshishi.view.activity

import android.database.sqlite.SQLiteDatabase

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.Notes
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.databinding.ActivityMyNotesBinding
import com.teldedor.zhongyaoshishi.view.adapter.CommonRecordListAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

import java.util.ArrayList

/**
 * 我的笔记
 */
class MyNotesActivity : BaseActivity<ActivityMyNotesBinding>() {
    /**
     * Both are lateinit: reading adapter or chapterCode before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CommonRecordListAdapter<Notes>
    /**
     * Starts null, so every use needs a null check or a safe call.
     */
    private var database: SQLiteDatabase? = null
    private lateinit var chapterCode: String
    /**
     * Both counters start at 0L until they are set.
     */
    private var listNumId = 0L
    private var listNumParentId = 0L

    override fun setLayoutViewBinding(): ActivityMyNotesBinding {
        // The result is cast to ActivityMyNotesBinding; any other returned type throws
        // ClassCastException here.
        return OmasStub.omasObject(345, arrayOf<Any?>(this)) as ActivityMyNotesBinding
    }

    override fun initData() {
        OmasStub.omasVoid(342, arrayOf<Any?>(this))
    }

    override fun onBack() {
        OmasStub.omasVoid(343, arrayOf<Any?>(this))
    }

    override fun doClickTitleBarEndTitle() {
        OmasStub.omasVoid(341, arrayOf<Any?>(this))
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        OmasStub.omasVoid(337, arrayOf<Any?>(this))
    }

    /**
     * 获取笔记信息
     */
    private fun getMyNotesListData() {
        OmasStub.omasVoid(336, arrayOf<Any?>(this))
    }

    /**
     * 根据itemCode获取章节列表
     */
    private fun getChapterList(itemCode: String) {
        // Arguments go in as an array with the activity first, then itemCode; keep this order.
        OmasStub.omasVoid(335, arrayOf<Any?>(this, itemCode))
    }

    /**
     * 移除收藏和笔记
     */
    private fun deleteCollections(items: ArrayList<Notes>) {
        OmasStub.omasVoid(334, arrayOf<Any?>(this, items))
    }

    /**
     * 更新父Code下收藏的数量
     */
    private fun updateParentCodeCollectNumByItemCode(parentCode: String) {
        OmasStub.omasVoid(340, arrayOf<Any?>(this, parentCode))
    }

    /**
     * 更新练习列表中各数量信息
     */
    private fun updateListNumCount(itemCode: String) {
        OmasStub.omasVoid(339, arrayOf<Any?>(this, itemCode))
    }

    /**
     * 跳转到记录对应的页面
     */
    private fun jumpActivity(record: Records, note: Notes) {
        // Both record and note are passed, with record before note.
        OmasStub.omasVoid(338, arrayOf<Any?>(this, record, note))
    }
}

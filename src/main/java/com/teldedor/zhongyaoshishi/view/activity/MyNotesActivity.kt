/*
 * Lists the notes saved under one chapter, lets the user open a note's question, and deletes notes
 * in bulk. initData reads the chapter codes from the intent, opens the database, sets up the list
 * and starts two Room queries on the io thread. Deleting goes through the title-bar button: the
 * first tap enters select mode, and the second tap deletes the selected notes. Each deletion then
 * reaches deleteNoteOf, which drops the row and queues count updates for the chapter and its
 * parent on the single scheduler. Same-package listeners and observers call the companion's
 * accessor methods.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.database.sqlite.SQLiteDatabase

import androidx.recyclerview.widget.LinearLayoutManager
import com.teldedor.zhongyaoshishi.Constants
import com.teldedor.zhongyaoshishi.IntentExtraKey
import com.teldedor.zhongyaoshishi.database.business.getDatabase
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.business.updateListNum
import com.teldedor.zhongyaoshishi.database.business.updateParentCodeCollectNum
import com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase
import com.teldedor.zhongyaoshishi.database.business.room.entity.Notes
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.databinding.ActivityMyNotesBinding
import com.teldedor.zhongyaoshishi.view.adapter.CommonRecordListAdapter
import com.teldedor.zhongyaoshishi.utils.generateStudyMode
import com.teldedor.zhongyaoshishi.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList

/**
 * 我的笔记
 */
class MyNotesActivity : BaseActivity<ActivityMyNotesBinding>() {
    private lateinit var adapter: CommonRecordListAdapter<Notes>
    /**
     * Stays null until initData runs. The count updates dereference it with !!, so they must not
     * run before initData.
     */
    private var database: SQLiteDatabase? = null
    private lateinit var chapterCode: String
    private var listNumId = 0L
    private var listNumParentId = 0L

    override fun setLayoutViewBinding(): ActivityMyNotesBinding {
        return ActivityMyNotesBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The !! throws at start-up if the caller did not put a chapter code in the intent.
        chapterCode = intent.getStringExtra(IntentExtraKey.IntentExtra.CHAPTER_CODE)!!
        // Defaults to 0 when the extra is missing.
        listNumId = intent.getLongExtra(IntentExtraKey.IntentExtra.LIST_NUM_ID, 0L)
        database = getDatabase()
        initRecyclerView()
        getMyNotesListData()
        // The parent chapter code is required as well, and the !! throws if it is absent. The
        // consumer receives the chapter list that this query returns.
        getChapterList(intent.getStringExtra(IntentExtraKey.IntentExtra.PARENT_CHAPTER_CODE)!!)
    }

    /**
     * 删除状态下退出删除状态，否则关闭页面
     */
    override fun onBack() {
        // In select mode, a back press only leaves that mode and restores the button text. A
        // second back press then closes the page.
        if (adapter.isReadyDeleteStatus()) {
            adapter.setReadyDeleteItems(false)
            viewBinding.includeTitle.tvTitleBarEnd.text = "编辑"
        } else {
            finish()
        }
    }

    /**
     * 编辑：进入删除状态；再点（删除）：删除选中的笔记并退出删除状态
     */
    override fun doClickTitleBarEndTitle() {
        if (adapter.isReadyDeleteStatus()) {
            // The selection is read before it is cleared. The loop subscribes once for each note,
            // and each action captures its own note, so clearing afterwards does not change which
            // notes get deleted.
            deleteCollections(adapter.getSelectedItems())
            adapter.getSelectedItems().clear()
            // The adapter is still in select mode at this point, so onBack takes its first branch:
            // it leaves select mode and resets the title, and it does not finish the activity.
            onBack()
        } else {
            adapter.setReadyDeleteItems(true)
            viewBinding.includeTitle.tvTitleBarEnd.text = "删除"
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        adapter = CommonRecordListAdapter()
        adapter.setOnItemClickListener(MyNotesItemClickListener(this))
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
    }

    /**
     * 获取笔记信息
     */
    private fun getMyNotesListData() {
        // The query runs on the io thread. The consumer then replaces the adapter's data on the
        // main thread, and a failure shows a toast instead.
        BusinessDatabase.getInstance(this).getNotesDao().getList(chapterCode)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyNotesListConsumer<Any>(this), MyNotesListErrorConsumer)
    }

    /**
     * 根据itemCode获取章节列表
     */
    private fun getChapterList(itemCode: String) {
        SubjectsDatabase.getInstance(this).getChapterListDao().getList(itemCode)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(NotesChapterTitleConsumer<Any>(this))
    }

    /**
     * 移除收藏和笔记
     */
    private fun deleteCollections(items: ArrayList<Notes>) {
        for (note in items) {
            // Each note gets its own Completable, so deleting three notes sends three separate
            // delete calls to the DAO. The observer receives the note so it can update the list
            // once that note's delete finishes.
            Completable.fromAction { BusinessDatabase.getInstance(this).getNotesDao().delete(note) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteNotesObserver(this, note))
        }
    }

    /**
     * 更新父Code下收藏的数量
     */
    private fun updateParentCodeCollectNumByItemCode(parentCode: String) {
        // Schedulers.single() uses one shared worker thread, so this task runs after any chapter
        // count update queued before it. The empty observer discards the outcome.
        Completable.fromAction { updateParentCodeCollectNum(database!!, parentCode) }
            .subscribeOn(Schedulers.single())
            .subscribe(UpdateParentCodeObserver())
    }

    /**
     * 更新练习列表中各数量信息
     */
    private fun updateListNumCount(itemCode: String) {
        // 与父级的统计在同一线程依次执行
        Completable.fromAction { updateListNum(database!!, itemCode) }
            .subscribeOn(Schedulers.single())
            .subscribe(NotesListNumCountObserver())
    }

    /**
     * 跳转到记录对应的页面
     */
    private fun jumpActivity(record: Records, note: Notes) {
        // A null userAnswer is sent as an empty string. This covers the empty Records passed when
        // the record lookup failed.
        AnswerQuestionActivity.skipToAnswerQuestionPage(this, note.chapterCode, 1, generateStudyMode(), title.toString(),
            Constants.TYPE_NOTES, note.parentChapterCode, 0, note.itemCode, record.userAnswer ?: "")
    }

    companion object {
        // 私有成员的访问方法（供同包的监听器使用）
        internal fun adapterOf(activity: MyNotesActivity) = activity.adapter
        /**
         * Exposes the list id read from the intent. It is 0 when the extra was not supplied.
         */
        internal fun listNumIdOf(activity: MyNotesActivity) = activity.listNumId
        internal fun jumpActivityOf(activity: MyNotesActivity, record: Records, note: Notes) = activity.jumpActivity(record, note)

        /** 笔记删除后：移出列表并更新章节与父章节的数量 */
        internal fun deleteNoteOf(activity: MyNotesActivity, note: Notes) {
            // The row is removed from the list first, so the UI updates before either count is
            // recalculated.
            activity.adapter.remove(note)
            // This chapter update is queued before the parent update, so on the single thread the
            // chapter's counts are written before the parent's.
            activity.updateListNumCount(note.chapterCode)
            activity.updateParentCodeCollectNumByItemCode(note.parentChapterCode)
        }
    }
}

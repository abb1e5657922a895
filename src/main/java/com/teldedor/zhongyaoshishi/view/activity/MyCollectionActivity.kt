/*
 * Lists the saved questions of one chapter, lets the user select and delete them, and opens a
 * question for answering. initData reads the chapter codes and list id from the intent and then
 * starts two independent queries. The collections query fills the adapter through
 * CollectionListConsumer, and the parent chapter's children set the title through
 * ChapterListConsumer. The title-bar button toggles a delete mode held by the adapter. Each
 * deleted row is removed by DeleteCollectionsObserver, which then queues count updates for the
 * chapter and its parent.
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
import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.databinding.ActivityMyCollectionBinding
import com.teldedor.zhongyaoshishi.view.adapter.CommonRecordListAdapter
import com.teldedor.zhongyaoshishi.utils.generateStudyMode
import com.teldedor.zhongyaoshishi.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * <pre>
 *     desc   : 我的收藏页面
 * </pre>
 */
class MyCollectionActivity : BaseActivity<ActivityMyCollectionBinding>() {

    val KEY_QUESTION_SINGLE = "questionSingle"
    val KEY_QUESTION_ID = "questionId"
    /**
     * Created in initRecyclerView; onBack and the title-bar handler use it with !!, so neither may
     * run before initData.
     */
    private var adapter: CommonRecordListAdapter<Collection>? = null

    private var listNumParentId: Long = 0
    /**
     * This is 0 when the intent has no LIST_NUM_ID, and then only a chapter with id 0 sets the
     * title.
     */
    private var listNumId: Long = 0
    /**
     * Both count updates read this with !!, so they depend on initData having set it.
     */
    private var database: SQLiteDatabase? = null
    private var parentChapterCode: String? = null

    private var chapterCode: String? = null

    override fun setLayoutViewBinding(): ActivityMyCollectionBinding = ActivityMyCollectionBinding.inflate(layoutInflater)

    override fun initData() {
        chapterCode = intent.getStringExtra(IntentExtraKey.IntentExtra.CHAPTER_CODE)
        parentChapterCode = intent.getStringExtra(IntentExtraKey.IntentExtra.PARENT_CHAPTER_CODE)
        listNumId = intent.getLongExtra(IntentExtraKey.IntentExtra.LIST_NUM_ID, 0L)
        database = getDatabase()
        initRecyclerView()
        getCollectionList()
        // The intent must carry PARENT_CHAPTER_CODE; without it this line throws.
        getChapterList(parentChapterCode!!)
    }

    /**
     * 删除状态下退出删除状态，否则关闭页面
     */
    override fun onBack() {
        // In delete mode, back only leaves that mode and resets the button text to "编辑"; the page
        // stays open.
        if (adapter!!.isReadyDeleteStatus()) {
            adapter!!.setReadyDeleteItems(false)
            viewBinding.includeTitle.tvTitleBarEnd.text = "编辑"
        } else {
            finish()
        }
    }

    /**
     * 编辑：进入删除状态；再点（删除）：删除选中的题目并退出删除状态
     */
    override fun doClickTitleBarEndTitle() {
        if (adapter!!.isReadyDeleteStatus()) {
            // Deletion runs asynchronously; each row leaves the list only when its own delete
            // completes.
            deleteCollections(adapter!!.getSelectedItems())
            // The loop in deleteCollections has already taken every item before the selection is
            // emptied.
            adapter!!.getSelectedItems().clear()
            // The page is still in delete mode here, so onBack leaves that mode instead of closing
            // the page.
            onBack()
        } else {
            adapter!!.setReadyDeleteItems(true)
            viewBinding.includeTitle.tvTitleBarEnd.text = "删除"
        }
    }

    private fun getCollectionList() {
        // Each emitted list replaces the adapter contents; a failed read shows a toast.
        BusinessDatabase.getInstance(this).getCollectionDao().getList(chapterCode)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CollectionListConsumer(this), CollectionErrorConsumer)
    }

    private fun initRecyclerView() {
        adapter = CommonRecordListAdapter()
        adapter?.setOnItemClickListener(MyCollectionItemClickListener(this))
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
    }

    fun jumpActivity(records: Records, collection: Collection) {
        // The page title, taken from the chapter name, is passed on; a null saved answer becomes
        // an empty string.
        AnswerQuestionActivity.skipToAnswerQuestionPage(this, collection.chapterCode, 1, generateStudyMode(), title.toString(),
            Constants.TYPE_COLLECTION, collection.parentChapterCode, 0, collection.itemCode, records.userAnswer ?: "")
    }

    //根据ItemCode更新判断题/单选/多选的练习记录
    fun updateListNumCount(itemCode: String) {
        // 与父级的统计在同一线程依次执行
        Completable.fromAction { updateListNum(database!!, itemCode) }
            .subscribeOn(Schedulers.single())
            .subscribe(UpdateListNumCountObserver())
    }

    fun updateParentCodeCollectNumByItemCode(parentCode: String) {
        // Schedulers.single runs queued work one task at a time, so this runs after any chapter
        // count update queued earlier.
        Completable.fromAction { updateParentCodeCollectNum(database!!, parentCode) }
            .subscribeOn(Schedulers.single())
            .subscribe(UpdateParentCodeCollectNumObserver())
    }

    /**
     * 取父章节下的章节，以本章节名作页面标题
     */
    private fun getChapterList(itemCode: String) {
        // Queries the children of the parent chapter; ChapterListConsumer picks the one that
        // matches listNumId.
        SubjectsDatabase.getInstance(this).getChapterListDao().getList(itemCode)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChapterListConsumer(this))
    }

    private fun deleteCollections(items: ArrayList<Collection>) {
        for (collection in items) {
            // One delete runs per selected item on the io scheduler, so three items give three
            // completions and three rounds of count updates.
            Completable.fromAction { BusinessDatabase.getInstance(this).getCollectionDao().delete(collection) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteCollectionsObserver(this, collection))
        }
    }

    companion object {
        // 私有成员的访问方法（供同包的监听器使用）
        internal fun adapterOf(activity: MyCollectionActivity) = activity.adapter
        internal fun listNumIdOf(activity: MyCollectionActivity) = activity.listNumId
    }
}

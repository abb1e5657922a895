/*
 * Lists the locally stored mistake records for one chapter and lets the user practise them or
 * delete the selected ones. initData first builds the list, then reads chapter codes and list ids
 * from the intent and loads the records through Room. Once the records arrive, it looks up chapter
 * names under the parent code to label the first row. A long press puts the adapter into delete
 * mode and changes the title-bar end button to delete. Pressing that button deletes the selected
 * records one by one on the io scheduler. Each finished delete removes its row and recounts the
 * chapter and parent totals on the single scheduler.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.database.sqlite.SQLiteDatabase
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean
import com.teldedor.zhongyaoshishi.databinding.ActivityMyMistakesBinding
import com.teldedor.zhongyaoshishi.view.adapter.CommonRecordListAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList
import com.teldedor.zhongyaoshishi.Constants
import com.teldedor.zhongyaoshishi.IntentExtraKey
import com.teldedor.zhongyaoshishi.database.DatabaseNameEnum
import com.teldedor.zhongyaoshishi.database.business.deleteRecord
import com.teldedor.zhongyaoshishi.database.business.getDatabase
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.business.updateListNum
import com.teldedor.zhongyaoshishi.database.business.updateParentCodeCollectNum
import com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase
import com.teldedor.zhongyaoshishi.utils.ActivityUtils
import com.teldedor.zhongyaoshishi.view.base.binding
import com.teldedor.zhongyaoshishi.widget.DividerDecoration

class MyMistakesActivity : BaseActivity<ActivityMyMistakesBinding>() {

    private val layoutBinding: ActivityMyMistakesBinding by binding()
    private var adapter: CommonRecordListAdapter<Records>? = null
    /**
     * Set in getMyMistakeListData. The delete and recount helpers skip their work while this is
     * null.
     */
    private var database: SQLiteDatabase? = null
    /**
     * Both ids come from the intent and are 0 when the extra is missing.
     */
    private var listNumParentId: Long = 0
    private var listNumId: Long = 0
    /**
     * These stay "N/A" when the intent has no code or an empty one, and that literal is then used
     * for the query and the recounts.
     */
    private var chapterCode = "N/A"
    private var parentChapterCode = "N/A"

    override fun setLayoutViewBinding() = layoutBinding

    override fun initData() {
        initRecyclerView()
        getMyMistakeListData()
    }

    override fun onBack() {
        // 删除状态下退出删除状态，否则关闭页面
        if (adapter?.isReadyDeleteStatus() == true) {
            adapter?.setReadyDeleteItems(false)
            layoutBinding.includeTitle.tvTitleBarEnd.text = "全部练习"
        } else {
            finish()
        }
    }

    override fun doClickTitleBarEndTitle() {
        // 删除状态下（删除）：删除选中的错题并退出删除状态
        if (adapter?.isReadyDeleteStatus() == true) {
            // Each selected record is captured in its own Completable while the loop runs, so
            // clearing the selection afterwards does not stop those deletes.
            deleteCollections(adapter!!.getSelectedItems())
            adapter?.getSelectedItems()?.clear()
            // The adapter is still in delete status at this point, so onBack leaves delete mode
            // rather than finishing the page.
            onBack()
            return
        }
        // Outside delete mode, the whole current list is passed to the practice page. The cast
        // expects the adapter's data to be an ArrayList.
        ActivityUtils.navMistakesPracticePage(adapter?.data as ArrayList<Records>)
    }

    private fun initRecyclerView() {
        layoutBinding.run {
            recyclerView.layoutManager = LinearLayoutManager(this@MyMistakesActivity)
            adapter = CommonRecordListAdapter()
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(DividerDecoration(this@MyMistakesActivity, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(this@MyMistakesActivity, R.color.litGray)))
            adapter?.setOnItemClickListener(MyMistakesItemClickListener(this@MyMistakesActivity))
            adapter?.setOnItemLongClickListener(MyMistakesItemLongClickListener(this@MyMistakesActivity))
        }
    }

    private fun getMyMistakeListData() {
        // The database is opened before the intent check, so the delete helpers have it even when
        // there is no intent.
        database = getDatabase()
        if (intent == null) {
            return
        }
        val chapterCode = intent.getStringExtra(IntentExtraKey.IntentExtra.CHAPTER_CODE)
        val parentCategoryCode = intent.getStringExtra(IntentExtraKey.IntentExtra.PARENT_CHAPTER_CODE)
        // listNumId is later compared with chapter ids to choose the first row's chapter name.
        listNumParentId = intent.getLongExtra(IntentExtraKey.IntentExtra.LIST_NUM_PARENT_ID, 0L)
        listNumId = intent.getLongExtra(IntentExtraKey.IntentExtra.LIST_NUM_ID, 0L)

        // Missing or empty codes keep the "N/A" defaults.
        if (!parentCategoryCode.isNullOrEmpty())
            parentChapterCode = parentCategoryCode
        if (!chapterCode.isNullOrEmpty())
            this.chapterCode = chapterCode

        // The query runs on io and its result is delivered on the main thread to
        // MistakeListConsumer. Errors go to MistakeErrorConsumer.
        Room.databaseBuilder(this@MyMistakesActivity, BusinessDatabase::class.java, DatabaseNameEnum.BUSINESS_DATABASE).build()
            .getRecordsDao()
            .getMistakeList(this.chapterCode)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(MistakeListConsumer<Any?>(this@MyMistakesActivity), MistakeErrorConsumer)
    }

    private fun getChapterList(itemCode: String) {
        // Reads chapters under the given code from the subject-one database. It is called with the
        // parent chapter code once the records are shown.
        Room.databaseBuilder(this@MyMistakesActivity, SubjectsDatabase::class.java, DatabaseNameEnum.SUBJECT_ONE_DATABASE).build()
            .getChapterListDao()
            .getList(itemCode)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChapterListConsumer<Any?>(this@MyMistakesActivity))
    }

    private fun updateListNumCount(itemCode: String) {
        // Runs on the single scheduler, so recounts run one after another. Nothing is done while
        // database is null.
        Completable.fromAction {
            database?.run { updateListNum(this, itemCode) }
        }.subscribeOn(Schedulers.single())
            .subscribe(UpdateListNumCountObserver())
    }

    private fun updateParentCodeCollectNumByItemCode(parentCode: String) {
        Completable.fromAction {
            database?.run { updateParentCodeCollectNum(this, parentCode) }
        }.subscribeOn(Schedulers.single())
            .subscribe(UpdateParentCodeObserver())
    }

    private fun deleteCollections(list: ArrayList<Records>) {
        for (record in list) {
            // One Completable is created per record. Each deletes by itemCode on io and then
            // completes on the main thread, so every record gets its own row removal and recounts.
            Completable.create(CompletableOnSubscribe {
                database?.let { db -> deleteRecord(db, record.itemCode) }
                it.onComplete()
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteCollectionsObserver(this, record))
        }
    }

    /**
     * Errors from the mistake query end here, and the list is left as it was.
     */
    private object MistakeErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    /**
     * 更新一级分类页面收藏数量 Observer
     * */
    private class UpdateParentCodeObserver : CompletableObserver {


        override fun onSubscribe(d: Disposable?) {}

        override fun onComplete() {

        }

        override fun onError(e: Throwable?) {

        }
    }

    /**
     * 更新章节列表收藏数量 Observer
     * */
    private class UpdateListNumCountObserver() : CompletableObserver {

        override fun onSubscribe(d: Disposable?) {

        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable?) {

        }

    }

    /**
     * 删除已收藏题目 Observer
     * */
    private class DeleteCollectionsObserver(
        private val activity: MyMistakesActivity, private val record: Records
    ) : CompletableObserver {

        override fun onSubscribe(d: Disposable?) {}

        /**
         * Runs once per deleted record. For example, deleting three records removes three rows,
         * runs each recount three times and shows three toasts.
         */
        override fun onComplete() { // 本地操作成功后 更新列表数量
            activity.adapter?.remove(record)
            activity.updateListNumCount(activity.chapterCode)
            activity.updateParentCodeCollectNumByItemCode(activity.parentChapterCode)
            activity.toastForShort("收藏删除成功")
        }

        override fun onError(e: Throwable?) {

        }
    }

    /**
     * 获取错题 Consumer
     * */
    private class MistakeListConsumer<T>(
        private val activity: MyMistakesActivity
    ) : Consumer<T> {
        override fun accept(mistakeList: T) {
            // The chapter lookup starts only after the list is replaced, because its consumer
            // reads the adapter's rows.
            activity.adapter?.setNewInstance(mistakeList as MutableList<Records>)
            activity.getChapterList(activity.parentChapterCode)
        }
    }

    /**
     * 获取错题章节名称 Consumer
     * */
    private class ChapterListConsumer<T>(
        private val activity: MyMistakesActivity
    ) : Consumer<T> {
        override fun accept(chapterList: T) {
            // A null or empty chapter list, a missing adapter or an empty record list ends the
            // call, and no row changes.
            val chapters = chapterList as MutableList<ListBean>?
            if (chapters.isNullOrEmpty()) return
            val records = activity.adapter?.data ?: return
            if (records.isEmpty()) return
            for (chapter in chapters) {
                // Only the first record is named, from the chapter whose id equals listNumId. If
                // several chapters match, the last one wins.
                if (chapter.id == activity.listNumId) records[0].chapterName = chapter.name
            }
            // Only row 0 is redrawn, since its chapter name is the only one set here.
            activity.adapter?.notifyItemChanged(0)
            for (record in records) {
                // Copies the first record's parentChapterName onto every record, and no rows are
                // redrawn for this.
                record.parentChapterName = records[0].parentChapterName
            }
        }
    }

    private class MyMistakesItemClickListener(
        private val activity: MyMistakesActivity
    ) : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val records: Records? = adapter.getItem(position) as Records?
            // 删除状态下点击切换选中
            val list = activity.adapter!!
            // When toggleSelectedItem returns true, the tap only changes the selection. Otherwise
            // practice opens.
            if (list.toggleSelectedItem(records!!)) return

            // Sends the tapped position along with the full list so practice can start at that
            // record, plus the tapped record's codes and ids.
            ActivityUtils.navPracticeActivity(
                Constants.TYPE_MISTAKES,
                position,
                records!!.parentChapterName,
                activity.adapter?.data as ArrayList<Records>,
                records.parentChapterCode,
                records.chapterCode,
                records.listNumParentId,
                records.listNumId
            )
        }
    }

    /**
     * 长按进入删除状态
     */
    private class MyMistakesItemLongClickListener(
        private val activity: MyMistakesActivity
    ) : OnItemLongClickListener {
        override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
            // Returning true consumes the long press. Delete mode lasts until back or the delete
            // button ends it.
            activity.adapter?.setReadyDeleteItems(true)
            activity.layoutBinding.includeTitle.tvTitleBarEnd.text = "删除"
            return true
        }
    }
}

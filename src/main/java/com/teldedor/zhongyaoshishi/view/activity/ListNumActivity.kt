/*
 * Lists, for the current subject, the chapters that have saved records, with one tab per special,
 * and opens a record page when a leaf chapter is tapped. Loading the specials builds the tabs;
 * selecting a tab loads that special's chapters, then the subject's record rows, and merges the
 * two into the list the adapter shows. Every query runs on the IO scheduler and hands its result
 * to the main thread through small consumer and listener classes in this package, which reach
 * private state only through the companion's internal accessors.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.database.sqlite.SQLiteDatabase

import androidx.recyclerview.widget.LinearLayoutManager
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean
import com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase
import com.teldedor.zhongyaoshishi.database.question.room.entity.Special
import com.teldedor.zhongyaoshishi.databinding.ActivityListNumRecordBinding
import com.teldedor.zhongyaoshishi.view.adapter.ListNumAdapter
import com.teldedor.zhongyaoshishi.utils.PreferenceUtils
import com.teldedor.zhongyaoshishi.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 类的功能描述：列表页面
 */
class ListNumActivity : BaseActivity<ActivityListNumRecordBinding>() {

    companion object {
        /**
         * 列表类型
         */
        const val KEY_TYPE_LIST_NUM = "typeListNum"

        /**
         * 标题
         */
        const val KEY_PAGE_TITLE = "pageTitle"

        /**
         * 父级ID
         */
        const val KEY_LIST_NUM_PARENT_ID = "listNumParentId"

        /**
         * 当前ID
         */
        const val KEY_LIST_NUM_ID = "listNumId"

        /**
         * 章节code
         */
        const val KEY_CHAPTER_CODE = "chapterCode"

        // 私有成员的访问方法（供同包的监听器使用）
        internal fun typeListNumOf(activity: ListNumActivity) = activity.typeListNum
        /**
         * Stores the chapters before querying records, because the record consumer reads
         * listChapterData with a non-null assertion.
         */
        internal fun setChapterDataOf(activity: ListNumActivity, list: List<ListBean>) {
            activity.listChapterData = list
            activity.getListNum()
        }
        /**
         * Reached only from getListNum's consumer, and getListNum runs only once listChapterData
         * has been set.
         */
        internal fun generateListDataOf(activity: ListNumActivity, list: List<ListNum>) =
            activity.generateListData(list, activity.listChapterData!!)
        internal fun getParentCodeOf(activity: ListNumActivity, listNum: ListNum) = activity.getParentCode(listNum.code, listNum)
        internal fun initListDataOf(activity: ListNumActivity) = activity.initListData()
        internal fun setTabLayoutOf(activity: ListNumActivity, list: ArrayList<Special>) = activity.setTabLayout(list)
    }

    // 列表类型
    private var typeListNum = 0
    /**
     * Subject code from preferences; it filters both the specials shown as tabs and the record
     * rows.
     */
    private var typeId: String? = null
    // 父级ID
    private var listNumParentId: Long = 0
    // 父级章节code
    private var parentChapterCode: String? = null
    // 是否没有子章节
    private var isNoChildChapter = false

    private var adapter: ListNumAdapter? = null
    // 数据库
    private var database: SQLiteDatabase? = null

    private var listNumData: List<ListNum>? = null

    private var listChapterData: List<ListBean>? = null

    /**
     * This is the same list instance the adapter displays, so it is cleared and refilled in place
     * and then notified rather than replaced.
     */
    private val listFinallyData = ArrayList<ListNum>()

    /**
     * Runs parallel to listFinallyData: index i holds the chapter for the record at index i.
     */
    private val listNumChapterNames = ArrayList<ListBean>()

    override fun setLayoutViewBinding(): ActivityListNumRecordBinding {
        // Inflates the record list layout; the binding it returns is
        // non-null.
        return ActivityListNumRecordBinding.inflate(layoutInflater)
    }

    override fun onBack() {
        finish()
    }

    /**
     * 从记录页返回时刷新数量
     */
    override fun onRestart() {
        super.onRestart()
        // Skipped until the first chapter list arrives; after that only the record rows are read
        // again and matched against the cached chapters.
        listChapterData?.let { getListNum() }
    }

    /**
     * 章节列表
     */
    private fun getChapterList() {
        // 专题下的一级章节，各自后接其子章节
        Single.fromCallable {
            val dao = SubjectsDatabase.getInstance(this).getChapterListDao()
            // Only two levels are read: with top chapters [A, B], where A has children [A1, A2],
            // the result is [A, A1, A2, B]. The synchronous DAO calls are why this runs inside
            // fromCallable on the IO scheduler.
            dao.getListSync(parentChapterCode).flatMap { listOf(it) + dao.getListSync(it.code) }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ListNumActivityChapterListConsumer(this))
    }

    /**
     * 获取列表数据
     */
    private fun getListNum() {
        // Fetches every record row for the subject, not just this tab's; rows for other specials
        // are dropped later in generateListData.
        BusinessDatabase.getInstance(this).getListNumDao().getList(typeId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ListNumActivityListNumConsumer(this), ListNumActivityListNumErrorConsumer)
    }

    private fun generateListData(listData: List<ListNum>, chapterData: List<ListBean>) {
        // 按章节顺序取练习过的章节
        listFinallyData.clear()
        listNumChapterNames.clear()
        // Output follows chapter order, not record order. For example, chapters [A, A1, A2, B]
        // with records for B and A2 give [A2, B]. Chapters with no record are skipped, a record
        // whose code matches no chapter is dropped, and only the first record per code is kept.
        for (chapter in chapterData) {
            val listNum = listData.firstOrNull { it.code == chapter.code } ?: continue
            listFinallyData.add(listNum)
            listNumChapterNames.add(chapter)
        }
        // Titles are set before the refresh so both lists line up by index when rows bind.
        adapter?.setListNumTitle(listNumChapterNames)
        adapter?.notifyDataSetChanged()
    }

    /**
     * 获取父级code
     */
    private fun getParentCode(itemCode: String, listNum: ListNum) {
        // 查询以 itemCode 为父级的子章节
        SubjectsDatabase.getInstance(this).getChapterListDao().getList(itemCode)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ListNumActivityParentCodeConsumer(this, listNum))
    }

    /**
     * typeListNum must be read before initRecyclerView, which passes it to the adapter. The
     * adapter also exists before the tabs load, so merged data has somewhere to show.
     */
    override fun initData() {
        typeListNum = intent.getIntExtra(KEY_TYPE_LIST_NUM, 0)
        title = intent.getStringExtra(KEY_PAGE_TITLE)
        typeId = PreferenceUtils.getInstance().cacheKeMuCode
        initRecyclerView()
        initTabData()
    }

    private fun initRecyclerView() {
        adapter = ListNumAdapter(R.layout.item_list_num, typeListNum)
        adapter?.setNewInstance(listFinallyData)
        adapter?.setOnItemClickListener(ListNumActivityRecyclerItemClickListener(this))
        viewBinding.rvListNum.layoutManager = LinearLayoutManager(this)
        viewBinding.rvListNum.adapter = adapter
    }

    /**
     * 初始化列表数据
     */
    private fun initListData() {
        // 当前选中的专题
        parentChapterCode = viewBinding.tabListNum.run { getTabAt(selectedTabPosition)!!.tag as String }
        // The tag is the special code set in setTabLayout; each selection reloads both the
        // chapters and the records.
        getChapterList()
    }

    /**
     * 初始化选项卡数据
     */
    private fun initTabData() {
        // Copied into an ArrayList because the tab consumer and setTabLayout take that type.
        Single.fromCallable { ArrayList(SubjectsDatabase.getInstance(this).getChapterListDao().getSpecialsSync(typeId)) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ListNumActivityTabDataConsumer(this))
    }

    /**
     * 设置选项卡布局
     */
    private fun setTabLayout(tabListSpecial: ArrayList<Special>) {
        // 先加监听：加入第一个选项卡时即选中它并加载列表
        viewBinding.tabListNum.addOnTabSelectedListener(ListNumActivitySetTabLayoutListener(this))
        for (special in tabListSpecial) {
            // With no specials no tab is added, nothing is selected, and the list stays empty.
            viewBinding.tabListNum.addTab(viewBinding.tabListNum.newTab().setText(special.name).setTag(special.code))
        }
    }
}

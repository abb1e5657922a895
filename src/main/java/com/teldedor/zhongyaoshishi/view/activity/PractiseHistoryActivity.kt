/*
 * Shows the user's practice history in a two-tab list and reopens the questions of a tapped item.
 * initData builds the tabs first and then the RecyclerView, whose setup makes the first history
 * load from the local database. Selecting a tab stores its position in defaultType and passes it
 * to the adapter, and only position 0 reloads the list. Tapping an item reads its chapter question
 * list from the database opened with WcdbUtils.getReadKey(). On success it hands the MKQuestion to
 * ChapterQuestionLogicality to build the question order.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.database.sqlite.SQLiteDatabase

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean
import com.teldedor.zhongyaoshishi.databinding.ActivityPractiseHistoryBinding
import com.teldedor.zhongyaoshishi.view.adapter.PractiseHistoryAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

import io.reactivex.rxjava3.functions.Consumer
import com.teldedor.zhongyaoshishi.database.question.ModelKnowledgeManageDatabase
import com.teldedor.zhongyaoshishi.database.read.MKQuestionRead
import com.teldedor.zhongyaoshishi.database.read.QuesQuestionListRead
import com.teldedor.zhongyaoshishi.utils.BindLifeSchedulers
import com.teldedor.zhongyaoshishi.utils.WcdbUtils
import com.teldedor.zhongyaoshishi.utils.perform
import com.teldedor.zhongyaoshishi.view.helper.ChapterQuestionLogicality

class PractiseHistoryActivity : BaseActivity<ActivityPractiseHistoryBinding>() {
    /**
     * Titles by tab position: index 0 is the completed list and index 1 the uncompleted one,
     * matching the TYPE_ constants below.
     */
    private val tabTitles = listOf("已完成", "未完成")

    /**
     * Last selected tab position; it is reapplied to the adapter on every reload so the type is
     * kept when new data is set.
     */
    private var defaultType: Int = 0

    private var adapter: PractiseHistoryAdapter? = null
    /**
     * Taken from the last tapped item and passed to the chapter query.
     */
    private var parentCode: String = ""
    /**
     * A writable handle is fetched again on each item tap; the field keeps only the latest one.
     */
    private var database: SQLiteDatabase? = null

    companion object {
        private const val TYPE_PRACTISE_HISTORY_COMPLETED = 0
        private const val TYPE_PRACTISE_HISTORY_UNCOMPLETED = 1
    }

    override fun setLayoutViewBinding(): ActivityPractiseHistoryBinding =
        ActivityPractiseHistoryBinding.inflate(layoutInflater)

    override fun initData() {
        initTab()
        initRecyclerView()
    }

    override fun onBack() {

        finish()
    }


    /**
     * 初始化导航栏
     */
    private fun initTab() {
        // The tabs are added before the listener is attached, so TabLayout's automatic selection
        // of the first tab fires no onTabSelected; the first load comes from initRecyclerView
        // instead.
        viewBinding.tabPractiseHistory.addTab(viewBinding.tabPractiseHistory.newTab().setText(tabTitles[0]))
        viewBinding.tabPractiseHistory.addTab(viewBinding.tabPractiseHistory.newTab().setText(tabTitles[1]))
        // 切换已完成和未完成列表
        viewBinding.tabPractiseHistory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                defaultType = tab.position
                adapter?.setType(tab.position)
                // Position 0 reloads the completed history; any other position only changes the
                // adapter type.
                when (tab.position) {
                    0 -> {
                        getPractiseHistoryList()
                    }
                    else -> {
                        // TODO 未完成
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * 初始化数据列表
     */
    private fun initRecyclerView() {
        adapter = PractiseHistoryAdapter()
        // Clicks are filtered by the clicked view's id; only R.id.include opens the questions.
        adapter?.setOnItemClickListener(OnItemClickListener { _, view, position ->
            when (view.id) {
                R.id.include -> {
                    // Reads from the adapter's current list. Both type branches below take the
                    // same path, and !! throws if the row or its itemCode is null.
                    val mkQuestion = adapter?.data?.get(position)
                    // 根据itemCode获取章节列表
                    when (adapter?.type) {
                        TYPE_PRACTISE_HISTORY_COMPLETED -> {
                            // 已完成
                            getChapterList(mkQuestion!!.itemCode!!, mkQuestion)
                        }
                        TYPE_PRACTISE_HISTORY_UNCOMPLETED -> {
                            // 未完成
                            getChapterList(mkQuestion!!.itemCode!!, mkQuestion)
                        }

                    }

                }
            }
        })
        // The first load runs here, after the adapter and its click listener exist, because the
        // callback attaches this adapter to the RecyclerView.
        getPractiseHistoryList()

    }

    /**
     * 获取章节列表
     */
    private fun getChapterList(itemCode: String, mkQuestion: MKQuestion) {
        // Throws if the row has no parentCode.
        parentCode = mkQuestion.parentCode!!
        database = ModelKnowledgeManageDatabase.getInstance(applicationContext)
            .getWritableDatabase(WcdbUtils.getReadKey())
        // The emitted ListBean list itself is not used; a successful read just triggers question
        // ordering for the tapped row.
        QuesQuestionListRead().getChapterQuestionList(database, parentCode, itemCode)
            .perform(BindLifeSchedulers.io2mainToRx3(this@PractiseHistoryActivity))
            .subscribe(Consumer<List<ListBean>> {
                // 获取数据成功
                ChapterQuestionLogicality().generateQuestionOrder(this@PractiseHistoryActivity, mkQuestion)
            })

    }

    /**
     * 获取已完成的历史记录
     */
    private fun getPractiseHistoryList() {
        // The error consumer does nothing, so a failed read leaves the list showing whatever it
        // had before.
        MKQuestionRead.instance()
            .getQuestionHistoryList(ModelKnowledgeManageDatabase.getInstance(this))
            .perform(BindLifeSchedulers.rx3())
            .subscribe(Consumer<List<MKQuestion>> { list ->
                // 获取数据成功
                adapter?.setType(defaultType)
                // The rows are replaced with a mutable copy, and the adapter is attached to the
                // RecyclerView again on every load.
                adapter?.setNewInstance(list.toMutableList())
                viewBinding?.rvPractiseHistory?.adapter = adapter
            }, Consumer<Throwable> {
                // 获取数据失败
            })
    }

}

package com.teldedor.zhongyaoshishi.view.activity

import android.database.sqlite.SQLiteDatabase

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean
import com.teldedor.zhongyaoshishi.database.question.room.entity.Special
import com.teldedor.zhongyaoshishi.databinding.ActivityListNumRecordBinding
import com.teldedor.zhongyaoshishi.view.adapter.ListNumAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * 类的功能描述：列表页面
 * 各方法的实现由 OmasStub 按编号分发
 */
class ListNumActivity : BaseActivity<ActivityListNumRecordBinding>() {

    /**
     * Key strings shared with whoever opens this page; changing a value breaks reads of data
     * stored under the old key.
     */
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
    }

    // 列表类型
    private var typeListNum = 0
    private var typeId: String? = null
    // 父级ID
    private var listNumParentId: Long = 0
    // 父级章节code
    private var parentChapterCode: String? = null
    // 是否没有子章节
    private var isNoChildChapter = false

    /**
     * Null until the list is set up; every use before then must allow for null.
     */
    private var adapter: ListNumAdapter? = null
    // 数据库
    private var database: SQLiteDatabase? = null

    private var listNumData: List<ListNum>? = null

    private var listChapterData: List<ListBean>? = null

    /**
     * Never reassigned, so anything holding this list sees later contents without needing a new
     * reference.
     */
    private val listFinallyData = ArrayList<ListNum>()

    private val listNumChapterNames = ArrayList<ListBean>()

    override fun setLayoutViewBinding(): ActivityListNumRecordBinding {
        // The cast fails if the stub returns null or another type, since the return type is
        // non-null.
        return OmasStub.omasObject(377, arrayOf(this)) as ActivityListNumRecordBinding
    }

    override fun onBack() {
        OmasStub.omasVoid(375, arrayOf(this))
    }

    /**
     * 章节列表
     */
    private fun getChapterList() {
        OmasStub.omasVoid(367, arrayOf(this))
    }

    /**
     * 获取列表数据
     */
    private fun getListNum() {
        OmasStub.omasVoid(368, arrayOf(this))
    }

    private fun generateListData(listData: List<ListNum>, chapterData: List<ListBean>) {
        // Arguments follow the receiver in declaration order; reordering the array changes what
        // the stub receives.
        OmasStub.omasVoid(366, arrayOf(this, listData, chapterData))
    }

    /**
     * 获取父级code
     */
    private fun getParentCode(itemCode: String, listNum: ListNum) {
        OmasStub.omasVoid(369, arrayOf(this, itemCode, listNum))
    }

    override fun initData() {
        OmasStub.omasVoid(374, arrayOf(this))
    }

    private fun initRecyclerView() {
        OmasStub.omasVoid(371, arrayOf(this))
    }

    /**
     * 初始化列表数据
     */
    private fun initListData() {
        OmasStub.omasVoid(370, arrayOf(this))
    }

    /**
     * 初始化选项卡数据
     */
    private fun initTabData() {
        OmasStub.omasVoid(372, arrayOf(this))
    }

    /**
     * 设置选项卡布局
     */
    private fun setTabLayout(tabListSpecial: ArrayList<Special>) {
        OmasStub.omasVoid(373, arrayOf(this, tabListSpecial))
    }
}

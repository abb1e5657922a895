package com.teldedor.zhongyaoshishi.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection
import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListQuestionRelation
import com.teldedor.zhongyaoshishi.databinding.ActivityAnswerQuestionBinding
import com.teldedor.zhongyaoshishi.entity.AnswerQuestionRecordBean
import com.teldedor.zhongyaoshishi.view.adapter.AnswerQuestionAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * Every method body passes this first to OmasStub, then its own parameters in declaration order,
 * so a reordered parameter list needs a matching array.
 */
open class AnswerQuestionActivity : BaseActivity<ViewBinding>(){

    /**
     * Long to match the mkquestionId the launcher takes; 0 until a value is assigned.
     */
    private var mkquestionId : Long = 0 //练习记录
    private var practiseRecord : MKQuestion? = null //练习记录
    private var optType : String = ""
    private var code : String? = null
    private var title : String? = null
    private var sourceType = 0
    private var parentChapterCode : String? = null
    private var parentChapterListNum : ListNum? = null
    private var listNum : ListNum? = null
    private var database : SQLiteDatabase? = null
    private var relationlist : List<ListQuestionRelation>? = null
    private var relationlistold : List<ListQuestionRelation>? = null

    private fun doUpdateListNum(){ OmasStub.omasVoid(627, arrayOf<Any?>(this)) }
    override fun initData() { OmasStub.omasVoid(661, arrayOf<Any?>(this)) }
    
    private fun iniListNumData(){ OmasStub.omasVoid(636, arrayOf<Any?>(this)) }
    private fun updateParentCodeCollectNumByItemCode( parentCode: String ){ OmasStub.omasVoid(649, arrayOf<Any?>(this, parentCode)) }
    private fun updateParentCodeCollectNumByItemCodeAdd( parentCode: String ){ OmasStub.omasVoid(650, arrayOf<Any?>(this, parentCode)) }
    private fun getChapterList( itemCode : String, opt : String ){ OmasStub.omasVoid(633, arrayOf<Any?>(this, itemCode, opt)) }
    private fun doUpdatePractiseHistory(){ OmasStub.omasVoid(628, arrayOf<Any?>(this)) }
    private fun initRelationData(){ OmasStub.omasVoid(639, arrayOf<Any?>(this)) }
    private fun processQuestionIds( data : List<Records>? ){ OmasStub.omasVoid(641, arrayOf<Any?>(this, data)) }
    private fun initViewPager(){ OmasStub.omasVoid(640, arrayOf<Any?>(this)) }
    private fun initPractiseRecordReport(){ OmasStub.omasVoid(637, arrayOf<Any?>(this)) }
    private fun doCollection(){ OmasStub.omasVoid(624, arrayOf<Any?>(this)) }
    private fun doRemoveCollection( collection: Collection? ){ OmasStub.omasVoid(626, arrayOf<Any?>(this, collection)) }
    private fun showExitDialog(){ OmasStub.omasVoid(647, arrayOf<Any?>(this)) }
    private fun doExit(){ OmasStub.omasVoid(625, arrayOf<Any?>(this)) }
    fun submitReport(){ OmasStub.omasVoid(672, arrayOf<Any?>(this)) }

    private fun showTimerPauseDialog() { OmasStub.omasVoid(648, arrayOf<Any?>(this)) }
    /**
     * The cast accepts null, but any non-String result from the stub throws ClassCastException
     * here.
     */
    fun getChapterCode() : String? { return OmasStub.omasObject(652, arrayOf<Any?>(this)) as String? }
    //获取题库对象
    fun getListNum() : ListNum? { return OmasStub.omasObject(656, arrayOf<Any?>(this)) as ListNum? }
    /**
     * Cast to non-null String: a null result from the stub throws here, so callers never receive
     * null.
     */
    private fun getSystemDate() : String { return OmasStub.omasObject(634, arrayOf<Any?>(this)) as String }
    /**
     * omasInt returns a primitive Int, so no cast or null check applies here.
     */
    private fun getTotalTime() : Int { return OmasStub.omasInt(635, arrayOf<Any?>(this)) }
    //获取父类题库对象
    fun getParentChapterListNum() : ListNum? { return OmasStub.omasObject(657, arrayOf<Any?>(this)) as ListNum? }
    open fun getCurrentIndex() : Int{ return OmasStub.omasInt(654, arrayOf<Any?>(this)) }

    /**
     * Android treats a true return as the key being consumed; false leaves the event to the
     * default handling.
     */
    override fun onKeyDown( keyCode: Int, event: KeyEvent? ) : Boolean{ return OmasStub.omasBoolean(664, arrayOf<Any?>(this, keyCode, event)) }

    private var recordingTime : Long = 0
    /**
     * The list reference never changes; fragments are added and removed in place.
     */
    private val fragments : ArrayList<Fragment> = ArrayList()
    private var count = 0
    private var questionCount = 0
    private var currentItemIndex = 0
    open fun getDatabase() : SQLiteDatabase? { return OmasStub.omasObject(655, arrayOf<Any?>(this)) as SQLiteDatabase? }
    /**
     * LinkedHashMap iterates in insertion order, and putting an existing key again keeps its first
     * position.
     */
    private var answerQuestionRecordMap : LinkedHashMap<Int, AnswerQuestionRecordBean>? = null //存储答题记录的键值对
    private var allQuestionIds : String? = null
    private var answerResolveFlag = false //答题结果解析开关
    private var adapter : AnswerQuestionAdapter? = null

    fun getQuestionMode() : Int{ return OmasStub.omasInt(658, arrayOf<Any?>(this)) }
    /**
     * Non-null cast: a null result throws, even though the single field itself is declared
     * String?.
     */
    open fun getQuestionSingle() : String{ return OmasStub.omasObject(659, arrayOf<Any?>(this)) as String }
    /**
     * 题目收藏
     */
    open fun setCollectionStyle( isCollection : Boolean ){ OmasStub.omasVoid(667, arrayOf<Any?>(this, isCollection)) }
    //设置背景颜色
    private fun setBackColor( color : Int ){ OmasStub.omasVoid(643, arrayOf<Any?>(this, color)) }
    private fun showAnswerSetting(){ OmasStub.omasVoid(646, arrayOf<Any?>(this)) }
    private fun showAnswerCardDialog(){ OmasStub.omasVoid(645, arrayOf<Any?>(this)) }
    //跳转至结果解析界面
    open fun skipToExamResultPage(){ OmasStub.omasVoid(671, arrayOf<Any?>(this)) }
    private fun initQuestionData( questionId: Int, userAnswer: String ){ OmasStub.omasVoid(638, arrayOf<Any?>(this, questionId, userAnswer)) }
    private fun setFragments( relationlist: MutableList<ListQuestionRelation>? ){ OmasStub.omasVoid(644, arrayOf<Any?>(this, relationlist)) }
    private fun generateQuestionIds(){ OmasStub.omasVoid(632, arrayOf<Any?>(this)) }
    private fun generateParentChapterListNum( data: ListNum? ){ OmasStub.omasVoid(630, arrayOf<Any?>(this, data)) }
    private fun generateListNum( data: ListNum? ){ OmasStub.omasVoid(629, arrayOf<Any?>(this, data)) }
    open fun skipNextQuestionPage(){ OmasStub.omasVoid(670, arrayOf<Any?>(this)) }

    //刷新练习记录
    private fun refreshPractiseRecord( isFinish: Boolean ){ OmasStub.omasVoid(642, arrayOf<Any?>(this, isFinish)) }
    private fun generatePractiseRecord( practiseRecord: MKQuestion? ){ OmasStub.omasVoid(631, arrayOf<Any?>(this, practiseRecord)) }
    /**
     * Starts in MODE_PRACTISE_STUDY (1) until another mode is assigned.
     */
    private var currentQuestionMode = MODE_PRACTISE_STUDY
    //获取当前做题记录
    fun getCurrentAnswerQuestionRecord() : AnswerQuestionRecordBean?{ return OmasStub.omasObject(653, arrayOf<Any?>(this)) as AnswerQuestionRecordBean? }
    open fun removeRecordByUserIdAndItemCode(code: String ){ OmasStub.omasVoid(666, arrayOf<Any?>(this, code)) }
    //获取当前题目的历史答案
    fun getUserAnswerByHistoryRecord( questionId: Int ) : String?{ return OmasStub.omasObject(660, arrayOf<Any?>(this, questionId)) as String? }

    /**
     * Starts as an empty string rather than null.
     */
    private var single : String? = ""

    /**
     * 返回键事件处理
     */
    override fun onBack() { OmasStub.omasVoid(662, arrayOf<Any?>(this)) }

    /**
     * 点击事件处理
     */
    override fun onClick(v: View?) { OmasStub.omasVoid(663, arrayOf<Any?>(this, v)) }

    override fun setLayoutViewBinding(): ViewBinding? {
        return OmasStub.omasObject(668, arrayOf<Any?>(this)) as ViewBinding?
    }

    /**
     * Typed to the concrete binding, so callers reach its views without casting the ViewBinding
     * from setLayoutViewBinding.
     */
    open fun setLayoutViewBinding_2(): ActivityAnswerQuestionBinding? {
        return OmasStub.omasObject(669, arrayOf<Any?>(this)) as ActivityAnswerQuestionBinding?
    }

    open fun deleteMkQuestion(mkQuestion: MKQuestion?){
        OmasStub.omasVoid(651, arrayOf<Any?>(this, mkQuestion))
    }

    open fun removeRecord( records: List<Records>?, code: String ){
        OmasStub.omasVoid(665, arrayOf<Any?>(this, records, code))
    }
    
    /**
     * Intent extra keys and mode values shared by the launcher and the code that reads the extras.
     */
    companion object {
        const val KEY_SOURCE_TYPE = "sourceType" //来源类型
        const val KEY_TYPE_QUESTION_RECORD_MODE = "questionRecordMode" //练习记录模式
        /**
         * 跳转到AnswerQuestionActivity页面
         * @param context 启动页面的上下文环境
         * @param chapterCode 要跳转的练习记录ChapterCode
         * @param questionRecordMode 题目练习记录模式
         * @param title 传过来要做的题库名
         * @param sourceType 答题类型
         * @param questionTotalCount 题目数量
         */
        fun skipToAnswerQuestionPage(
            context: Context,
            chapterCode: String,
            questionTotalCount: Int,
            questionRecordMode: Int,
            title: String,
            sourceType: Int,
            parentChapterCode: String,
            mkquestionId: Long,
            single: String,
            userAnswer: String
        ) {
            val intent = answerQuestionIntent(context, chapterCode, questionTotalCount, questionRecordMode, title, sourceType,
                parentChapterCode, mkquestionId, single, userAnswer)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * 答题页面的 Intent，参数同 skipToAnswerQuestionPage：
         * chapterCode 练习的章节；questionRecordMode 为 MODE_PRACTISE_*；sourceType 为 Constants.TYPE_*；
         * mkquestionId 要继续或查看的练习记录（0 表示按章节开始或继续）；single 为空时练习整组题，
         * 否则是一道题的 itemCode（收藏、笔记只显示这道题，错题从这道题开始）；userAnswer 是这道题之前的作答。
         */
        @JvmStatic
        fun answerQuestionIntent(
            context: Context, chapterCode: String, questionTotalCount: Int, questionRecordMode: Int, title: String,
            sourceType: Int, parentChapterCode: String, mkquestionId: Long, single: String, userAnswer: String
        ): Intent = Intent(context, AnswerQuestionActivity::class.java)
            .putExtra(ChapterListActivity.KEY_CHAPTER_CODE, chapterCode)
            .putExtra(ChapterListActivity.KEY_CHAPTER_QUESTION_TOTAL_COUNT, questionTotalCount)
            .putExtra(KEY_TYPE_QUESTION_RECORD_MODE, questionRecordMode)
            .putExtra(ChapterListActivity.KEY_CHAPTER_TITLE, title)
            .putExtra(KEY_SOURCE_TYPE, sourceType)
            .putExtra(KEY_PARENT_CHAPTER_CODE, parentChapterCode)
            .putExtra(KEY_MK_QUESTION_ID, mkquestionId)
            .putExtra(KEY_QUESTION_SINGLE, single)
            .putExtra(ChapterListActivity.KEY_CHAPTER_QUESTION_USER_ANSWER, userAnswer)

        const val KEY_PRACTISE_ALREADY_COUNT = "alreadyCount"
        const val KEY_PARENT_CHAPTER_CODE = "parentChapterCode"
        const val KEY_MK_QUESTION_ID = "mkQuestionId"
        const val KEY_QUESTION_ID = "questionId"
        const val KEY_QUESTION_SINGLE = "questionSingle"
        /**
         * Mode values are 1, 2, 5 and 6; no constant here uses 3 or 4.
         */
        const val MODE_PRACTISE_STUDY = 1
        const val MODE_PRACTISE_PRACTICE = 2
        const val MODE_PRACTISE_MISTAKE = 5
        const val MODE_PRACTISE_EVERYDAY = 6
    }
}

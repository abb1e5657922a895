/*
 * Runs one practice session over a chapter's questions, with one pager page per question. Start-up
 * reads the intent and loads or builds chapter statistics. It then either resumes a saved
 * MKQuestion record or gathers question relations (whole chapter, mistakes, or one question) and
 * hands them to setFragments, which builds the pages and, for a new session, the record. Answers
 * live in answerQuestionRecordMap and are copied into the record by refreshPractiseRecord before
 * each save on exit, hand-in or history update. All database work goes through inOrder, so it runs
 * one task after another on a single background thread and its callbacks return on the main
 * thread.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.app.AlertDialog
import android.database.sqlite.SQLiteDatabase
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.teldedor.zhongyaoshishi.Constants
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.deleteRecord
import com.teldedor.zhongyaoshishi.database.business.getDatabase as businessDatabase
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.business.updateListNum
import com.teldedor.zhongyaoshishi.database.business.updateParentCodeCollectNum
import com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase
import com.teldedor.zhongyaoshishi.utils.RxUtils
import com.teldedor.zhongyaoshishi.view.adapter.AnswerQuestionCardAdapter
import com.teldedor.zhongyaoshishi.view.fragment.AnswerQuestionFragment
import com.teldedor.zhongyaoshishi.widget.dialog.AnswerQuestionCardDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection
import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion
import com.teldedor.zhongyaoshishi.database.business.room.entity.QuestionItem
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListQuestionRelation
import com.teldedor.zhongyaoshishi.databinding.ActivityAnswerQuestionBinding
import com.teldedor.zhongyaoshishi.entity.AnswerQuestionRecordBean
import com.teldedor.zhongyaoshishi.view.adapter.AnswerQuestionAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * 答题页面：每题一页，按模式作答，记下作答、收藏与笔记，可看答题卡、交卷，退出后可接着做。
 */
open class AnswerQuestionActivity : BaseActivity<ViewBinding>(){

    /**
     * Long to match the mkQuestionId the launcher takes; 0 until a value is assigned.
     */
    private var mkQuestionId : Long = 0 //练习记录
    /**
     * Null until a saved record is loaded or setFragments creates one; setFragments creates a
     * record only while this is still null, and the save paths all read it.
     */
    private var practiseRecord : MKQuestion? = null //练习记录
    private var optType : String = ""
    private var code : String? = null
    private var title : String? = null
    /**
     * Starts at 0 but initData replaces it with the intent value, falling back to
     * Constants.TYPE_CHAPTER.
     */
    private var sourceType = 0
    private var parentChapterCode : String? = null
    private var parentChapterListNum : ListNum? = null
    /**
     * Null until generateListNum stores the row; while it is null, fillQuestionItem writes 0 for
     * both list ids.
     */
    private var listNum : ListNum? = null
    /**
     * Filled and cached by getDatabase on first use.
     */
    private var database : SQLiteDatabase? = null
    /**
     * Question order of the session: entry i belongs to page i, which is how
     * getCurrentAnswerQuestionRecord maps the pager index to a questionId.
     */
    private var relationlist : List<ListQuestionRelation>? = null
    private var relationlistold : List<ListQuestionRelation>? = null

    /**
     * Recounts this chapter's and the parent chapter's numbers on the background thread; both
     * codes must be non-null by then.
     */
    internal fun doUpdateListNum(){
        Completable.fromAction { recountListNum() }.inOrder().subscribe(RecountListNumCompletableObserver())
    }
    /**
     * The answer map is created before any load starts, because both resumed answers and new pages
     * are added to it later. The timer starts at once, and a resumed session later overwrites
     * recordingTime with its saved total.
     */
    override fun initData() {
        code = intent.getStringExtra(ChapterListActivity.KEY_CHAPTER_CODE)
        title = intent.getStringExtra(ChapterListActivity.KEY_CHAPTER_TITLE)
        sourceType = intent.getIntExtra(KEY_SOURCE_TYPE, Constants.TYPE_CHAPTER)
        parentChapterCode = intent.getStringExtra(KEY_PARENT_CHAPTER_CODE)
        // 0 means no record is named; any positive id is loaded directly and skips the
        // unfinished-record lookup.
        mkQuestionId = intent.getLongExtra(KEY_MK_QUESTION_ID, 0)
        single = intent.getStringExtra(KEY_QUESTION_SINGLE)
        currentQuestionMode = intent.getIntExtra(KEY_TYPE_QUESTION_RECORD_MODE, MODE_PRACTISE_STUDY)
        answerQuestionRecordMap = LinkedHashMap()
        setTitle(title)
        val binding = answerQuestionBinding()!!
        for (v in listOf(binding.tvCollection, binding.tvAnswerCard, binding.tvAnswerSetting, binding.tvSubmit, binding.tvTimer)) v.setOnClickListener(this)
        binding.tvTimer.postDelayed(timerTick, 1000)
        initListNumData()
        when {
            mkQuestionId > 0 -> BusinessDatabase.getInstance(this).getMKQuestionDao().getById(mkQuestionId).inOrder()
                .subscribe(SavedPractiseRecordSingleObserver(this))
            isSingleQuestion -> generatePractiseRecord(null)
            else -> initPractiseRecordReport()
        }
    }

    /**
     * 收藏、笔记只看一道题：不继续旧练习，退出时不留练习记录
     */
    private val isSingleQuestion get() = !single.isNullOrEmpty() && sourceType != Constants.TYPE_MISTAKES

    private fun initListNumData(){
        val dao = BusinessDatabase.getInstance(this).getListNumDao()
        // Each lookup is wrapped in a list of zero or one element because a Single cannot emit
        // null, so a chapter without statistics arrives as an empty list.
        Single.fromCallable { listOfNotNull(dao.getByCodeSync(code)) }.inOrder().subscribe(ChapterListNumSingleObserver(this))
        Single.fromCallable { listOfNotNull(dao.getByCodeSync(parentChapterCode)) }.inOrder().subscribe(ParentChapterListNumSingleObserver(this))
    }
    internal fun updateParentCodeCollectNumByItemCode( parentCode: String ){
        Completable.fromAction { updateParentCodeCollectNum(getDatabase()!!, parentCode) }.inOrder().subscribe(UpdateParentCodeCollectNumObserver())
    }
    /**
     * Runs the same recount as updateParentCodeCollectNumByItemCode; only the observer type
     * differs.
     */
    internal fun updateParentCodeCollectNumByItemCodeAdd( parentCode: String ){
        Completable.fromAction { updateParentCodeCollectNum(getDatabase()!!, parentCode) }.inOrder().subscribe(UpdateParentCodeCollectNumAddObserver())
    }
    /**
     * 读取章节及其父章节，opt 为 OPT_PARENT 时生成父章节的统计，否则生成本章节的
     */
    private fun getChapterList( itemCode : String, opt : String ){
        val dao = SubjectsDatabase.getInstance(this).getChapterListDao()
        // Yields [chapter, parent], or just [chapter] when the parent lookup returns null;
        // GetChapterListConsumer reads index 0 as the chapter.
        Observable.fromCallable { dao.getChapterSync(itemCode).let { listOfNotNull(it, dao.getChapterSync(it.parentCode)).toMutableList() } }
            .compose(RxUtils.io2main()).subscribe(GetChapterListConsumer<Any>(this, opt))
    }
    /**
     * 保存当前题的答题记录与练习进度，并重新统计章节数量
     */
    internal fun doUpdatePractiseHistory(){
        // Needs a bean for the current page and an existing practiseRecord; the refresh copies all
        // answers, the index and the time into the record before it is written.
        val bean = getCurrentAnswerQuestionRecord()!!
        refreshPractiseRecord(false)
        val mk = practiseRecord!!
        val record = fillQuestionItem(Records(), bean.questionId).apply { userAnswer = bean.userAnswer; isRight = bean.isRight }
        val db = BusinessDatabase.getInstance(this)
        Completable.fromAction {
            // Reuses the id of an earlier Records row with the same itemCode, otherwise 0, so one
            // question keeps one row id across answers.
            record.id = db.getRecordsDao().getByItemCodeSync(record.itemCode)?.id ?: 0
            record.mkQuestionId = mk.id
            db.getRecordsDao().insert(record)
            db.getMKQuestionDao().insert(mk)
            // Runs after both inserts in the same background step, so the new counts include this
            // answer.
            recountListNum()
        }.inOrder().subscribe(UpdatePractiseHistoryCompletableObserver())
    }
    /**
     * 答题记录、收藏与笔记共有的列：本题、本章节及其统计、时间
     */
    internal fun <T : QuestionItem> fillQuestionItem(item: T, id: Int): T = item.apply {
        // questionId 123 gives itemCode "123"; doUpdatePractiseHistory looks up earlier records by
        // that same string.
        questionId = id.toLong(); itemCode = id.toString(); chapterCode = code
        parentChapterCode = this@AnswerQuestionActivity.parentChapterCode; listNumId = listNum?.id ?: 0
        listNumParentId = listNum?.parentId ?: 0; rawAddTime = getSystemDate()
    }
    /**
     * Called only inside background callables; needs both code and parentChapterCode to be
     * non-null.
     */
    private fun recountListNum() {
        updateListNum(getDatabase()!!, code!!)
        updateParentCodeCollectNum(getDatabase()!!, parentChapterCode!!)
    }
    /**
     * 新练习的题目：本章节的全部题目
     */
    private fun initRelationData(){
        val dao = SubjectsDatabase.getInstance(this).getChapterListDao()
        Observable.fromCallable { dao.getRelationsSync(code) }.compose(RxUtils.io2main())
            .subscribe(RelationDataConsumer<Any>(this), RelationDataErrorConsumer)
    }
    /**
     * 错题按答题记录的顺序组成练习
     */
    internal fun processQuestionIds( data : List<Records>? ){
        // Keeps the mistake-list order: the record at i = 2 becomes sort 2. Each itemCode must
        // parse as an Int.
        Observable.just(data!!.mapIndexed { i, r -> ListQuestionRelation().apply { listCode = r.chapterCode; questionId = r.itemCode.toInt(); sort = i } })
            .subscribe(ProcessQuestionIdsObserver(this))
    }
    private fun initViewPager(){
        // Set once from setFragments after the adapter exists; the page listener derives first and
        // last page from this adapter's count.
        answerQuestionBinding()!!.viewPager.adapter = adapter
        answerQuestionBinding()!!.viewPager.addOnPageChangeListener(ViewPagerChangeListener(this))
    }
    /**
     * 查找章节最近一次未完成的练习（每日一练只找今天的）
     */
    private fun initPractiseRecordReport(){
        val everyday = currentQuestionMode == MODE_PRACTISE_EVERYDAY
        val today = getSystemDate().substring(0, 10)
        val dao = BusinessDatabase.getInstance(this).getMKQuestionDao()
        // In everyday mode a record counts only if its rawAddTime starts with today's yyyy-MM-dd,
        // the first 10 characters of getSystemDate; an older record is dropped and the observer
        // gets an empty list.
        Single.fromCallable { listOfNotNull(dao.getUnfinishedSync(code, sourceType, everyday)?.takeIf { !everyday || it.rawAddTime.startsWith(today) }) }
            .inOrder().subscribe(UnfinishedPractiseRecordSingleObserver(this))
    }
    private fun doCollection(){
        val page = currentPage()
        // page.collection is set before the write so that a second tap removes it; the id returned
        // by insert is copied onto this same object, which doRemoveCollection later deletes.
        val collection = fillQuestionItem(Collection(), page.questionId)
        page.collection = collection
        val dao = BusinessDatabase.getInstance(this).getCollectionDao()
        // Recounts only this chapter here; DoCollectionCompletableObserver then recounts the
        // parent.
        Completable.fromAction { collection.id = dao.insert(collection); updateListNum(getDatabase()!!, code!!) }.inOrder()
            .subscribe(DoCollectionCompletableObserver(this, collection))
    }
    private fun doRemoveCollection( collection: Collection? ){
        // Clearing the page's collection first makes the next tap add again; the delete runs after
        // any pending insert because both go through the same ordered thread.
        currentPage().collection = null
        val dao = BusinessDatabase.getInstance(this).getCollectionDao()
        Completable.fromAction { dao.delete(collection); updateListNum(getDatabase()!!, code!!) }.inOrder()
            .subscribe(RemoveCollectionCompletableObserver(this))
    }
    /**
     * Assumes every page is an AnswerQuestionFragment and that the pager index lies within
     * fragments.
     */
    private fun currentPage() = fragments[getCurrentIndex()] as AnswerQuestionFragment
    private fun showExitDialog(){
        AlertDialog.Builder(this).setTitle("退出练习").setMessage("确定退出吗？未完成的练习下次会继续")
            .setPositiveButton("退出", ExitDialogConfirmListener(this)).setNegativeButton("取消", ExitDialogCancelListener).show()
    }
    internal fun doExit(){
        // Without a record, the page just closes. One-question sessions delete their record;
        // others save the latest answers, index and time. finish does not wait, so the write
        // completes on the background thread after the page is gone.
        practiseRecord?.let {
            if (isSingleQuestion) deleteMkQuestion(it) else {
                refreshPractiseRecord(false)
                val dao = BusinessDatabase.getInstance(this).getMKQuestionDao()
                Completable.fromAction { dao.insert(it) }.inOrder().subscribe(BackCompletableObserver())
            }
        }
        finish()
    }
    /**
     * 交卷：还有未答的题时确认框的取消打开答题卡
     */
    fun submitReport(){
        // Counts beans whose userAnswer is null or empty. For example, 3 blanks produce the prompt
        // naming 3 questions; 0 blanks give the plain confirm dialog.
        val left = answerQuestionRecordMap!!.values.count { it.userAnswer.isNullOrEmpty() }
        if (left > 0) AnswerCardConfirmCancel(this).show(this, "交卷", "还有${left}道题未作答，确定交卷吗？")
        else AlertDialog.Builder(this).setTitle("交卷").setMessage("确定交卷吗？")
            .setPositiveButton("交卷", SubmitConfirmListener(this)).setNegativeButton("取消", SubmitCancelListener).show()
    }

    private fun showTimerPauseDialog() {
        // Ticks stop before the dialog shows while recordingTime keeps its value; because the
        // dialog cannot be cancelled, only its button restarts the ticks.
        answerQuestionBinding()!!.tvTimer.removeCallbacks(timerTick)
        AlertDialog.Builder(this).setMessage("计时已暂停").setCancelable(false)
            .setPositiveButton("继续", TimerPauseDialogListener(this)).show()
    }
    /**
     * The chapter code the intent brought, or null when none was passed
     * here.
     */
    fun getChapterCode() : String? { return code }
    //获取题库对象
    fun getListNum() : ListNum? { return listNum }
    /**
     * The current time as yyyy-MM-dd HH:mm:ss, formatted on each call, so callers never receive
     * null.
     */
    internal fun getSystemDate() : String { return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()) }
    /**
     * Whole seconds: 125999 ms gives 125.
     */
    internal fun getTotalTime() : Int { return (recordingTime / 1000).toInt() }
    //获取父类题库对象
    fun getParentChapterListNum() : ListNum? { return parentChapterListNum }
    open fun getCurrentIndex() : Int{ return answerQuestionBinding()!!.viewPager.currentItem }

    override fun onKeyDown( keyCode: Int, event: KeyEvent? ) : Boolean{
        // Back is consumed here and routed to the exit dialog; other keys keep the default
        // handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        onBack()
        return true
    }

    /**
     * Elapsed milliseconds; only timerTick advances it, and generatePractiseRecord resets it from
     * a resumed record.
     */
    private var recordingTime : Long = 0
    /**
     * 计时：每秒加一秒并显示；暂停时移除，继续时重新开始
     */
    internal val timerTick: Runnable = object : Runnable {
        override fun run() {
            recordingTime += 1000
            // Example: 125000 ms shows 02:05. Minutes do not wrap, so 3725000 ms shows 62:05.
            answerQuestionBinding()!!.tvTimer.text = String.format(Locale.CHINA, "%02d:%02d", recordingTime / 60000, recordingTime / 1000 % 60)
            // Reposts itself, so removeCallbacks on tvTimer is the only way to stop the loop.
            answerQuestionBinding()!!.tvTimer.postDelayed(this, 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending tick so the loop ends with the page.
        answerQuestionBinding()!!.tvTimer.removeCallbacks(timerTick)
    }
    /**
     * Pages in relationlist order; the adapter is built over this same list.
     */
    private val fragments : ArrayList<Fragment> = ArrayList()
    private var count = 0
    private var questionCount = 0
    private var currentItemIndex = 0
    /**
     * Opens the business database once and keeps it in database.
     */
    open fun getDatabase() : SQLiteDatabase? { return database ?: businessDatabase().also { database = it } }
    /**
     * Keyed by questionId. Insertion order follows first appearance in page order, and that order
     * is both what the answer card lists and what refreshPractiseRecord saves.
     */
    internal var answerQuestionRecordMap : LinkedHashMap<Int, AnswerQuestionRecordBean>? = null //存储答题记录的键值对
    private var allQuestionIds : String? = null
    private var answerResolveFlag = false //答题结果解析开关
    private var adapter : AnswerQuestionAdapter? = null

    fun getQuestionMode() : Int{ return currentQuestionMode }
    open fun getQuestionSingle() : String{ return single as String }
    /**
     * 题目收藏
     */
    open fun setCollectionStyle( isCollection : Boolean ){ answerQuestionBinding()!!.tvCollection.text = if (isCollection) "已收藏" else "收藏" }
    //设置背景颜色
    private fun setBackColor( color : Int ){ answerQuestionBinding()!!.root.setBackgroundColor(color) }
    private fun showAnswerSetting(){
        // Study mode offers a switch to answering; any other mode, including mistake and everyday,
        // offers study.
        val message = if (getQuestionMode() == MODE_PRACTISE_STUDY) "当前为背题模式，切换为答题模式？" else "当前为答题模式，切换为背题模式？"
        AnswerSettingConfirmMode(this).show(this, "答题设置", message)
    }
    /**
     * 设置确认后换成 mode，各页按新模式重新显示
     */
    internal fun changeQuestionMode(mode: Int) {
        currentQuestionMode = mode
        // Pages that already exist render again, so they show the new mode at once.
        fragments.forEach { (it as AnswerQuestionFragment).render() }
    }
    internal fun showAnswerCardDialog(){
        val cardAdapter = AnswerQuestionCardAdapter(R.layout.item_answer_question_card)
        // The card gets a new list holding the map's current beans in page order.
        cardAdapter.setNewInstance(answerQuestionRecordMap!!.values.toMutableList())
        val dialog = AnswerQuestionCardDialog(this, cardAdapter)
        dialog.setSwitchQuestionListener(AnswerCardSwitchListener(this, dialog))
        dialog.show()
    }
    //跳转至结果解析界面
    open fun skipToExamResultPage(){
        // Marks the record finished and saves it before SkipExamResultSingleObserver receives it.
        refreshPractiseRecord(true)
        val mk = practiseRecord!!
        val dao = BusinessDatabase.getInstance(this).getMKQuestionDao()
        Single.fromCallable { dao.insert(mk); mk }.inOrder().subscribe(SkipExamResultSingleObserver(this))
    }
    private fun initQuestionData( questionId: Int, userAnswer: String ){
        // getOrPut keeps an answer restored from a saved record rather than the blank or intent
        // answer; a questionId listed twice gets two pages but only one bean.
        answerQuestionRecordMap!!.getOrPut(questionId) { AnswerQuestionRecordBean(questionId, userAnswer) }
        // Each page gets its position and the total count; with 10 relations, positions run 0 to
        // 9.
        fragments.add(AnswerQuestionFragment.newInstance(questionId, fragments.size, relationlist!!.size))
    }
    /**
     * 每道题一页，从指定的题（single）或上次停下的题开始；新练习在这时存下练习记录
     */
    internal fun setFragments( relationlist: MutableList<ListQuestionRelation>? ){
        this.relationlist = relationlist
        // Only one-question sessions take an earlier answer from the intent; all other pages start
        // blank.
        val userAnswer = if (isSingleQuestion) intent.getStringExtra(ChapterListActivity.KEY_CHAPTER_QUESTION_USER_ANSWER) ?: "" else ""
        relationlist!!.forEach { initQuestionData(it.questionId, userAnswer) }
        adapter = AnswerQuestionAdapter(supportFragmentManager, fragments)
        initViewPager()
        val index = relationlist.indexOfFirst { it.questionId.toString() == single }
        // A page matching single wins: single "42" at position 3 opens page 3. Otherwise the
        // resumed currentIndex is used, or page 0 for a new session.
        answerQuestionBinding()!!.viewPager.currentItem = if (index >= 0) index else practiseRecord?.currentIndex ?: 0
        // A resumed or loaded record already exists, so only a new session reaches the creation
        // below.
        if (practiseRecord != null) return
        val record = MKQuestion().apply {
            itemCode = code; parentCode = parentChapterCode; title = this@AnswerQuestionActivity.title; mode = currentQuestionMode
            // answers starts as an empty JSON array, and relations stores the page order so that a
            // resume rebuilds the same pages.
            sourceType = this@AnswerQuestionActivity.sourceType; relations = Gson().toJson(relationlist); answers = "[]"; rawAddTime = getSystemDate()
        }
        practiseRecord = record
        val dao = BusinessDatabase.getInstance(this).getMKQuestionDao()
        // The row id is set on the record inside the callable, before any later save queued on the
        // same thread writes it again.
        Single.fromCallable { dao.insert(record).also { record.id = it } }.inOrder().subscribe(GeneratePractiseRecordSingleObserver(this))
    }
    private fun generateQuestionIds(){
        BusinessDatabase.getInstance(this).getRecordsDao().getMistakeList(code).inOrder()
            .subscribe(GenerateQuestionIdsConsumer<Any>(this), GenerateQuestionIdsErrorConsumer)
    }
    internal fun generateParentChapterListNum( data: ListNum? ){
        // With no statistics yet, the parent chapter is read and comes back here as a built
        // ListNum through GetChapterListConsumer.
        if (data == null) return getChapterList(parentChapterCode!!, OPT_PARENT)
        parentChapterListNum = data
        insertListNum(data).subscribe(GenerateParentChapterListNumSingleObserver(this))
    }
    /**
     * 章节第一次练习时没有统计，按章节建立；已有时保留（重新统计由观察者发起）
     */
    internal fun generateListNum( data: ListNum? ){
        // Same round trip for this chapter, with OPT_CHAPTER.
        if (data == null) return getChapterList(code!!, OPT_CHAPTER)
        listNum = data
        insertListNum(data).subscribe(GenerateListNumSingleObserver(this))
    }
    private fun insertListNum(data: ListNum) = Single.fromCallable {
        val dao = BusinessDatabase.getInstance(this).getListNumDao()
        // Inserts only when no row has data.code, counting totalNum from the question database
        // first; returns either the existing data.id or the id from insert.
        if (dao.getByCodeSync(data.code) != null) data.id else {
            data.totalNum = SubjectsDatabase.getInstance(this).getChapterListDao().countQuestionsSync(data.code)
            dao.insert(data)
        }
    }.inOrder()
    open fun skipNextQuestionPage(){
        val pager = answerQuestionBinding()!!.viewPager
        // With 10 pages, page 8 moves on to 9, and page 9 asks to hand in.
        if (pager.currentItem < fragments.size - 1) pager.currentItem++ else submitReport()
    }

    //刷新练习记录
    private fun refreshPractiseRecord( isFinish: Boolean ){
        practiseRecord?.also {
            // Map values serialize in page order.
            it.answers = Gson().toJson(answerQuestionRecordMap!!.values)
            it.currentIndex = getCurrentIndex()
            it.totalTime = getTotalTime()
            // 交过卷的练习再打开继续做，仍是已完成的练习
            it.isFinish = it.isFinish || isFinish
        }
    }
    /**
     * 继续 practiseRecord 这次练习；为 null 时按来源取题开始新练习
     */
    internal fun generatePractiseRecord( practiseRecord: MKQuestion? ){
        if (practiseRecord == null) {
            when {
                // Mistake practice is checked before single, so a mistake session with single
                // still uses the whole mistake list and only starts at that question.
                sourceType == Constants.TYPE_MISTAKES -> generateQuestionIds()
                isSingleQuestion -> setFragments(mutableListOf(ListQuestionRelation().apply { listCode = code; questionId = single!!.toInt() }))
                else -> initRelationData()
            }
            return
        }
        this.practiseRecord = practiseRecord
        // Restored answers enter the map before setFragments runs, so getOrPut keeps them.
        Gson().fromJson<List<AnswerQuestionRecordBean>>(practiseRecord.answers, HistoryRecordsToken().type)
            .forEach { answerQuestionRecordMap!![it.questionId] = it }
        // totalTime is in seconds: 95 becomes 95000 ms, and the timer continues from 01:35.
        recordingTime = practiseRecord.totalTime * 1000L
        setFragments(Gson().fromJson(practiseRecord.relations, RelationListToken().type))
    }
    private var currentQuestionMode = MODE_PRACTISE_STUDY
    //获取当前做题记录
    fun getCurrentAnswerQuestionRecord() : AnswerQuestionRecordBean?{ return answerQuestionRecordMap!![relationlist!![getCurrentIndex()].questionId] }
    /**
     * 删除题目 code 的答题记录
     */
    open fun removeRecordByUserIdAndItemCode(code: String ){
        val dao = BusinessDatabase.getInstance(this).getRecordsDao()
        // Wraps the lookup in a list of zero or one element, which RemoveRecordConsumer passes on
        // to removeRecord.
        Single.fromCallable { listOfNotNull(dao.getByItemCodeSync(code)) }.inOrder().subscribe(RemoveRecordConsumer<Any>(this, code))
    }
    //获取当前题目的历史答案
    fun getUserAnswerByHistoryRecord( questionId: Int ) : String?{ return (HistoryAnswerPropertyReference(this).get() as Map<*, *>)[questionId].let { (it as AnswerQuestionRecordBean?)?.userAnswer } }

    /**
     * Replaced in initData by the intent value, which may be null; isSingleQuestion treats null
     * and empty alike.
     */
    private var single : String? = ""

    /**
     * 返回键事件处理
     */
    override fun onBack() { showExitDialog() }

    /**
     * 点击事件处理
     */
    override fun onClick(v: View?) {
        val binding = answerQuestionBinding()!!
        when (v) {
            // A page without a collection adds one; otherwise that collection is removed.
            binding.tvCollection -> currentPage().collection.let { if (it == null) doCollection() else doRemoveCollection(it) }
            binding.tvAnswerCard -> showAnswerCardDialog()
            binding.tvAnswerSetting -> showAnswerSetting()
            binding.tvSubmit -> submitReport()
            binding.tvTimer -> showTimerPauseDialog()
        }
    }

    override fun setLayoutViewBinding(): ViewBinding? {
        return ActivityAnswerQuestionBinding.inflate(layoutInflater)
    }

    open fun answerQuestionBinding(): ActivityAnswerQuestionBinding? {
        return viewBinding as ActivityAnswerQuestionBinding?
    }

    open fun deleteMkQuestion(mkQuestion: MKQuestion?){
        val dao = BusinessDatabase.getInstance(this).getMKQuestionDao()
        // Runs on the ordered thread, after any pending write of this record.
        Completable.fromAction { dao.delete(mkQuestion) }.inOrder().subscribe(DeleteMkQuestionCompletableObserver())
    }

    open fun removeRecord( records: List<Records>?, code: String ){
        Completable.fromAction {
            // Deletes by each record's itemCode and then recounts in the same background step; a
            // null list skips deletion but still recounts.
            records?.forEach { deleteRecord(getDatabase()!!, it.itemCode) }
            recountListNum()
        }.inOrder().subscribe(RemoveRecordCompletableObserver(this))
    }
    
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
            mkQuestionId: Long,
            single: String,
            userAnswer: String
        ) {
            val intent = answerQuestionIntent(context, chapterCode, questionTotalCount, questionRecordMode, title, sourceType,
                parentChapterCode, mkQuestionId, single, userAnswer)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * 答题页面的 Intent，参数同 skipToAnswerQuestionPage：
         * chapterCode 练习的章节；questionRecordMode 为 MODE_PRACTISE_*；sourceType 为 Constants.TYPE_*；
         * mkQuestionId 要继续或查看的练习记录（0 表示按章节开始或继续）；single 为空时练习整组题，
         * 否则是一道题的 itemCode（收藏、笔记只显示这道题，错题从这道题开始）；userAnswer 是这道题之前的作答。
         */
        @JvmStatic
        fun answerQuestionIntent(
            context: Context, chapterCode: String, questionTotalCount: Int, questionRecordMode: Int, title: String,
            sourceType: Int, parentChapterCode: String, mkQuestionId: Long, single: String, userAnswer: String
        ): Intent = Intent(context, AnswerQuestionActivity::class.java)
            .putExtra(ChapterListActivity.KEY_CHAPTER_CODE, chapterCode)
            .putExtra(ChapterListActivity.KEY_CHAPTER_QUESTION_TOTAL_COUNT, questionTotalCount)
            .putExtra(KEY_TYPE_QUESTION_RECORD_MODE, questionRecordMode)
            .putExtra(ChapterListActivity.KEY_CHAPTER_TITLE, title)
            .putExtra(KEY_SOURCE_TYPE, sourceType)
            .putExtra(KEY_PARENT_CHAPTER_CODE, parentChapterCode)
            .putExtra(KEY_MK_QUESTION_ID, mkQuestionId)
            .putExtra(KEY_QUESTION_SINGLE, single)
            .putExtra(ChapterListActivity.KEY_CHAPTER_QUESTION_USER_ANSWER, userAnswer)

        const val KEY_PRACTISE_ALREADY_COUNT = "alreadyCount"
        const val KEY_PARENT_CHAPTER_CODE = "parentChapterCode"
        const val KEY_MK_QUESTION_ID = "mkQuestionId"
        const val KEY_QUESTION_ID = "questionId"
        const val KEY_QUESTION_SINGLE = "questionSingle"
        /**
         * Modes travel through KEY_TYPE_QUESTION_RECORD_MODE. MODE_PRACTISE_STUDY is the default,
         * and MODE_PRACTISE_EVERYDAY limits resuming to a record started today.
         */
        const val MODE_PRACTISE_STUDY = 1
        const val MODE_PRACTISE_PRACTICE = 2
        const val MODE_PRACTISE_MISTAKE = 5
        const val MODE_PRACTISE_EVERYDAY = 6
        /**
         * Tells getChapterList whether to build the chapter's or the parent's statistics row.
         */
        const val OPT_CHAPTER = "chapter"
        const val OPT_PARENT = "parent"
    }
}

/**
 * 学习记录的读写依次在同一个后台线程执行（先存的先写），结果回到主线程
 */
internal fun <T : Any> Single<T>.inOrder(): Single<T> = subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())

/**
 * Completable counterpart that shares the single background thread with the Single version, so
 * tasks of both kinds run in the order they were submitted.
 */
internal fun Completable.inOrder(): Completable = subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())

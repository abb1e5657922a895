/*
 * Loads one saved practice record from the local business database and shows its answer card and
 * score. initData reads the record id and chapter code from the intent, sets up a five-column grid
 * adapter, then starts the query. The observer calls back through setDataOf into setData on the
 * main thread. setData fills curChapterName and parentChapterCode from the record, and they stay
 * empty until it loads.
 */
package com.teldedor.zhongyaoshishi.view.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListQuestionRelation
import com.teldedor.zhongyaoshishi.databinding.ActivityExamResultBinding
import com.teldedor.zhongyaoshishi.entity.AnswerQuestionRecordBean
import com.teldedor.zhongyaoshishi.view.adapter.AnswerQuestionCardAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 答题结果
 */
class ExamResultActivity : BaseActivity<ActivityExamResultBinding>() {
    companion object {
        const val KEY_MK_QUESTION_ID = "mkQuestionId"   // 集合练习题目ID
        const val KEY_CHAPTER_CODE = "chapterCode"      // 章节编号
        const val KEY_STUDY_MODE = "studyMode"          // 学习模式

        // 私有成员的访问方法（供同包的监听器使用）
        internal fun setDataOf(activity: ExamResultActivity, t: MKQuestion) = activity.setData(t)
    }

    /**
     * 集合练习题目ID
     */
    var mkQuestionId: Long = 0L

    /**
     * 当前章节编号
     */
    var curChapterCode: String = ""

    /**
     * 当前章节名字
     */
    var curChapterName: String = ""

    /**
     * 父章节编号
     */
    var parentChapterCode: String = ""

    private var answerQuestionAdapter: AnswerQuestionCardAdapter? = null

    override fun setLayoutViewBinding(): ActivityExamResultBinding {
        return ActivityExamResultBinding.inflate(layoutInflater)
    }

    /**
     * 从数据库中取得答题结果集合练习题目DATA，包括作答的json
     */
    private fun getMkQuestionData() {
        // The query runs on the io scheduler and delivers on the main thread, because setData
        // updates views.
        BusinessDatabase.getInstance(this).getMKQuestionDao().getById(mkQuestionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExamResultQuestionObserver(this))
    }

    override fun initData() {
        mkQuestionId = intent.getLongExtra(KEY_MK_QUESTION_ID, 0L)
        curChapterCode = intent.getStringExtra(KEY_CHAPTER_CODE) ?: ""
        viewBinding.btnContinue.setOnClickListener(ExamResultContinueClickListener(this))
        viewBinding.btnRestart.setOnClickListener(ExamResultRestartClickListener(this))
        // The adapter must exist before the query can return, since setData pushes the card into
        // it.
        initRecyclerView()
        getMkQuestionData()
    }

    private fun initRecyclerView() {
        answerQuestionAdapter = AnswerQuestionCardAdapter(R.layout.item_answer_question_card)
        viewBinding.rvAnswerCard.layoutManager = GridLayoutManager(this, 5)
        viewBinding.rvAnswerCard.adapter = answerQuestionAdapter
    }

    /**
     * 显示答题结果数据
     */
    private fun setData(t: MKQuestion) {
        curChapterName = t.title ?: ""
        parentChapterCode = t.parentCode ?: ""
        // relations gives the question list and its order, while answers holds only the recorded
        // responses.
        val relations: List<ListQuestionRelation> = Gson().fromJson(t.relations, RelationListToken().type)
        val answers: List<AnswerQuestionRecordBean> = Gson().fromJson(t.answers, ExamResultAnswersTypeToken().type)
        // Builds one card entry per relation, in relation order. Each entry is the first record
        // with a matching questionId, or a new record built from the id alone for an unanswered
        // question. Records whose ids are not in relations are dropped.
        val card = relations.map { relation -> answers.find { it.questionId == relation.questionId } ?: AnswerQuestionRecordBean(relation.questionId) }
        // Counts entries whose isRight is true over all relations, so 10 questions with 4 right
        // answers give 答对 4 / 10 题.
        viewBinding.tvScore.text = "答对 ${card.count { it.isRight }} / ${card.size} 题"
        answerQuestionAdapter?.setList(card)
    }

    /**
     * 返回键的实现
     */
    override fun onBack() {
        finish()
    }
}

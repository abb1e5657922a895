package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.MKQuestion
import com.teldedor.zhongyaoshishi.databinding.ActivityExamResultBinding
import com.teldedor.zhongyaoshishi.view.adapter.AnswerQuestionCardAdapter
import com.teldedor.zhongyaoshishi.view.base.BaseActivity

/**
 * 答题结果
 */
class ExamResultActivity : BaseActivity<ActivityExamResultBinding>() {
    /**
     * Intent extra keys; the sender and this screen must use the same names.
     */
    companion object {
        const val KEY_MK_QUESTION_ID = "mkQuestionId"   // 集合练习题目ID
        const val KEY_CHAPTER_CODE = "chapterCode"      // 章节编号
        const val KEY_STUDY_MODE = "studyMode"          // 学习模式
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

    /**
     * Null until the list is set up, so use it with a null check.
     */
    private var answerQuestionAdapter: AnswerQuestionCardAdapter? = null

    override fun setLayoutViewBinding(): ActivityExamResultBinding {
        return ActivityExamResultBinding.inflate(layoutInflater)
    }

    /**
     * 从数据库中取得答题结果集合练习题目DATA，包括作答的json
     */
    private fun getMkQuestionData() {
    }

    override fun initData() {
    }

    private fun initRecyclerView() {
    }

    /**
     * 显示答题结果数据
     */
    private fun setData(t: MKQuestion) {
    }

    /**
     * 返回键的实现
     */
    override fun onBack() {
    }
}

/*
 * Opens pages from anywhere through the application-wide context instead of an activity. Course
 * details get the course string as an intent extra. Mistake practice takes the list of mistake
 * records, uses its first record for the chapter name and codes, and hands the item code at the
 * chosen position to AnswerQuestionActivity in mistake-practice mode.
 */
package com.teldedor.zhongyaoshishi.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.teldedor.zhongyaoshishi.Constants
import com.teldedor.zhongyaoshishi.QuestionApplication
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.view.activity.AnswerQuestionActivity
import com.teldedor.zhongyaoshishi.view.activity.CourseDetailActivity
import com.teldedor.zhongyaoshishi.view.activity.LoginActivity
import com.teldedor.zhongyaoshishi.view.activity.MainActivity

/**
 * 页面跳转
 */
object ActivityUtils {

    /**
     * 课程详情；course 为课程 JSON 或课程 id
     */
    @JvmStatic
    fun navCourseDetailsActivity(course: String) {
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is
        // why it is added below.
        val context = QuestionApplication.globalContext
        context.startActivity(Intent(context, CourseDetailActivity::class.java)
            .putExtra(CourseDetailActivity.KEY_COURSE_DATA_JSON_STRING, course)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * 从第一道错题开始练习全部错题
     */
    @JvmStatic
    fun navMistakesPracticePage(list: ArrayList<Records>) {
        // Returning here keeps list[0] below from throwing on an empty list.
        if (list.isEmpty()) {
            toast("暂无错题")
            return
        }
        val first = list[0]
        // Position 0 starts practice at the first record, and that record's chapter name and codes
        // stand for the whole list.
        navPracticeActivity(Constants.TYPE_MISTAKES, 0, first.parentChapterName, list, first.parentChapterCode,
            first.chapterCode, first.listNumParentId, first.listNumId)
    }

    /**
     * 练习一组错题，从 position 处的题目开始
     */
    @JvmStatic
    fun navPracticeActivity(type: Int, position: Int, parentChapterName: String?, records: ArrayList<Records>,
                            parentChapterCode: String?, chapterCode: String?, listNumParentId: Long, listNumId: Long) {
        // The question count is records.size and the start is records[position].itemCode, so
        // position must lie in 0 until records.size. Null names and codes fall back to 我的错题 and
        // empty strings.
        AnswerQuestionActivity.skipToAnswerQuestionPage(QuestionApplication.globalContext, chapterCode ?: "", records.size,
            AnswerQuestionActivity.MODE_PRACTISE_MISTAKE, parentChapterName ?: "我的错题", type, parentChapterCode ?: "",
            0, records[position].itemCode, "")
    }

    @JvmStatic
    fun finish(activity: Activity) = activity.finish()
}

fun skipToLoginPage(context: Context) = LoginActivity.skipToLoginActivityPage(context)

fun skipToMainActivity(context: Context) = context.startActivity(Intent(context, MainActivity::class.java))

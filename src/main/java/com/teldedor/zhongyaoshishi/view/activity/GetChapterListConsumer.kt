/*
 * Turns a chapter lookup into a fresh ListNum statistics row and hands it back to the activity; a
 * second consumer sets a notes page title from a list of chapters.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean

import io.reactivex.rxjava3.functions.Consumer

internal class GetChapterListConsumer<T>( val activity: AnswerQuestionActivity?, val opt : String? ) : Consumer<Any?> {

    override fun accept(data: Any?) {
        accept(data as MutableList<ListBean>?)
    }

    fun accept(data: MutableList<ListBean>?) {
        // data：章节，及其父章节（一级章节没有）
        val chapter = data!![0]
        val listNum = ListNum().apply {
            // parentId falls back to 0 when data holds only the chapter: [chapter] gives parentId
            // 0.
            id = chapter.id; parentId = data.getOrNull(1)?.id ?: 0; code = chapter.code; parentCode = chapter.parentCode; typeCode = chapter.typeCode
        }
        // Any opt other than OPT_PARENT, including null, goes to generateListNum.
        if (opt == AnswerQuestionActivity.OPT_PARENT) activity?.generateParentChapterListNum(listNum) else activity?.generateListNum(listNum)
    }

}

/**
 * 章节列表查询结果
 */
internal class NotesChapterTitleConsumer<T>(private val activity: MyNotesActivity) :
    Consumer<Any> {
    override fun accept(list: Any) {
        accept(list as List<ListBean>)
    }

    fun accept(list: List<ListBean>) {
        // The title stays unchanged when no chapter id matches listNumIdOf(activity).
        list.firstOrNull { it.id == MyNotesActivity.listNumIdOf(activity) }?.let { activity.title = it.name }
    }
}

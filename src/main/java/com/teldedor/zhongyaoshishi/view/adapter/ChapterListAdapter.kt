/*
 * Builds chapter rows: loadChapterItems reads chapters and their question and done counts from the
 * two local databases inside a Single, and ChapterListAdapter draws each ChapterItem as a title
 * and a count line.
 */
package com.teldedor.zhongyaoshishi.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhongyaoshishi.QuestionApplication
import com.teldedor.zhongyaoshishi.R
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean
import io.reactivex.rxjava3.core.Single

/**
 * 一行：章节、题数、已做题数
 */
class ChapterItem(val chapter: ListBean, val count: Int, var done: Int)

class ChapterListAdapter(layoutId: Int) : BaseQuickAdapter<ChapterItem, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: ChapterItem) {
        holder.setText(R.id.tvItemChapterTitle, item.chapter.title)
        holder.setText(R.id.tvItemChapterCount, "共${item.count}题  已做${item.done}题")
    }
}

/**
 * parentCode 的子章节（"" 时为科目 typeCode 的一级章节），题数、已做题数含子章节
 */
fun loadChapterItems(parentCode: String, typeCode: String): Single<List<ChapterItem>> = Single.fromCallable {
    // fromCallable runs these synchronous reads on whichever thread subscribes.
    val dao = SubjectsDatabase.getInstance(QuestionApplication.globalContext).chapterListDao
    val records = BusinessDatabase.getInstance(QuestionApplication.globalContext).recordsDao
    // An empty parentCode lists the children of every special under typeCode, flattened into one
    // list; otherwise only parentCode's direct children are listed.
    val chapters = if (parentCode.isEmpty()) dao.getSpecialsSync(typeCode).flatMap { dao.getListSync(it.code) } else dao.getListSync(parentCode)
    // Each chapter costs two more queries; done is the size of its record list, so 12 questions
    // and 3 records show 共12题  已做3题.
    chapters.map { chapter -> ChapterItem(chapter, dao.countQuestionsSync(chapter.code), records.getChapterRecordsSync(chapter.code).size) }
}

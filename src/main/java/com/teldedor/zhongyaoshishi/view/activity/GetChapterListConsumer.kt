package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean

import io.reactivex.rxjava3.functions.Consumer

/**
 * opt is fixed at construction; RxJava invokes only accept(Any?), never the list overload
 * directly.
 */
internal class GetChapterListConsumer<T>( val activity: AnswerQuestionActivity?, val opt : String? ) : Consumer<Any?> {

    override fun accept(data: Any?) {
        OmasStub.omasVoid(126, arrayOf<Any?>(this, data))
    }

    fun accept(data: MutableList<ListBean>?) {
        OmasStub.omasVoid(127, arrayOf<Any?>(this, data))
    }

}

/**
 * 章节列表查询结果
 */
internal class GetChapterListSecondConsumer<T>(private val activity: MyNotesActivity) :
    Consumer<Any> {
    /**
     * RxJava calls this overload, because the interface type is Consumer<Any>.
     */
    override fun accept(list: Any) {
        accept(list as List<ListBean>)
    }

    /**
     * Reached only by direct calls whose static type is List<ListBean>.
     */
    fun accept(list: List<ListBean>) {
        list.firstOrNull { it.id == MyNotesActivity.listNumIdOf(activity) }?.let { activity.title = it.name }
    }
}

package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListQuestionRelation

import io.reactivex.rxjava3.functions.Consumer

/**
 * Generic T is not used; RxJava reaches this consumer only through accept(Any?).
 */
internal class RelationDataConsumer<T>( private val activity: AnswerQuestionActivity ) : Consumer<Any?> {

    override fun accept(t: Any?) {
        return OmasStub.omasVoid(64, arrayOf<Any?>(this, t))
    }

    fun accept(data: MutableList<ListQuestionRelation>?) {
        return OmasStub.omasVoid(65, arrayOf<Any?>(this, data))
    }

}

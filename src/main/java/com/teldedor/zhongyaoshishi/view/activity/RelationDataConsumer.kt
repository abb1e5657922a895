/*
 * Success handler for initRelationData: casts the chapter's relation list and builds the pages
 * through setFragments, which also creates the new practice record.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.question.room.entity.ListQuestionRelation

import io.reactivex.rxjava3.functions.Consumer

internal class RelationDataConsumer<T>( private val activity: AnswerQuestionActivity ) : Consumer<Any?> {

    override fun accept(t: Any?) {
        return accept(t as MutableList<ListQuestionRelation>?)
    }

    fun accept(data: MutableList<ListQuestionRelation>?) {
        return activity.setFragments(data)
    }

}

/*
 * Receives the chapter's mistake records from getMistakeList and passes them to
 * processQuestionIds, which orders the pages by that list.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.Records

import io.reactivex.rxjava3.functions.Consumer

internal class GenerateQuestionIdsConsumer<T>(private val activity: AnswerQuestionActivity?) : Consumer<Any?> {

    override fun accept(data: Any?) {
        accept(data as List<Records>?)
    }

    fun accept(data: List<Records>?) {
        activity?.processQuestionIds(data)
    }

}

/*
 * Passes the lookup of zero or one record to removeRecord; code must be non-null, and a null
 * activity skips the call.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.Records

import io.reactivex.rxjava3.functions.Consumer

internal class RemoveRecordConsumer<T>(private val activity: AnswerQuestionActivity?, private val code: String?) : Consumer<Any?> {

    override fun accept(data: Any?) {
        accept(data as List<Records>?)
    }

    fun accept(data: List<Records>?) {
        activity?.removeRecord(data, code!!)
    }

}

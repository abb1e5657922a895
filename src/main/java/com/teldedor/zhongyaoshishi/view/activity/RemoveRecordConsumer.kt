package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records

import io.reactivex.rxjava3.functions.Consumer

/**
 * code is fixed per instance, so each removal needs a new consumer; activity and code may be null.
 */
internal class RemoveRecordConsumer<T>(private val activity: AnswerQuestionActivity?, private val code: String?) : Consumer<Any?> {

    override fun accept(data: Any?) {
        OmasStub.omasVoid(776, arrayOf<Any?>(this, data))
    }

    fun accept(data: List<Records>?) {
        OmasStub.omasVoid(777, arrayOf<Any?>(this, data))
    }

}

package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListQuestionRelation
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException

class ProcessQuestionIdsObserver( private val activity : AnswerQuestionActivity) : BaseObserver<Any?>(){

    /**
     * Only onSuccess(Any?) overrides BaseObserver; this non-null list overload is not an override
     * and runs only when called directly.
     */
    fun onSuccess(data: MutableList<ListQuestionRelation>) {
        OmasStub.omasVoid(54, arrayOf<Any?>(this, data))
    }

    override fun onSuccess(o: Any?) {
        OmasStub.omasVoid(53, arrayOf<Any?>(this, o))
    }

    override fun onFail(e: HandleHttpException.ResponseException?) {
        OmasStub.omasVoid(52, arrayOf<Any?>(this, e))
    }

}

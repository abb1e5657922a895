/*
 * Receives the relation list built from mistake records and builds the pages through setFragments;
 * onFail shows the exception's message as a toast and needs a non-null exception.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.utils.toast
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListQuestionRelation
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException

class ProcessQuestionIdsObserver( private val activity : AnswerQuestionActivity) : BaseObserver<Any?>(){

    fun onSuccess(data: MutableList<ListQuestionRelation>) {
        activity.setFragments(data)
    }

    override fun onSuccess(o: Any?) {
        onSuccess(o as MutableList<ListQuestionRelation>)
    }

    override fun onFail(e: HandleHttpException.ResponseException?) {
        toast(e!!.msg)
    }

}

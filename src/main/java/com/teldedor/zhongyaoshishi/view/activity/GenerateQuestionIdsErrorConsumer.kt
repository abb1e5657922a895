package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.functions.Consumer

/**
 * A single shared instance serves every subscription; it holds no fields.
 */
internal object GenerateQuestionIdsErrorConsumer : Consumer<Any> {

    override fun accept(t: Any) {
        OmasStub.omasVoid(2, arrayOf<Any?>(this, t))
    }

    fun accept(throwable: Throwable?) {
        OmasStub.omasVoid(3, arrayOf<Any?>(this, throwable))
    }

}

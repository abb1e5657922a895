package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.functions.Consumer

/**
 * A single shared instance with no fields; RxJava calls only accept(Any).
 */
internal object RelationDataErrorConsumer : Consumer<Any> {

    override fun accept(t: Any) {
        OmasStub.omasVoid(394, arrayOf<Any?>(this, t))
    }

    fun accept(throwable: Throwable?) {
        OmasStub.omasVoid(395, arrayOf<Any?>(this, throwable))
    }

}

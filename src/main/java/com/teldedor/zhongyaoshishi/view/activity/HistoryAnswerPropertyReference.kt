package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Bound zero-argument mutable property reference whose receiver is the activity; get and set both
 * forward to the stub.
 */
internal class HistoryAnswerPropertyReference(activity: AnswerQuestionActivity?) : MutablePropertyReference0(activity) {

    override fun get(): Any? {
        return OmasStub.omasObject(674, arrayOf<Any?>(this))
    }

    override fun set(value: Any?) {
        OmasStub.omasVoid(678, arrayOf<Any?>(this, value))
    }

    /**
     * getName, getSignature and getOwner cast to non-null types, so a null result throws.
     */
    override val name: String get() {
        return OmasStub.omasObject(675, arrayOf<Any?>(this)) as String
    }

    override fun getOwner(): KDeclarationContainer {
        return OmasStub.omasObject(676, arrayOf<Any?>(this)) as KDeclarationContainer
    }

    override fun getSignature(): String {
        return OmasStub.omasObject(677, arrayOf<Any?>(this)) as String
    }

}

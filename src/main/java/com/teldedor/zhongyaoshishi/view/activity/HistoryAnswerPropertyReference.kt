/*
 * Lets getUserAnswerByHistoryRecord read the activity's answer map through a Kotlin property
 * reference object, which describes that property to reflection by its name, owner and JVM
 * signature.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.entity.AnswerQuestionRecordBean
import kotlin.jvm.internal.Reflection

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Bound zero-argument mutable property reference whose receiver is the activity; get and set both
 * read and write its answerQuestionRecordMap.
 */
internal class HistoryAnswerPropertyReference(activity: AnswerQuestionActivity?) : MutablePropertyReference0(activity) {

    override fun get(): Any? {
        return (boundReceiver as AnswerQuestionActivity).answerQuestionRecordMap
    }

    override fun set(value: Any?) {
        (boundReceiver as AnswerQuestionActivity).answerQuestionRecordMap = value as LinkedHashMap<Int, AnswerQuestionRecordBean>?
    }

    override val name: String get() {
        return "answerQuestionRecordMap"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(AnswerQuestionActivity::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor of a getter that takes no arguments and returns java.util.LinkedHashMap.
        return "getAnswerQuestionRecordMap()Ljava/util/LinkedHashMap;"
    }

}

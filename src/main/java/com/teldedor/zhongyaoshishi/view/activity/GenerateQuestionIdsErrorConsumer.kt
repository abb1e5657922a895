/*
 * Error handler for the mistake-list query; it shows a toast, and no practice pages are built.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.utils.toast

import io.reactivex.rxjava3.functions.Consumer

internal object GenerateQuestionIdsErrorConsumer : Consumer<Any> {

    override fun accept(t: Any) {
        accept(t as Throwable?)
    }

    fun accept(throwable: Throwable?) {
        toast("读取错题失败")
    }

}

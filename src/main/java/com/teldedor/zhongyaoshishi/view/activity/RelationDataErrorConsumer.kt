/*
 * Error handler for the chapter question query; it shows a toast, and no pages are built.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.utils.toast

import io.reactivex.rxjava3.functions.Consumer

internal object RelationDataErrorConsumer : Consumer<Any> {

    override fun accept(t: Any) {
        accept(t as Throwable?)
    }

    fun accept(throwable: Throwable?) {
        toast("读取题目失败")
    }

}

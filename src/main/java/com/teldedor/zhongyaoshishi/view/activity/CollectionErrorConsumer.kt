/*
 * Handles a failed collection query by showing a toast saying the data could not be read.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.utils.toast

import io.reactivex.rxjava3.functions.Consumer

object CollectionErrorConsumer:Consumer<Throwable>{
    override fun accept(t: Throwable) {
        toast("数据读取失败")
    }
}

/*
 * Shows a fixed toast when reading the record rows fails; the list keeps whatever it showed
 * before.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.utils.toast

import io.reactivex.rxjava3.functions.Consumer

/**
 * 类的功能描述：列表数据错误回调
 */
internal object ListNumActivityListNumErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        toast("数据读取失败")
    }
}

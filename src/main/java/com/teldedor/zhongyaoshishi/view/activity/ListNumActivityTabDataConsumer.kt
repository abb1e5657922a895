/*
 * Hands the loaded specials, on the main thread, to setTabLayout, which adds one tab per special
 * in list order.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.question.room.entity.Special

import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList

/**
 * 类的功能描述：选项卡数据回调
 */
internal class ListNumActivityTabDataConsumer(private val activity: ListNumActivity) : Consumer<ArrayList<Special>> {
    override fun accept(list: ArrayList<Special>) {
        ListNumActivity.setTabLayoutOf(activity, list)
    }
}

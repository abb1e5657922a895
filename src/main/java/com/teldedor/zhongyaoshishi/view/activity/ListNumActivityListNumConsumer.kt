/*
 * On the main thread, merges the loaded record rows with the activity's stored chapter list into
 * the data the adapter shows.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum

import io.reactivex.rxjava3.functions.Consumer

/**
 * 类的功能描述：列表数据回调
 */
internal class ListNumActivityListNumConsumer(private val activity: ListNumActivity) : Consumer<List<ListNum>> {
    override fun accept(list: List<ListNum>) {
        ListNumActivity.generateListDataOf(activity, list)
    }
}

/*
 * Stores the loaded chapter list on the activity and then starts the record query, which needs
 * that list in place first.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean

import io.reactivex.rxjava3.functions.Consumer

/**
 * 类的功能描述：章节列表回调
 */
internal class ListNumActivityChapterListConsumer(private val activity: ListNumActivity) : Consumer<List<ListBean>> {
    override fun accept(list: List<ListBean>) {
        ListNumActivity.setChapterDataOf(activity, list)
    }
}

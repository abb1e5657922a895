/*
 * Sets the collection page title to the name of the first chapter whose id equals the page's list
 * number id; if no chapter matches, the title stays as it was.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean

import io.reactivex.rxjava3.functions.Consumer

class ChapterListConsumer(private val activity: MyCollectionActivity) : Consumer<List<ListBean>> {

    override fun accept(t: List<ListBean>) {
        t.firstOrNull { it.id == MyCollectionActivity.listNumIdOf(activity) }?.let { activity.title = it.name }
    }
}

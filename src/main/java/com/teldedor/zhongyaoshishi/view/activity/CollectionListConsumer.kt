/*
 * Replaces the collection page's adapter data with each emitted list, copied into a mutable list;
 * nothing happens if the adapter has not been created yet.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection

import io.reactivex.rxjava3.functions.Consumer

class CollectionListConsumer(private val activity: MyCollectionActivity) : Consumer<List<Collection>> {
    override fun accept(t: List<Collection>) {
        MyCollectionActivity.adapterOf(activity)?.setNewInstance(t.toMutableList())
    }
}

/*
 * Receives the notes query result, which arrives typed as Any, and casts it to a list of notes. A
 * mutable copy of that list then replaces the adapter's data, so each new emission redraws the
 * whole list.
 */
package com.teldedor.zhongyaoshishi.view.activity

import com.teldedor.zhongyaoshishi.database.business.room.entity.Notes

import io.reactivex.rxjava3.functions.Consumer

/**
 * 笔记列表查询结果
 */
internal class MyNotesListConsumer<T>(private val activity: MyNotesActivity) :
    Consumer<Any> {
    override fun accept(list: Any) {
        accept(list as List<Notes>)
    }

    fun accept(list: List<Notes>) {
        MyNotesActivity.adapterOf(activity).setNewInstance(list.toMutableList())
    }
}

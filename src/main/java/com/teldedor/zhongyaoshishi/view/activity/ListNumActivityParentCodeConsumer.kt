/*
 * Decides what a tap on a list row does, given the children found for that row's chapter. A
 * chapter with children leads nowhere, while a leaf chapter opens a record page chosen by the
 * activity's list type, with the row's code, parent code, parent id and id as extras.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.content.Intent
import com.teldedor.zhongyaoshishi.IntentExtraKey
import com.teldedor.zhongyaoshishi.view.adapter.ListNumAdapter
import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean

import io.reactivex.rxjava3.functions.Consumer

/**
 * 类的功能描述：父级code查询回调
 */
internal class ListNumActivityParentCodeConsumer(private val activity: ListNumActivity, private val listNum: ListNum) : Consumer<List<ListBean>> {
    override fun accept(list: List<ListBean>) {
        // 有子章节的一级章节只作标题，记录在其子章节下
        if (list.isNotEmpty()) return
        // Any type other than collection or note, including the default 0 used when the extra is
        // absent, opens the mistakes page.
        val page = when (ListNumActivity.typeListNumOf(activity)) {
            ListNumAdapter.TYPE_SHOW_MY_COLLECTION -> MyCollectionActivity::class.java
            ListNumAdapter.TYPE_SHOW_MY_NOTE -> MyNotesActivity::class.java
            else -> MyMistakesActivity::class.java
        }
        activity.startActivity(Intent(activity, page)
            .putExtra(IntentExtraKey.IntentExtra.CHAPTER_CODE, listNum.code)
            .putExtra(IntentExtraKey.IntentExtra.PARENT_CHAPTER_CODE, listNum.parentCode)
            .putExtra(IntentExtraKey.IntentExtra.LIST_NUM_PARENT_ID, listNum.parentId)
            .putExtra(IntentExtraKey.IntentExtra.LIST_NUM_ID, listNum.id))
    }
}

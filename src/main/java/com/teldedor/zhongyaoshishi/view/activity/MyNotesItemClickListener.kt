/*
 * Handles taps on note rows. In select mode, a tap only toggles the row's selection. Otherwise,
 * the tap looks up that question's answer record on the io thread and then opens the question on
 * the main thread through the activity's jump method. NoteSingleObserver carries both the record
 * and the note to jump, and it still opens the question when the lookup fails.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.business.room.entity.Notes
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.view.adapter.CommonRecordListAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * item点击事件
 */
internal class MyNotesItemClickListener(private val activity: MyNotesActivity) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The unchecked cast relies on this listener being attached only to the notes adapter that
        // MyNotesActivity creates.
        val notesAdapter = adapter as CommonRecordListAdapter<Notes>
        // The note is wrapped in a Ref so the observer can read it later. The observer casts
        // element back to Notes.
        val note = Ref.ObjectRef<Notes>()
        note.element = notesAdapter.getItem(position)
        // 删除状态下点击切换选中
        if (notesAdapter.toggleSelectedItem(note.element)) return
        // 取这道题的答题记录后打开
        Single.fromCallable { BusinessDatabase.getInstance(activity).getRecordsDao().getByItemCodeSync(note.element.itemCode) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoteSingleObserver(this, note))
    }

    /**
     * 打开这条笔记的题
     */
    fun jump(record: Records, note: Notes) = MyNotesActivity.jumpActivityOf(activity, record, note)


}

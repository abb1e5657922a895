/*
 * Handles a tap on a collected question. In selection mode the tap only toggles the item.
 * Otherwise the question's answer record is loaded on the io scheduler, and
 * MyCollectionRecordObserver opens the question through jump on the main thread. If
 * getByItemCodeSync returns null, fromCallable signals a NullPointerException, so the observer's
 * onError path opens the question with an empty Records.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhongyaoshishi.database.business.room.BusinessDatabase
import com.teldedor.zhongyaoshishi.database.business.room.entity.Collection
import com.teldedor.zhongyaoshishi.database.business.room.entity.Records
import com.teldedor.zhongyaoshishi.view.adapter.CommonRecordListAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * <pre>
 *     desc   : RecyclerView点击事件
 * </pre>
 */
class MyCollectionItemClickListener(private val activity: MyCollectionActivity) : OnItemClickListener {
    /**
     * The adapter is typed with wildcards, so no item type is checked here; the position is passed
     * through unchanged.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The type argument is not checked at runtime; an adapter of a different class throws
        // ClassCastException.
        val collectionAdapter = adapter as CommonRecordListAdapter<Collection>
        // The ref shares the tapped item between the lambda and the observer. It is set once below
        // and never changed afterwards here.
        val collect = Ref.ObjectRef<Collection>()
        collect.element = collectionAdapter.getItem(position)
        // 删除状态下点击切换选中
        if (collectionAdapter.toggleSelectedItem(collect.element)) return
        // 取这道题的答题记录后打开
        Single.fromCallable { BusinessDatabase.getInstance(activity).getRecordsDao().getByItemCodeSync(collect.element.itemCode) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyCollectionRecordObserver(this, collect))
    }

    /**
     * 打开这道收藏的题
     */
    fun jump(records: Records, collection: Collection) = activity.jumpActivity(records, collection)
}

/*
 * Receives the second-level subjects from a request. On success it replaces the second-category
 * list's data with setList. On failure it toasts the converted message. onSuccess touches views,
 * so the stream must deliver on the main thread, as RxUtils.io2main arranges.
 */
package com.teldedor.zhongyaoshishi.view.activity

import android.database.sqlite.SQLiteDatabase
import com.teldedor.zhongyaoshishi.entity.KeMuBean
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.utils.toast
import com.teldedor.zhongyaoshishi.view.adapter.KeMuSecondCategoryAdapter

/**
 * Keeps the given database with the activity, so both stay referenced while this observer is
 * reachable.
 */
class ChooseKeMuNextKeMuObserver(
    private val activity: ChooseKeMuActivity,
    private val database: SQLiteDatabase
) : BaseObserver<List<KeMuBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {
        e.msg.toast()
    }

    override fun onSuccess(data: List<KeMuBean>) {
        (activity.viewBinding.rvSecondCategory.adapter as KeMuSecondCategoryAdapter).setList(data)
    }
}

package com.teldedor.zhongyaoshishi.view.activity

import android.database.sqlite.SQLiteDatabase
import com.teldedor.zhongyaoshishi.entity.KeMuBean
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException
import com.teldedor.zhongyaoshishi.utils.toast

/**
 * Same shape as ChooseKeMuNextKeMuObserver but for the first-level subjects; success receives a
 * plain list, not a BaseBean wrapper.
 */
class ChooseKeMuListObserver(
    private val activity: ChooseKeMuActivity,
    private val database: SQLiteDatabase
) : BaseObserver<List<KeMuBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {
        e.msg.toast()
    }

    override fun onSuccess(data: List<KeMuBean>) {
        activity.firstList = data
        // 先显示调用方给的一级科目，没有则显示第一个
        val typeCode = activity.intent.getStringExtra(ChooseKeMuActivity.KEY_FIRST_KE_MU_CATEGORY_TYPE_CODE)
        activity.getNextKeMu(database, typeCode ?: data[0].typeCode!!)
    }
}

package com.teldedor.zhongyaoshishi.view.activity

import android.database.sqlite.SQLiteDatabase
import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.entity.KeMuBean
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException

/**
 * Same shape as ChooseKeMuNexKeMuObserver but uses different OmasStub entries; success receives a
 * plain list, not a BaseBean wrapper.
 */
class ChooseKeMuListObserver(
    private val activity: ChooseKeMuActivity,
    private val database: SQLiteDatabase
) : BaseObserver<List<KeMuBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {
        OmasStub.omasVoid(770, arrayOf<Any?>(this, e))
    }

    override fun onSuccess(data: List<KeMuBean>) {
        OmasStub.omasVoid(772, arrayOf<Any?>(this, data))
    }
}

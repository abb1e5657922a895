package com.teldedor.zhongyaoshishi.view.activity

import android.database.sqlite.SQLiteDatabase
import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.entity.KeMuBean
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.network.exception.HandleHttpException

/**
 * Keeps the given database with the activity, so both stay referenced while this observer is
 * reachable.
 */
class ChooseKeMuNexKeMuObserver(
    private val activity: ChooseKeMuActivity,
    private val database: SQLiteDatabase
) : BaseObserver<List<KeMuBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {
        OmasStub.omasVoid(428, arrayOf<Any?>(this, e))
    }

    override fun onSuccess(data: List<KeMuBean>) {
        OmasStub.omasVoid(430, arrayOf<Any?>(this, data))
    }
}

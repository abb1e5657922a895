package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhongyaoshishi.database.business.room.entity.ListNum
import com.teldedor.zhongyaoshishi.database.question.room.entity.ListBean

import io.reactivex.rxjava3.functions.Consumer

/**
 * 类的功能描述：父级code查询回调
 */
internal class ListNumActivityParentCodeConsumer(private val activity: ListNumActivity, private val listNum: ListNum) : Consumer<List<ListBean>> {
    /**
     * One instance per ListNum: the matching item travels with the consumer, not inside the query
     * result.
     */
    override fun accept(list: List<ListBean>) {
        OmasStub.omasVoid(34, arrayOf(this, list))
    }
}

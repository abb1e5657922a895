package com.teldedor.zhongyaoshishi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.functions.Consumer

/**
 * This stateless object can be shared by any subscription that needs an error handler.
 */
object CollectionErrorConsumer:Consumer<Throwable>{
    override fun accept(t: Throwable):Unit = OmasStub.omasVoid(129, arrayOf<Any?>(this, t))
}

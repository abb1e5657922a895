/*
 * Supplies transformers that subscribe on the io scheduler and deliver on the Android main thread.
 * The work runs off the UI thread while callbacks may touch views. The extension perform applies
 * one with compose.
 */
package com.teldedor.zhongyaoshishi.utils

import android.app.Activity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 线程切换：在 io 线程执行，回到主线程接收
 */
object RxUtils {
    @JvmStatic
    fun <T> io2main(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    @JvmStatic
    fun io_main_completable(): CompletableTransformer =
        CompletableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
}

/**
 * 绑定线程切换的写法
 */
object BindLifeSchedulers {
    /**
     * Both methods return RxUtils.io2main, so they behave exactly like it.
     */
    @JvmStatic
    fun <T> io2mainToRx3(activity: Activity): ObservableTransformer<T, T> = RxUtils.io2main()

    @JvmStatic
    fun <T> rx3(): ObservableTransformer<T, T> = RxUtils.io2main()
}

/**
 * The same as compose, named for call chains.
 */
fun <T> Observable<T>.perform(transformer: ObservableTransformer<T, T>): Observable<T> = compose(transformer)

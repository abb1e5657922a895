/*
 * Compatibility layer for screens: hands out service proxies from ApiRetrofit and Rx transformers
 * that move work to io and results to the main thread. schedulersTransform subscribes the given
 * observer itself. The scope objects all resolve to the single APIService. RxHelper splits the io
 * and main-thread steps so they can be applied separately.
 */
package com.teldedor.zhongyaoshishi.network

import android.app.Activity
import com.teldedor.zhongyaoshishi.network.api.APIService
import com.teldedor.zhongyaoshishi.network.base.BaseObserver
import com.teldedor.zhongyaoshishi.utils.RxUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * 页面发起请求的入口：取得服务接口，并在 io 线程请求、主线程回调
 */
class NetworkRequestUtils private constructor() {

    companion object {
        private val INSTANCE by lazy { NetworkRequestUtils() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    /**
     * Returns the same singleton so calls can chain.
     */
    fun relationActivity(activity: Activity) = this

    /**
     * Each call creates a new proxy from the shared client.
     */
    fun <T> getService(service: Class<T>): T = ApiRetrofit.retrofit.create(service)

    /**
     * 调用方丢弃 compose 的结果，所以这里直接订阅 observer
     */
    fun <T> schedulersTransform(observer: BaseObserver<T>): ObservableTransformer<T, T> = ObservableTransformer {
        // compose invokes this transformer at assembly time, so the request starts as soon as
        // compose is called, before any later subscribe.
        it.compose(RxUtils.io2main()).subscribe(observer)
        // Anyone subscribing to the composed result receives only onComplete.
        Observable.empty()
    }
}

/**
 * Lets either name refer to this class.
 */
typealias CommonNetworkRequestUtils = NetworkRequestUtils

/**
 * 两个服务范围使用同一个服务接口
 */
object ApiServiceManager {
    enum class ApiScope { SHUXIN, JUNGE }
}

object RetrofitManagerUtils {
    @JvmStatic
    fun create() = this

    /**
     * Both scopes return the same APIService.
     */
    fun setApiScope(scope: ApiServiceManager.ApiScope): APIService = ApiRetrofit.instance
}

object RxHelper {
    @JvmStatic
    fun <T> observableTransferN(): ObservableTransformer<T, T> = RxUtils.io2main()

    @JvmStatic
    fun <T> observableTransformIO(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()) }

    @JvmStatic
    fun <T> observableTransformNetworkData(): ObservableTransformer<T, T> =
        ObservableTransformer { it.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()) }
}

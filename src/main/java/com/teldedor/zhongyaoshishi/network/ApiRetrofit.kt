/*
 * Builds the one Retrofit client for the server. It uses Gson for bodies, RxJava3 for return
 * types, and an interceptor that adds the current user's token header to every call.
 */
package com.teldedor.zhongyaoshishi.network

import com.teldedor.zhongyaoshishi.Constants
import com.teldedor.zhongyaoshishi.network.api.APIService
import com.teldedor.zhongyaoshishi.utils.UserInfoManager
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 唯一的服务器接口：每个请求带上当前用户的 token
 */
object ApiRetrofit {

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(Constants.BASE_URL)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val token = UserInfoManager.instance.getUserInfo()?.token ?: ""
            // header replaces any token header already on the request.
            chain.proceed(chain.request().newBuilder().header("token", token).build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    /**
     * Created on first use and shared; NetworkRequestUtils.getService builds separate proxies from
     * the same client.
     */
    val instance: APIService by lazy { retrofit.create(APIService::class.java) }
}

/*
 * Property delegate that on first read calls the binding class's static inflate(LayoutInflater) by
 * reflection and caches the result for later reads; the lazy takes no lock.
 */
package com.teldedor.zhongyaoshishi.view.base

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * 以属性委托取得页面的 ViewBinding：第一次读取时用 VB.inflate(LayoutInflater) 生成
 */
inline fun <reified VB : ViewBinding> Activity.binding(): Lazy<VB> = lazy(LazyThreadSafetyMode.NONE) {
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
}

package com.teldedor.zhongyaoshishi

import android.app.Application
import android.content.Context

/**
 * 应用入口，保存全局 Context
 */
class QuestionApplication : Application() {

    companion object {
        lateinit var globalContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        globalContext = this
    }
}

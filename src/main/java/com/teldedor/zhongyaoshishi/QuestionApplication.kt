/*
 * Application subclass that publishes its own Context for code that has none, and opens the
 * question bank before any screen starts.
 */
package com.teldedor.zhongyaoshishi

import android.app.Application
import android.content.Context
import com.teldedor.zhongyaoshishi.database.question.room.SubjectsDatabase

/**
 * 应用入口，保存全局 Context
 */
class QuestionApplication : Application() {

    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var globalContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        globalContext = this
        // 第一次启动时从 assets 安装题库
        SubjectsDatabase.getInstance(this)
    }
}

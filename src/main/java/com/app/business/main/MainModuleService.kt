/*
 * Declares the main module's single service, building the home-screen Intent. The implementation
 * named in the annotation is looked up on first getInstance and cached by lazy.
 */
package com.app.business.main

import android.content.Context
import android.content.Intent
import app.module.ModuleAnnotation
import com.basic.ModuleService

/**
 * 主模块服务接口
 */
@ModuleAnnotation(moduleClassName = "com.app.main.MainModuleServiceImpl")
interface MainModuleService : ModuleService {

    // 获取首页intent
    fun intentForHome(context: Context): Intent

    companion object {
        private val lazyInstance = lazy {
            ModuleService.getInstanceByAnnotation(MainModuleService::class)
        }

        fun getInstance() = lazyInstance.value
    }
}

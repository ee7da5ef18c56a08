/*
 * Contract of the user account module, reached through instance; the lazy holder keeps the first
 * object found by ModuleService for the annotated interface and returns that same object on every
 * later read.
 */
package com.app.user.account.business

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.module.ModuleAnnotation
import com.basic.ModuleService

/**
 * 用户账户服务模块
 */
@ModuleAnnotation(
    moduleClassName = "com.app.user.account.business.UserAccountManagerImpl"
)
interface UserAccountManager : ModuleService {

    companion object {
        private val instanceHolder = lazy {
            ModuleService.getInstanceByAnnotation(UserAccountManager::class)
        }

        val instance: UserAccountManager
            get() = instanceHolder.value
    }

    /**
     * 用户搜索启动
     */
    fun searchIntent(context: Context): Intent

    /**
     * 账户注销启动
     */
    fun logoffIntent(context: Context): Intent

    /**
     * 用户列表
     */
    fun userListFragment(): Fragment

}

/*
 * Sets up the application process: it first records the instance and initializes the HTTP client,
 * then runs the base class start-up, which can reach the initializer list through getModules. In
 * the main process only, it then turns on log capture, fixes the font scale, registers lifecycle
 * tracking, and initializes the SDKs and crash settings. The lifecycle callbacks keep a count of
 * started activities that drives isBackground. They also hand pendingJumpTarget to a notification
 * jump when a MainActivity resumes, then clear it.
 */
package com.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.WindowManager
import autosize.AutoSizeHelper
import app.base2.BaseAppInitializer
import com.app.main.splash.SplashActivity
import com.basic.BaseApplication
import com.basic.crash.CaocConfig
import com.basic.util.KLog
import com.basic.util.Log2FileManager
import com.blankj.utilcode.util.Utils
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.rongyun.receiver.RongYunNotificationReceiver
import com.tencent.mmkv.MMKV
import app.config.AppConfig
import app.basic.event.ResultUtils
import http.HttpClient
import app.chat.message2.MessageInitializer
import network.NetworkInit
import app.init.AppInitTask
import app.state.EmptyExtras

class MainApplication : BaseApplication() {

    companion object {
        /**
         * Lateinit: reading it before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MainApplication

        // App 是否处于后台
        var isBackground: Boolean = false

        // 标记SDK已初始化
        @JvmField
        var sdkInitialized: Boolean = false

        // 待跳转目标
        var pendingJumpTarget: String = ""
    }
    //获取需要初始化的模块
    override fun getModules() = modules

    /**
     * Built once, when this Application object is constructed; getModules returns this same list
     * on every call.
     */
    private val modules = listOf<BaseAppInitializer>(
        AppModuleInit(),
        NetworkInit(),
        ResultUtils(),
        MessageInitializer(),
        EmptyExtras(),
        AppInitTask()
    )

    override fun createHttpConfig() = AppConfig.instance

    override fun onCreate() {
        // Assigned before HttpClient.init and super.onCreate, so any code they run that reads
        // MainApplication.instance finds it set.
        instance = this

        HttpClient.init(this)

        super.onCreate()

        // Log capture, font scale, lifecycle tracking, SDKs and crash capture are set up only in the
        // main process. In other processes isBackground stays false and pendingJumpTarget is never
        // consumed here.
        if (isMainProcess) {
            // The app's log goes to files under its files dir, for the About screen's export and
            // the server's log command.
            Log2FileManager.enableLogCapture(true)

            // 固定字体缩放比例，不跟随系统字号
            resources.configuration.fontScale = 1f
            resources.updateConfiguration(null, null)

            registerActivityCallbacks()

            initSdks()
            initCrashHandler()
        }
    }

    /**
     * Called only from the main-process branch of onCreate, so sdkInitialized stays false in other
     * processes; the flag is set before Utils, AutoSize and MMKV are initialized.
     */
    private fun initSdks() {
        // 标记SDK已初始化
        sdkInitialized = true

        // Utils初始化
        Utils.init(this)

        // AutoSize初始化
        AutoSizeHelper.init(this)

        // MMKV初始化（高性能Key-Value存储）
        MMKV.initialize(this)
    }

    /**
     * Restart lands on SplashActivity, error details and a restart button are shown, and the
     * launcher icon is the error image; enabled(false) is passed along with these settings.
     */
    private fun initCrashHandler() {
        // 初始化全局异常捕获
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
            .enabled(false)
            .showErrorDetails(true)
            .showRestartButton(true)
            .trackActivities(true)
            .minTimeBetweenCrashesMs(2000)
            .errorDrawable(R.mipmap.ic_launcher)
            .restartActivity(SplashActivity::class.java)
            .apply()
    }

    // 已启动（可见）的 Activity 数量，用于判断前后台
    private var startedActivityCount = 0

    /**
     * Only this process's activities are counted. The activity stack itself is PageManager's, kept
     * by its own lifecycle callbacks (BaseApplication).
     */
    private fun registerActivityCallbacks() {

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                KLog.logInfo("ActivityInfo", "onActivityCreated = " + activity.javaClass.simpleName)
                // Matches a substring of the full class name, so any activity whose name contains
                // RegisterActivity drops a pending jump target.
                if (activity.javaClass.name.contains("RegisterActivity")) {
                    pendingJumpTarget = ""
                }
                // Every activity created in this process gets FLAG_KEEP_SCREEN_ON on its window.
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            override fun onActivityStarted(activity: Activity) {

                // When moving from activity A to B, B starts before A stops, so the count goes 1,
                // 2, 1 and never reaches 0 in between. isBackground turns true only when the last
                // visible activity stops and the count falls to 0.
                startedActivityCount++
                isBackground = startedActivityCount <= 0
            }

            override fun onActivityResumed(activity: Activity) {

                if (activity.javaClass.name.contains("MainActivity")) {
                    // The target is passed even when it is empty. Because it is cleared right
                    // after the call, each target is handed over at most once, on the next
                    // MainActivity resume.
                    RongYunNotificationReceiver().jumpToActivity(
                        activity, pendingJumpTarget
                    )
                    pendingJumpTarget = ""
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {

                // The <= 0 test also treats a count that has gone negative as background.
                startedActivityCount--
                isBackground = startedActivityCount <= 0
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                KLog.logInfo("ActivityInfo", "onActivityDestroyed = " + activity.javaClass.simpleName)
            }
        })

    }
}

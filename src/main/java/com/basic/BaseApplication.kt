/*
 * Abstract application that drives a list of initializer modules through the app's callbacks and
 * builds the shared network setup. attachBaseContext installs the coroutine error handler, then
 * lets each module attach. onCreate sets up global helpers, merges module headers into httpConfig,
 * configures RetrofitClient and runs each module's main-process setup. Later system callbacks are
 * forwarded to every module along with isMainProcess, and the companion initializer sets
 * SmartRefreshLayout's default header and footer.
 */
package com.basic

import android.app.Application
import android.content.Context
import android.graphics.Color
import com.basic.network.RetrofitClient
import com.basic.util.KLog
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import coroutine.CoroutineBuilders
import app.network.RequestConfig
import app.base2.BaseAppInitializer
import app.base2.PrivacyAgreement
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import app.basic.toast.ProcessUtil
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 基类application。
 */
abstract class BaseApplication : Application() {

    /** 网络访问配置 */
    lateinit var httpConfig: RequestConfig

    /** 是否为主进程 */
    val isMainProcess: Boolean by lazy {
        // Reads the name from the process cmdline first and falls back to
        // ProcessUtil.getProcessName; only a process named exactly after the package counts as
        // main, so a ":remote" style process gives false.
        val processName = ProcessUtil.readCmdlineProcessName()
            ?: ProcessUtil.getProcessName(this)
        processName == packageName
    }

    /**
     * 网络访问配置
     */
    abstract fun createHttpConfig(): RequestConfig

    /**
     * 添加初始化模块
     */
    abstract fun getModules(): List<BaseAppInitializer>

    override fun attachBaseContext(base: Context?) {
        CoroutineBuilders.setErrorHandler(this)
        super.attachBaseContext(base)

        getModules().forEach { it.attachBaseContext(this, isMainProcess) }
    }

    override fun onCreate() {
        super.onCreate()

        AppContextHolder.init(this)

        KLog.enable(createHttpConfig().shouldRetry())

        // key-value存储
        KvStore.init(this)
        // 初始化页面监控
        PageManager.registerLifecycleCallbacks(this)

        // 启动页面导航管理
        NavManager.registerCallbacks(this)

        httpConfig = createHttpConfig()

        // putAll lets a later module overwrite a header key set by an earlier module or by
        // createHttpConfig.
        getModules().forEach { module ->
            module.getExtraHeaders()?.let { map ->
                httpConfig.headers.putAll(map)
            }
        }

        RetrofitClient.setConfig(createHttpConfig())

        getModules().forEach { it.initMainProcess(this, isMainProcess) }

        PrivacyAgreement.registerListener(isMainProcess) {
            getModules().forEach { it.onAppLowMemory(this) }
        }

    }

    override fun onLowMemory() {
        super.onLowMemory()
        getModules().forEach { it.initLibraries(this, isMainProcess) }
    }

    override fun onTerminate() {
        super.onTerminate()
        getModules().forEach { it.initPrivateData(this, isMainProcess) }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // The raw trim level is passed to each module unchanged.
        getModules().forEach { it.onAppEvent(this, level, isMainProcess) }
    }

    companion object {

        /**
         * Runs once when BaseApplication is first loaded, so the defaults are in place before any
         * refresh layout is built.
         */
        init {
            // 设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                ClassicsHeader(context).apply { setAccentColor(Color.parseColor("#8a8e99")) }
            }
            // 设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context).apply {
                    setTextSizeTitle(20.0f)
                    setAccentColor(Color.parseColor("#8a8e99"))
                }
            }
        }

    }
}

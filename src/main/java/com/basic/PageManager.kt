/*
 * Keeps every created Activity in creation order and derives an app-wide foreground/background
 * flag from Application lifecycle callbacks. Once registerLifecycleCallbacks runs, creation and
 * destruction add or remove list entries and notify list listeners, while resume and pause drive
 * the foreground flag. A pause does not switch to background at once: it posts a check 500 ms
 * later on the main handler. A resume inside that window cancels the check, so moving between
 * pages reports nothing. Listener lists are CopyOnWriteArrayList, so a listener may add or remove
 * listeners while being notified.
 */
package com.basic

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.basic.util.KLog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 管理所有页面
 */
@SuppressLint("StaticFieldLeak")
object PageManager {

    // App 是否前台
    private var foreground = false
    /**
     * Holds only the latest posted background check, so onForeground can cancel just that one.
     */
    private var pendingBackgroundTask: Runnable? = null

    //维护Activity 的list
    private val activities: MutableList<Activity> = mutableListOf()
    /**
     * Built on the main looper, so delayed background checks run on the same thread as the
     * lifecycle callbacks.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private val stateListeners: MutableList<ActivityStateListener> = CopyOnWriteArrayList()

    //记录上一个生命周期
    private val lastLiteCycleState = LastLiteCycleState(false, false)
    private val activityListListeners: MutableList<ActivityListListener> = CopyOnWriteArrayList()

    //记录上一个生命周期
    data class LastLiteCycleState(var isResumed: Boolean, var isPaused: Boolean) {
        fun markResumed() {
            isResumed = true
            isPaused = false
        }

        fun markPaused() {
            isResumed = false
            isPaused = true
        }
    }

    //切入前台
    private fun onForeground(activity: Activity) {
        // Read before setting the flag so listeners fire only on a background-to-foreground
        // transition; since foreground starts false, the first resume always notifies.
        val wasBackground = !foreground
        foreground = true

        // Example: A is paused at 0 ms and B is resumed at 100 ms, so the 500 ms check is removed
        // and no background event is sent.
        pendingBackgroundTask?.let { handler.removeCallbacks(it) }
        if (wasBackground) {
            KLog.logInfo(
                "PageManager",
                "切换到前台：当前页面是${activity::class.java.name}"
            )
            stateListeners.forEach { it.onForeground(activity) }//遍历监听
        }
    }

    //切入后台
    private fun onBackground(activity: Activity) {
        // Both must hold: the app was foreground and no resume has happened since the last pause.
        if (foreground && lastLiteCycleState.isPaused) {
            //这里的标志回退到后台
            foreground = false
            KLog.logInfo(
                "PageManager",
                "切换到后台：从(${activity.javaClass.name})页面中切换到后台"
            )
            stateListeners.forEach { it.onBackground(activity) }//遍历监听
        }
    }

    //自动注册生命周期，进行页面的管理
    fun registerLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(
            LifecycleCallbacks()
        )
    }

    fun addActivityListListener(listener: ActivityListListener) {
        activityListListeners.add(listener)
    }

    private class LifecycleCallbacks: Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            //创建页面，记录创建时的页面数量
            val oldCount = activities.size
            //添加新页面
            addActivity(activity)
            //发生页面更新通知
            onActivityCountChanged(oldCount)
        }

        override fun onActivityStarted(activity: Activity) {
            printActivityList()
        }

        override fun onActivityResumed(activity: Activity) {
            lastLiteCycleState.markResumed()
            onForeground(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            lastLiteCycleState.markPaused()
            postBackgroundCheck(activity)
        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            //销毁页面，记录销毁时的页面数量
            val oldCount = activities.size
            //从页面集合中移除
            forgetActivity(activity)

            printActivityList()

            // Listeners receive the live activities list itself; getActivitiesCopy gives a
            // snapshot instead.
            onActivityCountChanged(oldCount)
        }
    }

    //切入后台
    private fun postBackgroundCheck(activity: Activity) {
        // Captures the paused activity so background listeners are told which page the app left
        // from.
        val runnable = Runnable { onBackground(activity) }
        pendingBackgroundTask = runnable
        handler.postDelayed(runnable, 500)//稍微延迟一下
    }

    fun getTopActivity(): Activity? {
        // Most recently created activity still alive, which is not always the one currently
        // resumed.
        return activities.lastOrNull()
    }

    private fun forgetActivity(activity: Activity) {
        activities.remove(activity)
    }

    private fun onActivityCountChanged(oldCount: Int) {
        KLog.logInfo("PageManager", "打开页面数改变 $oldCount -> ${activities.size}")
        activityListListeners.forEach {
            it.onActivitiesChanged(activities = activities)
        }
    }

    private fun printActivityList() {
        KLog.logInfo("PageManager", {
            val builder = StringBuilder("\n")
            activities.withIndex().forEach {
                val prefix = if (it.index == 0) "" else " -> "
                // Each entry is printed as SimpleName@hexHash[taskId], with a line break after
                // every fourth entry (indexes 3, 7, 11 …).
                builder.append("$prefix${it.value::class.java.simpleName}@${Integer.toHexString(it.value.hashCode())}[${it.value.taskId}]${if ((it.index + 1) % 4 == 0) "\n" else ""}")
            }
            builder.toString()
        })
    }

    private fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeStateListener(listener: ActivityStateListener) {
        stateListeners.remove(listener)
    }

    fun addStateListener(listener: ActivityStateListener) {
        stateListeners.add(listener)
    }

    fun isForeground(): Boolean {
        return foreground
    }

    fun findActivity(clazz: Class<*>): Activity? {
        // Matches the exact class name, so a subclass of clazz is not found.
        return activities.firstOrNull { it::class.java.name == clazz.name }
    }

    fun getHandler(): Handler {
        return handler
    }

    interface ActivityStateListener {
        fun onForeground(activity: Activity)
        fun onBackground(activity: Activity)
    }

    interface ActivityListListener {
        fun onActivitiesChanged(activities: List<Activity>)
    }

    /**
     * The top activity is read before finishing; finish() does not remove entries here, since
     * removal happens later in onActivityDestroyed.
     */
    fun finishAllActivities(block: ((Activity?) -> Unit)?) {
        //保存当前的Top Activity
        val activity = getTopActivity()
        //关闭所有页面
        activities.forEach {
            it.finish()
        }
        //回调
        block?.invoke(activity)
    }

    fun getActivitiesCopy(): List<Activity> {
        return activities.toList()
    }

    /**
     * Uses the same exact-name match as findActivity, but always walks the whole list.
     */
    fun hasActivity(clazz: Class<*>): Boolean {
        var result = false
        activities.forEach {
            if (it::class.java.name == clazz.name) {
                result = true
            }
        }
        return result
    }
}

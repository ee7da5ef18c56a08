/*
 * Sends log lines to registered listeners and, when enabled, to Logcat. Every log helper passes a
 * level, an optional tag and a lazy content supplier to dispatch. dispatch reads the current
 * thread's stack to find the caller's file and line, then builds a timestamped line for listeners.
 * It prints to Logcat through printWithLocation and printLog only when enabled. The listener list
 * and the enabled flag are shared by every caller of this object.
 */
package com.basic.util

import android.util.Log
import app.basic.toast.TimeUtil.formatDate

/**
 * 日志工具类
 */
object KLog {

    /**
     * 日志级别值
     */
    @JvmInline
    value class Level(val value:Int){
        companion object {
            /**
             * These values equal the android.util.Log priority constants, VERBOSE 2 through ERROR
             * 6.
             */
            val VERBOSE = Level(0x2)
            val DEBUG = Level(0x3)
            val INFO = Level(0x4)
            val WARN = Level(0x5)
            val ERROR = Level(0x6)
        }

        /**
         * Equality compares the wrapped Int, so any Level built from 2 to 6 matches its constant;
         * Level(7) prints as an empty string.
         */
        override fun toString(): String = when (this) {
            VERBOSE -> "V"
            DEBUG -> "D"
            INFO -> "I"
            WARN -> "W"
            ERROR -> "E"
            else -> ""
        }
    }

    private val lineSeparator = System.getProperty("line.separator") ?: "\n"
    private val listeners = mutableListOf<(Level, String) -> Unit>()
    /**
     * Off by default; with no listeners as well, dispatch logs nothing and never calls the
     * supplier.
     */
    private var enabled = false



    /**
     * A level outside the five constants prints nothing; the tag gets a fixed prefix before it
     * reaches Logcat.
     */
    fun printLog(priority: Level, tag: String, log: String) {
        val tagWithPrefix = "[L]$tag"
        if (priority == Level.VERBOSE) Log.v(tagWithPrefix, log)
        else if (priority == Level.DEBUG) Log.d(tagWithPrefix, log)
        else if (priority == Level.INFO) Log.i(tagWithPrefix, log)
        else if (priority == Level.WARN) Log.w(tagWithPrefix, log)
        else if (priority == Level.ERROR) Log.e(tagWithPrefix, log)
    }

    /**
     * Returns this, so it can be chained with addListener.
     */
    fun enable(enable: Boolean): KLog {
        this.enabled = enable
        return this
    }

    fun isEnabled(): Boolean = enabled
    fun addListener(listener: (Level, String) -> Unit): KLog {
        // Lambdas are compared with equals, so adding the same instance twice keeps one entry,
        // while two separate lambdas with identical code both stay.
        if (!listeners.contains(listener)) {
            this.listeners.add(listener)
        }
        return this
    }



    @JvmStatic
    fun logVerbose(any: Any?) {
        dispatch(Level.VERBOSE, null) { any }
    }

    @JvmStatic
    fun logInfo(any: Any?) {
        dispatch(Level.INFO,null) { any }
    }

    @JvmStatic
    fun logInfo(log: () -> Any?) {
        dispatch(Level.INFO,null, log = log)
    }

    @JvmStatic
    fun logInfo(message: String?, log: () -> Any?) {
        dispatch(Level.INFO,message, log = log)
    }


    @JvmStatic
    fun logInfo(message: String?, any: Any?) {
        dispatch(Level.INFO,message) { any }
    }


    @JvmStatic
    fun logDebug(any: Any?) {
        dispatch(Level.DEBUG,null) { any }
    }

    @JvmStatic
    fun logDebug(log: () -> Any?) {
        dispatch(Level.DEBUG,null, log = log)
    }

    @JvmStatic
    fun logDebug(message: String?, log: () -> Any?) {
        dispatch(Level.DEBUG,message, log = log)
    }


    @JvmStatic
    fun logDebug(message: String?, any: Any?) {
        dispatch(Level.DEBUG,message) { any }
    }


    @JvmStatic
    fun logError(any: Any?) {
        dispatch(Level.ERROR,null) { any }
    }

    @JvmStatic
    fun logError(message: String?, any: Any?) {
        dispatch(Level.ERROR,message) { any }
    }

    @JvmStatic
    fun logError(message: String?, log: () -> Any?) {
        dispatch(Level.ERROR,message, log = log)
    }

    @JvmStatic
    fun logWarn(message: String?, any: Any?) {
        dispatch(Level.WARN,message) { any }
    }


    fun getLineSeparator(): String {
        return lineSeparator
    }

    /**
     * Both the tag and the stack depth can be overridden. The supplier is called only after the
     * early-return check.
     */
    fun dispatch(priority: Level, tag: String?, stackTraceIndex: Int = 4, log: () -> Any?) {
        // 1. 检查开关
        if (listeners.isEmpty() && !enabled) {
            return
        }
        // 2. 跳过 KLog 自身的栈帧，定位调用位置
        val stackTraceArray = Thread.currentThread().stackTrace
        // Frame stackTraceIndex is read, clamped to the last frame when the stack is shorter than
        // that.
        val lastStackTrace = stackTraceArray[((stackTraceArray.size - 1).coerceAtMost(stackTraceIndex))]

        val locationStackTrace = if (lastStackTrace.className == KLog::class.java.name) {
            // If that frame still belongs to KLog, the next frame is used. With 10 frames and
            // index 4, min(8, 4) + 1 = 5; with 5 frames, min(3, 4) + 1 = 4, the last frame.
            stackTraceArray[(((stackTraceArray.size - 2).coerceAtMost(stackTraceIndex)) + 1)]
        } else {
            lastStackTrace
        }
        // Null content becomes the text "null".
        val content = log().toString()
        // Without a tag, the caller's file name is used as the tag.
        val finalTag = tag ?: locationStackTrace.fileName

        // 3. 分派监听者
        val message = "${formatDate(System.currentTimeMillis(), "MM-dd HH:mm:ss.SSS")} $finalTag $priority/(${locationStackTrace.fileName}:${locationStackTrace.lineNumber}): "
        // Listeners receive the header and the content joined by the [:::] marker, even when
        // Logcat output is off.
        listeners.forEach { it(priority, message + "[:::]" + content) }

        // 4. 控制控制台打印
        if (!enabled) return

        // 5. 打印日志（封装行号信息）
        printWithLocation(priority, finalTag, locationStackTrace, content)
    }

    /**
     * 封装行号和方法信息的日志打印
     */
    fun printWithLocation(priority: Level, finalTag: String, locationStackTrace: StackTraceElement, content: String) {
        // Builds text such as "(Main.kt:42)#onCreate> "; for the tag "[http]" the method part is
        // left out.
        val logPrefix = locationStackTrace.fileName.let { fileName->
            val effectiveFileName = locationStackTrace.fileName
            "($effectiveFileName:${locationStackTrace.lineNumber})${if (finalTag != "[http]") "#${locationStackTrace.methodName}> " else ""}"

        }
        printLog(priority, finalTag,logPrefix + content)
    }

}

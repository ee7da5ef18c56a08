/*
 * Captures log text in a queue and has a single background thread append it to a rotating set of
 * files under the app's filesDir/log directory. Crash stack traces go to separate per-hour files,
 * and the directory can be zipped for export. Calling enableLogCapture(true) registers a KLog
 * listener that feeds the queue and a page listener whose onForeground starts the writer thread.
 * Events queued before the first foreground wait in the queue until that thread drains them. The
 * writer thread, the rotation and the file paths all share the lazily resolved rootDir.
 */
package com.basic.util

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.util.Log
import app.basic.toast.AppContextHolder
import com.basic.PageManager
import com.basic.expand.createFile
import com.basic.expand.zip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/**
 * 将日志写入应用目录下的文件，并支持导出为压缩包
 */
object Log2FileManager {
    /**
     * The context and paths are resolved lazily, so AppContextHolder is only read on first use and
     * must hold a context by then.
     */
    private val contextLazy = lazy { AppContextHolder.context }
    private val context: Context by contextLazy
    private val parentDirLazy = lazy { context.filesDir.absolutePath }
    val parentDir by parentDirLazy
    private val rootDirLazy = lazy { parentDir + File.separator + "log" }
    private val rootDir by rootDirLazy

    fun getLogDir(): String = rootDir
    @JvmName("parentDirectory")
    fun getParentDir(): String = parentDir
    private val logPrefix = "yh"
    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes; the current file is rotated once its on-disk length
     * reaches this.
     */
    private val maxFileSize = 30 * 1024 * 1024
    /**
     * Caps the set at yh.log plus yh1.log through yh4.log.
     */
    private val maxFileCount = 5

    /**
     * 最低日志存储级别，只有这个级别以上的日志才会被存储，其他级别的不存储
     */
    private val logLevel = KLog.Level.DEBUG
    private var flushRequested = false
    private val blockQueueLazy = lazy { LinkedBlockingDeque<String>() }
    private val blockQueue by blockQueueLazy

    /**
     * Levels are compared by numeric value, so with DEBUG as the floor, DEBUG and every higher
     * level are queued and lower ones are dropped.
     */
    private val logListener = { level: KLog.Level, logContent: String ->
        if (level.value >= logLevel.value) {
            addLogEvent(logContent)
        }
    }

    /**
     * 将异常堆栈存储到单独文件中
     * @param content Throwable#getStackTraceString 转成的byte数组
     */
    fun writeCrashLog(content: ByteArray) {
        val dateTime = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(Date())
        // substring(0, 13) keeps "yyyy_MM_dd_HH", so crashes in the same hour share one name, and
        // the stream is opened without append, so the later crash replaces the earlier file.
        val filePath = rootDir + File.separator + "crash${dateTime.substring(0, 13)}.log"
        Log.e("Log2FileManager", "保存异常日志到文件: $filePath")
        val fos = FileOutputStream(filePath)
        fos.write("日志时间: $dateTime".toByteArray())
        fos.write(content)
        fos.close()
    }

    suspend fun exportLogToSdcard(zipName: String) {
        withContext(Dispatchers.IO) {
            // When getExternalFilesDir returns null, an empty string is passed as the output
            // directory.
            File(rootDir).zip(
                zipName,
                AppContextHolder.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath ?: ""
            )
        }
    }

    suspend fun exportLogToZip(zipName: String, outDirPathForZip: String): File {
        File(rootDir).zip(zipName, outDirPathForZip)
        // The returned File is built from the same name with ".zip" appended and is not checked
        // for existence here.
        return File("${outDirPathForZip}${File.separator}${zipName}.zip")
    }

    private fun getLogFilePath(i: Int): String {
        // Index 0 maps to "yh.log", and index 2 maps to "yh2.log", under rootDir.
        return rootDir + File.separator + logPrefix + (if (i == 0) "" else i.toString()) + ".log"
    }

    fun addLogEvent(logEvent: String) {
        // The deque is unbounded, so add never blocks the logging thread, whichever thread calls
        // it.
        blockQueue.add(logEvent)
    }

    /**
     * 开启日志抓取
     * @param enable Boolean false:不抓取日志到文件 true:开始抓取日志到文件
     */
    fun enableLogCapture(enable: Boolean) {
        // Passing false only skips registration; it does not remove listeners added by an earlier
        // call.
        if (!enable) return
        KLog.addListener(logListener)
        PageManager.addStateListener(PageLifecycleListener())
    }

    private val running = AtomicBoolean(false)

    private fun looper() {
        // Only the first onForeground call starts the writer thread. Later calls return here
        // while it is running.
        if (running.get()) return
        running.set(true)
        thread {
            var fos: FileOutputStream? = null
            var writer: BufferedWriter? = null
            val scope = CoroutineScope(Dispatchers.IO)
            try {
                val filePath = getLogFilePath(0)
                val fileName = "$logPrefix.log"
                createFile(rootDir, fileName)
                var logFile = File(filePath)
                var first = true
                while (running.get()) {
                    // take blocks until an event arrives, so the thread sleeps while nothing is
                    // logged.
                    val logEvent = blockQueue.take()
                    var logFileReCreated = false
                    // The length counts only bytes already flushed to disk, so text still held in
                    // the writer buffer is not included, and the file can grow past the limit
                    // before rotation.
                    if (logFile.length() >= maxFileSize) {
                        // 轮转：删除最旧的文件，其余文件序号依次加一
                        for (i in maxFileCount - 1 downTo 0) {
                            if (i == maxFileCount - 1) {
                                File(getLogFilePath(i)).delete()
                            } else {
                                File(getLogFilePath(i)).takeIf { it.exists() }?.renameTo(File(getLogFilePath(i + 1)))
                            }
                        }
                        logFile = createFile(rootDir, fileName)
                        logFileReCreated = true
                    }
                    // The stream is opened on the first event and reopened after rotation, because
                    // the old stream still points at the renamed file.
                    if (fos == null || logFileReCreated) {
                        writer?.close()
                        fos?.close()
                        // The file is opened in append mode, so each thread start adds to the
                        // existing yh.log.
                        fos = FileOutputStream(logFile, true) //ture 表示不覆盖原来的内容，进行内容的追加
                        writer = BufferedWriter(OutputStreamWriter(fos, Charsets.UTF_8), 16 * 1024)
                    }

                    // The banner is written once per writer-thread start, before the first event.
                    if (first) {
                        first = false
                        writer?.append("${KLog.getLineSeparator()}")
                        writer?.append("===========================================================")
                        writer?.append("${KLog.getLineSeparator()}")
                        writer?.append("=========================开始采集日志=======================")
                        writer?.append("${KLog.getLineSeparator()}")
                        writer?.append("===========================================================")
                        writer?.append("${KLog.getLineSeparator()}")
                    }

                    // 日志格式为 "前缀[:::]内容"，内容的每一行都加上前缀
                    val logContent = logEvent
                    val sb = StringBuilder()
                    val prefix = logContent.split("[:::]")[0]
                    // Only the text between the first and second "[:::]" is used. An event without
                    // the marker keeps its whole text as the prefix, with empty content, so it is
                    // written unchanged.
                    val content = if (logContent.split("[:::]").size >= 2) logContent.split("[:::]")[1] else ""
                    val logItems = content.split(KLog.getLineSeparator())
                    val size = logItems.size
                    // For example, "D/T: [:::]a" + separator + "b" becomes "D/T: a" + separator +
                    // "D/T: b", with each line carrying the prefix.
                    logItems.forEachIndexed { index, item ->
                        sb.append(prefix + item)
                        if (size > 1 && index != size - 1) {
                            sb.append(KLog.getLineSeparator())
                        }
                    }

                    writer?.append(sb.toString())
                    writer?.append("${KLog.getLineSeparator()}")
                    // Text is flushed once the queue is drained. Otherwise it stays in the 16 KB
                    // buffer until it fills or the stream is flushed in finally.
                    if (flushRequested || blockQueue.isEmpty()) {
                        flushRequested = false
                        writer?.flush()
                        fos?.flush()
                    }
                }
                scope.launch {
                    delay(5000)
                    writer?.flush()
                    fos?.flush()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Clearing the flag lets a later onForeground start a new writer thread after a
                // failure.
                running.set(false)
            } finally {
                // Each flush and close is wrapped in its own try block, so one failure does not
                // stop the remaining streams from being released.
                try {
                    writer?.flush()
                } catch (ignore: Exception) {
                }
                try {
                    fos?.flush()
                } catch (ignore: Exception) {
                }
                try {
                    writer?.close()
                } catch (ignore: Exception) {
                }
                fos?.let {
                    try {
                        it.close()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @param e
     * Exception
     */
    fun saveException(e: Throwable?) {
        if (e == null) {
            return
        }
        val errorInfo = Log.getStackTraceString(e)
        writeCrashLog(errorInfo.toByteArray())
    }

    private class PageLifecycleListener : PageManager.ActivityStateListener {
        override fun onForeground(activity: Activity) {
            // Each foreground event calls looper, which returns at once while a writer thread is
            // already running.
            looper()
        }

        override fun onBackground(activity: Activity) {
        }
    }
}

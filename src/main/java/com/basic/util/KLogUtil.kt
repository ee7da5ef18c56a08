/*
 * Writes long text to Logcat at debug level, splitting anything over 4000 UTF-8 bytes into
 * numbered pieces that never split a character. logIfEnabled checks KLog's switch first. It then
 * sends plain text through KLog.logDebug and JSON through logChunked. All pieces of one message
 * carry one id from a counter shared by every call.
 */
package com.basic.util

import android.util.Log

/**
 * 日志工具类
 */
internal object KLogUtil {

    private var chunkId: Long = 1L

    /**
     * 超过 4000 字节的日志按段打印
     */
    @JvmStatic
    fun logChunked(tag: String, message: String) {
        // Messages under 1000 characters print directly here.
        if (message.length < 1000) { Log.d(tag, message); return }
        // Characters and bytes differ, so text of 1000 or more characters still prints whole if it
        // encodes to at most 4000 bytes.
        var bytes = message.toByteArray(Charsets.UTF_8)
        val max = 4000
        if (bytes.size <= max) {
            Log.d(tag, message)
            return
        }
        // The local copy keeps the current id for this message while the shared counter moves on
        // to the next.
        val chunkId = chunkId++


        var index = 1
        while (max < bytes.size) {
            // truncateBytes returns null only for null bytes or a length below 1, which this call
            // never passes.
            val truncateBytes = truncateBytes(bytes, max) ?: continue
            Log.d(tag, "分段$chunkId(${index}):${truncateBytes}")
            // The next piece starts right after the bytes of the text just printed. With 9000
            // ASCII bytes the pieces are 3999, 3999 and 1002 bytes.
            bytes = bytes.copyOfRange(truncateBytes.toByteArray(Charsets.UTF_8).size, bytes.size)
            index++
        }
        Log.d(tag, "分段$chunkId(${index}):${bytes.toString(Charsets.UTF_8)}")

    }

    /**
     * 安全截取 UTF-8 字节数组，避免字符被切断
     * @param bytes 原始字节数组
     * @param subLength 截取的目标长度（字节）
     * @return 安全截取后的字符串
     */
    @JvmStatic
    fun truncateBytes(bytes: ByteArray?, subLength: Int): String?{
        if (bytes == null || subLength < 1) return null
        if (subLength >= bytes.size) return String(bytes, Charsets.UTF_8)
        var copyOf = bytes.copyOf(subLength)
        // 在 subLength 处截断并转换为字符串
        var string = String(copyOf, Charsets.UTF_8)
        // The last code point is always removed, which also discards the replacement character
        // left by a cut multi-byte sequence; a complete last character is dropped too.
        return string.substring(0, string.offsetByCodePoints(string.length, -1))
    }
    /**
     * 安全记录日志
     * @param tag 日志标签
     * @param isJson true 时按字节分段打印
     * @param log 日志内容提供者，返回要记录的日志字符串
     */
    @JvmStatic
    fun logIfEnabled(tag: String, isJson: Boolean, log: () -> String?) {
        // Returns before calling the supplier, so having listeners alone does not produce output
        // here.
        if (!KLog.isEnabled()) return

        if (!isJson) {
            KLog.logDebug(tag) { log() ?: "" }
        } else {
            // A null result logs nothing.
            val logString = log() ?: return
            logChunked(tag,logString)
        }

    }
}

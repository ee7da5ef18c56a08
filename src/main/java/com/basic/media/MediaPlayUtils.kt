/*
 * Plays the incoming-message and incoming-call sounds through two lazily created MediaPlayer
 * instances. The message sound is throttled by a shared timestamp. The call sound loops until
 * stopCallMusic stops it and prepares it again. Errors are logged, not thrown.
 */
package com.basic.media

import android.media.MediaPlayer
import app.base2.ColorRes
import app.basic.toast.AppContextHolder
import com.basic.util.KLog

/**
 * 媒体音频播放工具类
 */
object MediaPlayUtils {

    /**
     * Millis of the last message sound that started; 0 means the first prompt is never throttled.
     */
    private var lastPromptTime: Long = 0

    private val callComingMedia by lazy { MediaPlayer.create(AppContextHolder.context, ColorRes.callMedia) }

    private val messageComingMedia by lazy { MediaPlayer.create(AppContextHolder.context, ColorRes.messageMedia) }

    fun playMessageSound() {
        try {
            val currentPromptTime = System.currentTimeMillis()
            val interval = currentPromptTime - lastPromptTime
            // Example: prompts at 10000 and 12500 give 2500, which is skipped, so 13100 still
            // plays.
            if (interval  < 3000) {//3秒之内不重复提示
                KLog.logDebug("MediaPlayLog", "距离上次提示不足3s")
                return
            }
            getMessagePlayer().start()
            // Set only after start succeeds, so a failed start does not block the next prompt.
            lastPromptTime = currentPromptTime//记录上次提示声音的时间
        } catch (e: Exception) {
            KLog.logError("MediaPlayLog", "消息提示音播放出错 : $e")
        }
    }

    fun playCallMusic() {
        try {
            // Keeps a second incoming call from restarting the ringtone.
            if (getCallPlayer().isPlaying) return
            getCallPlayer().isLooping = true
            getCallPlayer().start()
        } catch (e: Exception) {
            KLog.logError("MediaPlayLog", "来电音乐播放出错 : $e")
        }
    }

    fun stopCallMusic() {
        try {
            if (getCallPlayer().isPlaying) {
                getCallPlayer().stop()
                // A stopped MediaPlayer must be prepared before it can start, so the next call can
                // ring.
                getCallPlayer().prepare()
            }
        } catch (e: Exception) {
            KLog.logError("MediaPlayLog", "来电音乐停止出错 : $e")
        }
    }

    private fun getCallPlayer() = callComingMedia

    private fun getMessagePlayer() = messageComingMedia

}

package app.floatwindow

import android.content.Context
import android.view.View
import com.lzf.easyfloat.core.FloatingWindowHelper
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.utils.Logger
import java.util.concurrent.ConcurrentHashMap

object EasyFloatManager {

    // Float windows keyed by tag
    val floatWindows = ConcurrentHashMap<String, FloatingWindowHelper>()

    /**
     * needShow defaults to the matched window's current value, or true if there is none. The call
     * does nothing when no window matches the tag.
     */
    fun applyVisibility(isShow: Boolean, tag: String? = null, needShow: Boolean = findWindow(tag)?.config?.needShow ?: true) =
        findWindow(tag)?.setVisible(if (isShow) View.VISIBLE else View.GONE, needShow)

    // Finds a float window by tag
    fun findWindow(tag: String?): FloatingWindowHelper? {
        return floatWindows[normalizeTag(tag)]
    }

    // Closes a float window
    fun dismiss(tag: String?, force: Boolean) =
        findWindow(tag)?.run {
            if (force) remove(force)
            else exitAnim()
        }

    // Checks whether a float window with the config's tag already exists, normalizing the tag first
    fun hasWindow(config: FloatConfig): Boolean {
        return floatWindows.containsKey(
            normalizeTag(config.floatTag)
            .also { config.floatTag = it }
        )
    }

    // Removes a float window
    fun removeWindow(floatTag: String?) = floatWindows.remove(normalizeTag(floatTag))

    fun createWindow(context: Context, config: FloatConfig) {
        if (!hasWindow(config)) {
            val window = FloatingWindowHelper(context, config)
            // The window is stored only if createWindow() returns true. The key is read from config
            // after hasWindow has written the normalized tag back.
            if (window.createWindow()) floatWindows[config.floatTag!!] = window
        } else {
            // On a duplicate tag the existing window is kept and no new window is built.
            config.callbacks?.createdResult(false, "Tag exception. You need to set different EasyFloat tag.",
                null
            )
            config.floatCallbacks?.builder?.createdResult?.invoke(false, "Tag exception. You need to set different EasyFloat tag.", null)
            Logger.w(
                "Tag exception. You need to set different EasyFloat tag."
            )
        }
    }

    /**
     * Every null tag maps to "default", so all untagged windows share one slot.
     */
    fun normalizeTag(tag: String?): String = tag ?: "default"
}

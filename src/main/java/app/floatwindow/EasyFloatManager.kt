package app.floatwindow

import android.content.Context
import android.view.View
import vUuVuvvVVu.vuuuv_2
import app.floatwindow.uvVvv_2
import java.util.concurrent.ConcurrentHashMap

object EasyFloatManager {

    // Float windows keyed by tag
    val floatWindows = ConcurrentHashMap<String, uvVvv_2>()

    /**
     * needShow defaults to the matched window's current value, or true if there is none. The call
     * does nothing when no window matches the tag.
     */
    fun applyVisibility(isShow: Boolean, tag: String? = null, needShow: Boolean = findWindow(tag)?.vUUuV()?.uvvuuUvvUv() ?: true) =
        findWindow(tag)?.VUUUUUvvVu(if (isShow) View.VISIBLE else View.GONE, needShow)

    // Finds a float window by tag
    fun findWindow(tag: String?): uvVvv_2? {
        return floatWindows[normalizeTag(tag)]
    }

    // Closes a float window
    fun dismiss(tag: String?, force: Boolean) =
        findWindow(tag)?.run {
            if (force) uuvuuvu(force)
            else vUvvVvVVvU()
        }

    // Checks whether a float window with the config's tag already exists, normalizing the tag first
    fun hasWindow(config: vuuuv_2): Boolean {
        return floatWindows.containsKey(
            normalizeTag(config.vVvvVVvvv())
            .also { config.vUUVuv(it) }
        )
    }

    // Removes a float window
    fun removeWindow(floatTag: String?) = floatWindows.remove(normalizeTag(floatTag))

    fun createWindow(context: Context, config: vuuuv_2) {
        if (!hasWindow(config)) {
            val window = uvVvv_2(context, config)
            // The window is stored only if VUuUvVU() returns true. The key is read from config
            // after hasWindow has written the normalized tag back.
            if (window.VUuUvVU()) floatWindows[config.vVvvVVvvv()!!] = window
        } else {
            // On a duplicate tag the existing window is kept and no new window is built.
            config.vvVvvuv()?.uUvvuUVUu(false, "Tag exception. You need to set different EasyFloat tag.",
                null
            )
            config.vvuUvUvUv()?.vVUuuuu()
            vvUUvvUVvV.vUvVVvuv_2.vuuuv(
                "Tag exception. You need to set different EasyFloat tag."
            )
        }
    }

    /**
     * Every null tag maps to "default", so all untagged windows share one slot.
     */
    fun normalizeTag(tag: String?): String = tag ?: "default"
}

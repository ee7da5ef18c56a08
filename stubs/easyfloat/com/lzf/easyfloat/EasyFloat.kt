// Stand-in for EasyFloat (com.lzf.easyfloat.EasyFloat): builds float windows and finds, hides, shows and
// dismisses them by tag (no tag is the tag "default").
package com.lzf.easyfloat

import android.content.Context
import android.view.View
import com.lzf.easyfloat.core.FloatingWindowHelper
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.interfaces.OnFloatAnimator
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.lzf.easyfloat.utils.Logger
import java.util.concurrent.ConcurrentHashMap

class EasyFloat {

    companion object {
        private val windows = ConcurrentHashMap<String, FloatingWindowHelper>()

        private fun key(tag: String?): String = tag ?: "default"

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null) {
            windows[key(tag)]?.exitAnim()
        }

        @JvmStatic
        @JvmOverloads
        fun hide(tag: String? = null) {
            windows[key(tag)]?.setVisible(View.GONE, false)
        }

        @JvmStatic
        @JvmOverloads
        fun show(tag: String? = null) {
            windows[key(tag)]?.setVisible(View.VISIBLE, true)
        }

        @JvmStatic
        @JvmOverloads
        fun isShow(tag: String? = null): Boolean = windows[key(tag)]?.config?.isShow ?: false

        @JvmStatic
        @JvmOverloads
        fun getFloatView(tag: String? = null): View? = windows[key(tag)]?.config?.layoutView

        internal fun forget(tag: String?, window: FloatingWindowHelper) {
            windows.remove(key(tag), window)
        }
    }

    class Builder(private val context: Context) {
        private val config = FloatConfig()

        fun setTag(floatTag: String?): Builder = apply { config.floatTag = floatTag }

        fun setShowPattern(showPattern: ShowPattern): Builder = apply { config.showPattern = showPattern }

        fun setLocation(x: Int, y: Int): Builder = apply { config.locationPair = Pair(x, y) }

        fun setAnimator(floatAnimator: OnFloatAnimator?): Builder = apply { config.floatAnimator = floatAnimator }

        @JvmOverloads
        fun setLayout(layoutId: Int, invokeView: OnInvokeView? = null): Builder = apply {
            config.layoutId = layoutId
            config.invokeView = invokeView
        }

        fun registerCallbacks(callbacks: OnFloatCallbacks): Builder = apply { config.callbacks = callbacks }

        /** Makes the window, unless one with the same tag is already there. */
        fun show() {
            val tag = key(config.floatTag)
            config.floatTag = tag
            if (windows.containsKey(tag)) {
                val msg = "Tag exception. You need to set different EasyFloat tag."
                config.callbacks?.createdResult(false, msg, null)
                config.floatCallbacks?.builder?.createdResult?.invoke(false, msg, null)
                Logger.w(msg)
                return
            }
            // Unlike EasyFloat, which asks for the overlay permission before making a FOREGROUND
            // window, this stub never checks it. The window is added at once, and if the window
            // manager refuses it, createdResult receives a failure.
            val window = FloatingWindowHelper(context, config)
            windows[tag] = window
            if (!window.createWindow()) {
                windows.remove(tag, window)
            }
        }
    }
}

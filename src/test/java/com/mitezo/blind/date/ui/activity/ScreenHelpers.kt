package com.mitezo.blind.date.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowToast

/** The text of the newest toast (the app's toasts carry it in a view of their own). */
fun toastText(): String? {
    fun find(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    return ShadowToast.getTextOfLatestToast() ?: find(ShadowToast.getLatestToast()?.view)
}

/** Like JobSession.waitFor, for uploads: they answer on other threads and a loaded machine is slow (up to 20 s). */
fun waitForUpload(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        start.JobSession.idle()
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

package com.mitezo.blind.date.ui.activity

import android.view.MotionEvent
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

/** The text view under this view that shows this text, as a user finds a button or row by its word. */
fun withText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
    else -> null
}

/**
 * A finger's tap on the middle of this view (or dy pixels below it), sent to its window as the
 * screen sends it, after the user scrolls it into sight: the view that shows at that point gets it
 * (a view with no size or covered by another gets nothing).
 */
fun tap(view: View, dy: Float = 0f) {
    view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f + dy
    val time = android.os.SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
}

/** A finger pulling this list down from its top, as a user pulls a list to refresh it. */
fun pullDown(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + 10f
    val time = android.os.SystemClock.uptimeMillis()
    val steps = listOf(MotionEvent.ACTION_DOWN to 0f) + (1..10).map { MotionEvent.ACTION_MOVE to it * 60f } + (MotionEvent.ACTION_UP to 600f)
    for ((i, step) in steps.withIndex()) {
        val event = MotionEvent.obtain(time, time + i * 16L, step.first, x, y + step.second, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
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

package com.mitezo.blind.date.ui.activity

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.fragment.PersonalFragment
import org.robolectric.shadows.ShadowToast
import start.JobSession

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
 * A finger's tap on the middle of this view (or at this point in it), sent to its window as the
 * screen sends it, after the user scrolls it into sight: the view that shows at that point gets it
 * (a view with no size or covered by another gets nothing).
 */
fun tap(view: View) = tap(view, view.width / 2f, view.height / 2f)

fun tap(view: View, inX: Float, inY: Float) {
    view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + inX
    val y = at[1] + inY
    val time = android.os.SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
}

/** A tap on this word where the text view shows it, as a user taps a link in a text (native graphics measure it as a phone does). */
fun tapWord(view: TextView, word: String) {
    val offset = view.text.indexOf(word) + word.length / 2
    val line = view.layout.getLineForOffset(offset)
    tap(view, view.totalPaddingLeft + view.layout.getPrimaryHorizontal(offset),
        view.totalPaddingTop + (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f)
}

/** A finger pulling this list down from its top, as a user pulls a list to refresh it. */
fun pullDown(view: View) = drag(view, 600f, 10f)

/** A finger dragging this view by dy (up when negative) from this height in it, as a user turns a wheel. */
fun drag(view: View, dy: Float, fromY: Float = view.height / 2f) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + fromY
    val time = android.os.SystemClock.uptimeMillis()
    val steps = listOf(MotionEvent.ACTION_DOWN to 0f) + (1..10).map { MotionEvent.ACTION_MOVE to it * dy / 10 } + (MotionEvent.ACTION_UP to dy)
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

/** A new user's 我的 tab: the banner that asks for the rest of the profile closed, then the tab tapped. */
fun mineTab(main: MainActivity): PersonalFragment {
    tap(main.requireViewById(R.id.age_arrow_img))
    tap(main.binding.llTabFive)
    JobSession.idle()
    return main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single()
}

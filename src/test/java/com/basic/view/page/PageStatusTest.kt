/*
 * Drives PageStatusLayout by hand in a themed host: a content child is added, then each status is
 * set in turn, checking which single child is visible, that the empty text and the reload button
 * work, and that the listener hears each change in order. The second test checks the LoadSir
 * callbacks on their own, outside any layout: the empty view's click reloads, the loading view's
 * click does not, and loading keeps the success content hidden.
 */
package com.basic.view.page

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.basic.toast.AppContextHolder
import com.blind.date.pan.xin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import person.alex.base.loadsir.EmptyCallback
import person.alex.base.loadsir.LoadingCallback

/** The page-status views: one state shows at a time, and the error page's button reloads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageStatusTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private lateinit var activity: Host

    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Host::class.java).setup().get()
    }

    /**
     * Lists only the visible direct children; status views sit beside the content as children, so
     * each status should leave exactly one visible.
     */
    private fun PageStatusLayout.shown(): List<View> =
        (0 until childCount).map { getChildAt(it) }.filter { it.visibility == View.VISIBLE }

    @Test
    fun statusesReplaceTheContentAndTheErrorPageReloads() {
        // Built without an attribute set; the content child goes in before any status is set so
        // the status views can hide it.
        val layout = PageStatusLayout(activity, null)
        val content = TextView(activity).apply { text = "列表" }
        layout.addView(content)
        activity.setContentView(layout)
        val seen = mutableListOf<PageStatusLayout.PageStatus>()
        layout.statusChangeListener = PageStatusLayout.PageStatusListener { _, status -> seen.add(status) }

        layout.setPageStatus(PageStatusLayout.PageStatus.EMPTY)
        // The text is set after the empty page is already shown and still reaches its view.
        layout.setEmptyPageText("暂无记录")
        // single() fails if the content or a second status view stays visible too.
        val empty = layout.shown().single()
        assertEquals("暂无记录", empty.requireViewById<TextView>(R.id.nameView).text.toString())
        assertEquals(View.GONE, content.visibility)

        var reloads = 0
        layout.setReloadListener { reloads++ }
        layout.setPageStatus(PageStatusLayout.PageStatus.ERROR)
        // Tapping the error page's action view calls the reload listener once.
        layout.shown().single().requireViewById<View>(R.id.actionView).performClick()
        assertEquals(1, reloads)

        layout.setPageStatus(PageStatusLayout.PageStatus.NETWORK_NO)
        // The no-network page carries an action view as well.
        assertTrue(layout.shown().single().findViewById<View>(R.id.actionView) != null)

        layout.setPageStatus(PageStatusLayout.PageStatus.SUCCESS)
        // SUCCESS hides every status view and shows only the original content.
        assertEquals(listOf(content), layout.shown())
        assertEquals(PageStatusLayout.PageStatus.SUCCESS, layout.curPageStatus)
        assertEquals(
            listOf(PageStatusLayout.PageStatus.EMPTY, PageStatusLayout.PageStatus.ERROR,
                PageStatusLayout.PageStatus.NETWORK_NO, PageStatusLayout.PageStatus.SUCCESS),
            seen
        )
    }

    @Test
    fun loadSirStateViewsReloadUnlessLoading() {
        var reloads = 0
        val empty = EmptyCallback().getRootView(activity) { reloads++ }
        empty.performClick()
        assertEquals(1, reloads)
        val loading = LoadingCallback().getRootView(activity) { reloads++ }
        loading.performClick()
        assertEquals(1, reloads)
        // successVisible false means the content stays hidden while loading shows.
        assertFalse(LoadingCallback().successVisible)
    }
}

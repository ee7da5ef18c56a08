/*
 * Checks that PageManager, once its lifecycle callbacks are registered on the application, tracks
 * created activities as a stack: the newest is on top, lookup by class finds older ones, and
 * destroying the top uncovers the one below. finishAllActivities hands each remaining activity to
 * its callback and finishes it, and destroying that last one leaves the stack empty. Registration
 * comes before the activities are built so their creation is seen.
 */
package com.basic

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageManagerTest {
    class FirstPage : Activity()
    class SecondPage : Activity()

    @Test
    fun pagesStackInOpeningOrderAndFinishAllEmptiesIt() {
        PageManager.registerLifecycleCallbacks(RuntimeEnvironment.getApplication())
        val first = Robolectric.buildActivity(FirstPage::class.java).setup()
        val second = Robolectric.buildActivity(SecondPage::class.java).setup()

        assertSame(second.get(), PageManager.getTopActivity())
        assertSame(first.get(), PageManager.findActivity(FirstPage::class.java))
        assertTrue(PageManager.isForeground())

        second.pause().stop().destroy()
        assertSame(first.get(), PageManager.getTopActivity())

        val finished = mutableListOf<Activity?>()
        PageManager.finishAllActivities { finished.add(it) }
        assertEquals(listOf<Activity?>(first.get()), finished)
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()
        assertNull(PageManager.getTopActivity())
        assertEquals(emptyList<Activity>(), PageManager.getActivitiesCopy())
    }
}

/*
 * Feeds TurntableManagerImpl.loadAwards a comma-separated "giftId_count" string against a gift
 * catalogue planted in GiftManager, and checks names and counts of the awards it builds.
 */
package com.app.room.turntable

import android.app.Application
import app.basic.toast.AppContextHolder
import com.app.sdk.gift.GiftManager
import com.app.sdk.gift.model.GiftBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Draw results, draw records and the prize stock are shown as awards: each "giftId_count" entry
 * read against the cached gift catalogue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TurntableAwardsTest {
    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // Only g1 and g3 are cached, so an entry for g2 has no gift to match.
        GiftManager.instance.gifts = listOf(GiftBean("g1", "玫瑰", coin = 1), GiftBean("g3", "跑车", coin = 520))
    }

    @Test
    fun entriesBecomeAwardsOfTheCachedGifts() = runBlocking {
        // "g1_2,g2_1,g3_1" gives the g1 gift with count 2 and the g3 gift with count 1; g2 is
        // dropped and the order of the input is kept.
        val awards = TurntableManagerImpl().loadAwards("g1_2,g2_1,g3_1")!!
        assertEquals(listOf("玫瑰" to 2, "跑车" to 1), awards.map { it.getGiftName() to it.count })
        // An empty string yields null rather than an empty list.
        assertNull(TurntableManagerImpl().loadAwards(""))
    }
}

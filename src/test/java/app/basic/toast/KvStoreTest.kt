/*
 * Checks the key-value store that holds the tokens and flags. Values of each of the four types
 * must read back after the store is initialised again from its file. Missing keys must yield the
 * default the caller passes, and the one-argument getString must give null.
 */
package app.basic.toast

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KvStoreTest {

    @Test
    fun valuesRoundTripAndOutliveARestart() {
        val context = RuntimeEnvironment.getApplication()
        KvStore.init(context)
        KvStore.putInt("count", 7)
        // This value lies beyond Int range, so reading it back shows that longs are not narrowed.
        KvStore.putLong("time", 1_700_000_000_000L)
        KvStore.putString("token", "abc")
        KvStore.putBoolean("agreed", true)

        // A new start reads the store back from its file.
        KvStore.init(context)
        assertEquals(7, KvStore.getInt("count", -1))
        assertEquals(1_700_000_000_000L, KvStore.getLong("time", 0L))
        assertEquals("abc", KvStore.getString("token"))
        assertTrue(KvStore.getBoolean("agreed", false))
    }

    @Test
    fun absentKeysGiveTheCallersDefault() {
        // Each test initialises the store itself, because JUnit runs tests in no fixed order.
        KvStore.init(RuntimeEnvironment.getApplication())
        assertEquals(3, KvStore.getInt("missing", 3))
        assertEquals(5L, KvStore.getLong("missing", 5L))
        assertNull(KvStore.getString("missing"))
        assertEquals("d", KvStore.getString("missing", "d"))
        assertFalse(KvStore.getBoolean("missing", false))
    }
}

/*
 * Puts a file in the cache directory, asks CacheManager to clear the cache and waits for its size
 * callback. It then checks that the file is gone and that 0MB is both reported and cached.
 */
package cache

import android.app.Application
import app.basic.toast.KvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Clearing the app's cache (the settings' "clear cache", APPModuleService.clearCache). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheManagerTest {

    @Test
    fun clearCache_deletesTheCachedFilesAndKeepsTheNewSize() {
        val context = RuntimeEnvironment.getApplication()
        KvStore.init(context)
        val cached = File(context.cacheDir, "image.bin").apply { writeBytes(ByteArray(4096)) }
        var reported: String? = null
        // The callback receives the new size text, and the variable stays null until clearing
        // reports back. The wait below polls on that.
        val manager = CacheManager.getInstance().setCallback { reported = it }

        manager.clearCache(context)
        // A ten-second deadline bounds the wait. Each pass idles the main looper so that work
        // queued on the main thread can run.
        val deadline = System.currentTimeMillis() + 10_000
        while (reported == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertFalse(cached.exists())
        assertEquals("0MB", reported)
        // The size just measured is the one shown until an hour has passed.
        assertEquals("0MB", manager.getCacheSize())
    }
}

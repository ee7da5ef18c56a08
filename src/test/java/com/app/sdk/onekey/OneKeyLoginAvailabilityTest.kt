/*
 * Checks that one-key login is available only once AuthManager holds a carrier token. Each check
 * builds a fresh OneKeyLoginUtils, prefetches the number and drains the main looper before asking.
 */
package com.app.sdk.onekey

import android.app.Application
import android.os.Looper
import app.basic.toast.AppContextHolder
import authcore.AuthManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** One-key login is offered only when the carrier both starts up and hands over the phone's number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneKeyLoginAvailabilityTest {

    /**
     * Clears the test token so later tests start with no carrier number.
     */
    @After
    fun tearDown() = AuthManager.setTestToken(null)

    /**
     * Init must come before the prefetch, and the idle runs any posted results before availability
     * is read.
     */
    private fun prepared(): OneKeyLoginUtils {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        return OneKeyLoginUtils().apply {
            init(app)
            preFetchPhoneNumber()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun offeredOnlyWhenTheCarrierHandsTheNumber() {
        assertFalse(prepared().isOneKeyAvailable())

        AuthManager.setTestToken("carrier-token")
        assertTrue(prepared().isOneKeyAvailable())
    }
}

/*
 * Saves an edited profile through PersonalInfoSettingViewModel against the test backend. It checks
 * the stored profile fields and the user handed back to the success callback.
 */
package profile

import androidx.lifecycle.ViewModelProvider
import backend.TestBackend
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UpdateUserProfileRequestBean
import com.app.user.profile.ProfileTestApp
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saving my edited profile, as the profile editor hands its changes to its view model. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoSettingTest {
    @Before
    fun setUp() = ProfileTestApp.start()

    @After
    fun tearDown() = ProfileTestApp.stop()

    @Test
    fun theEditedFieldsAreSavedAndTheSavedUserComesBack() {
        val me = ProfileTestApp.login("13800000241", "me")
        val host = ProfileTestApp.host()
        val vm = ViewModelProvider(host).get(PersonalInfoSettingViewModel::class.java)
        var saved: QueryUserResponseBean? = null
        // The listener is registered before updateProfile so the success callback is received.
        // onError throws, so any error fails the test.
        vm.getActionListener(object : PersonalInfoSettingCallback {
            override fun onSaveSuccess(queryUserResponseBean: QueryUserResponseBean) {
                saved = queryUserResponseBean
            }

            override fun onError(message: String) = throw AssertionError(message)
        })
        vm.updateProfile(UpdateUserProfileRequestBean().apply {
            nick = "小雨"
            height = 168
        })
        // Pumps the looper up to 40 times and stops once saved is set.
        repeat(40) { if (saved == null) ProfileTestApp.idle() }

        // The stored profile is read from the backend to check that nick and height were written.
        val profile = TestBackend.state().user(me._id).getAsJsonObject("profile")
        assertEquals("小雨", profile.get("nick").asString)
        assertEquals(168, profile.get("height").asInt)
        assertEquals("小雨", saved!!.profile.nick)
    }
}

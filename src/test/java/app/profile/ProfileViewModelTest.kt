/*
 * Binds a built QueryUserResponseBean and optional guest counts into ProfileViewModel, then reads
 * back the observable fields a profile card shows. Gender picks the heading and the gender row's
 * visibility, and the ISO created_at becomes a year-month-day date. When the counts bean is null,
 * the counts show zero placeholders.
 */
package app.profile

import android.app.Application
import android.view.View
import app.basic.toast.AppContextHolder
import com.app.business.user.QueryUserResponseBean
import com.app.room.GuestDetailsReplenishBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A guest's profile card: the fields it shows from the user and the guest's counts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileViewModelTest {
    @Before
    fun setUp() = AppContextHolder.init(RuntimeEnvironment.getApplication())

    /**
     * Only gender and height vary. Age and registration time are fixed so their formatted text can
     * be asserted exactly.
     */
    private fun guest(gender: Int, height: Int) = QueryUserResponseBean().apply {
        profile.gender = gender
        profile.age = 26
        profile.height = height
        created_at = "2024-03-05T10:20:30.000Z"
    }

    @Test
    fun aMaleGuestShowsHisDetailsAndCounts() {
        val vm = ProfileViewModel()
        vm.bindProfile(guest(gender = 1, height = 180), GuestDetailsReplenishBean(12, 3, 5))

        assertEquals("男嘉宾信息", vm.genderInfo.get())
        assertEquals("26岁", vm.age.get())
        assertEquals("180cm", vm.height.get())
        // 2024-03-05T10:20:30.000Z is formatted as 2024年03月05日, with the month and day
        // zero-padded.
        assertEquals("2024年03月05日", vm.registerDate.get())
        assertEquals(View.VISIBLE, vm.genderVisible.get())
        assertEquals(listOf("12", "3", "5"), listOf(vm.micCount.get(), vm.presentationCount.get(), vm.friendCount.get()))
    }

    @Test
    fun aFemaleGuestWithoutQrCodeOrCountsShowsThePlaceholders() {
        val vm = ProfileViewModel()
        // With a null counts bean, the counts read "0". With no QR code, the QR view hides and its
        // placeholder shows.
        vm.bindProfile(guest(gender = 2, height = 160), null)

        assertEquals("女嘉宾信息", vm.genderInfo.get())
        assertEquals(View.GONE, vm.genderVisible.get())
        assertEquals(View.GONE, vm.qrVisible.get())
        assertEquals(View.VISIBLE, vm.noQrVisible.get())
        assertEquals("0", vm.micCount.get())
    }
}

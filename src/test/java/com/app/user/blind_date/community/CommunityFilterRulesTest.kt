package com.app.user.blind_date.community

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.basic.toast.AppContextHolder
import app.state2.CommunityConditionViewModel
import com.app.user.blind_date.community.list.CommunityListVM
import com.app.user.blind_date.community.list.condition.CommunityCondition
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The post filter: what its rows read for a condition, when leaving asks to confirm, and the list's chips. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunityFilterRulesTest {
    private val lists = mutableListOf<CommunityListVM>()

    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
    }

    /**
     * A new condition reloads the list, signed out: stop that request here, or its answer (-20)
     * lands in the next test, where the app's re-login handler signs that test's user out.
     */
    @After
    fun tearDown() {
        lists.forEach { it.viewModelScope.cancel() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFilterScreenShowsTheConditionAndKnowsWhenItChanged() {
        val vm = CommunityConditionViewModel()
        // As the screen opens with the list's condition: it edits a copy.
        val fromList = CommunityCondition(minAge = 20, maxAge = 30, hometown = 17, house = 0, car = 1, child = 0)
        vm.setPendingCondition(fromList)
        vm.setCondition(fromList.copy())
        assertEquals("20-30岁", vm.ageText.get())
        assertEquals("湖南", vm.hometownText.get())
        assertEquals("已购房", vm.houseText.get())
        assertEquals("已购车", vm.carText.get())
        assertEquals("无孩子", vm.childText.get())
        assertFalse(vm.isConditionChanged())

        // A wheel confirms another car answer: the row follows and leaving would ask first.
        vm.getOrCreateCondition().car = 0
        vm.refreshTexts()
        assertEquals("不限", vm.carText.get())
        assertTrue(vm.isConditionChanged())
    }

    @Test
    fun theListChipsReadTheConditionAndAnEqualConditionDoesNotReload() {
        val vm = CommunityListVM().also { lists += it }
        vm.refreshFilterTexts()
        assertEquals("18-60岁", vm.ageText.get())
        assertEquals("现居不限", vm.locationText.get())
        assertEquals("老家不限", vm.hometownText.get())

        vm.updateCondition(CommunityCondition(minAge = 22, maxAge = 35, location = "广东省深圳市", hometown = 17))
        assertEquals("22-35岁", vm.ageText.get())
        assertEquals("现居广东", vm.locationText.get())
        assertEquals("老家湖南", vm.hometownText.get())

        val before = vm.condition
        vm.updateCondition(CommunityCondition(minAge = 22, maxAge = 35, location = "广东省深圳市", hometown = 17))
        assertTrue(before === vm.condition)
    }
}

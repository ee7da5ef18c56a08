package com.app.room.three.core

import android.app.Application
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import app.room.attribute.RoomOption
import app.room.attribute.RoomRole
import com.app.business.network.ServiceTimeManager
import com.app.business.room.RoomBean
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The room state every three-person room job reads: who sits where, what the current user is in
 * the room, who is muted and which room options are on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomThreeDataProxyTest {
    private val medium = user("o", 2)
    private val male = user("m", 1)
    private val female = user("f", 2)
    private val proxy = RoomThreeDataProxy(RoomBean())

    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        KvStore.init(RuntimeEnvironment.getApplication())
        ServiceTimeManager.updateServiceTime(System.currentTimeMillis().toString())
    }

    @After
    fun tearDown() = proxy.onDestroy()

    private fun user(id: String, gender: Int) = QueryUserResponseBean().apply {
        _id = id
        visible_id = "10$gender"
        profile.gender = gender
    }

    private fun room(owner: QueryUserResponseBean?, male: QueryUserResponseBean?, female: QueryUserResponseBean?) =
        RoomBean().apply {
            _id = "room1"
            this.owner = owner
            this.male = male
            this.female = female
        }

    private fun bindAs(me: QueryUserResponseBean, room: RoomBean) {
        (UserManager.instance as UserManagerImpl).setUserInfo(me)
        proxy.bindRoom("token", room)
    }

    @Test
    fun seatsDecideTheCurrentUsersPlace() {
        bindAs(male, room(medium, male, null))
        assertTrue(proxy.role.isMaleGuest())
        assertTrue(proxy.isOnMic)
        assertFalse(proxy.isRoomOwner)
        assertTrue(proxy.isOnMic("o"))
        assertFalse(proxy.isOnMic("f"))
        assertFalse(proxy.isOnMic(null))
        assertEquals(101, proxy.rtcId)

        // A female matchmaker owns the room; the male seat is taken, the female seat is free.
        bindAs(medium, room(medium, male, null))
        assertTrue(proxy.isRoomOwner)
        assertTrue(proxy.role.isSpecialRole())
        assertEquals(RoomRole.specialARole(), proxy.role.value)
        assertTrue(proxy.isFindSameSexOnMic(user("m2", 1)))
        assertFalse(proxy.isFindSameSexOnMic(user("f2", 2)))

        // The audience is off mic whatever its gender.
        bindAs(user("a", 1), room(medium, male, female))
        assertFalse(proxy.isOnMic)
        assertEquals(RoomRole.unknownRole(), proxy.role.value)
        bindAs(user("b", 2), room(medium, male, female))
        assertFalse(proxy.isOnMic)
        assertEquals("女", proxy.role.describeGender())
    }

    @Test
    fun bindingTheRoomRebuildsTheMutesFromTheMatchmaker() {
        medium.muted = listOf("a")
        bindAs(male, room(medium, male, null))
        assertTrue(proxy.isMute("a"))
        proxy.muteUser(true, "b")
        assertTrue(proxy.isMute("b"))
        proxy.muteUser(false, "a")
        assertFalse(proxy.isMute("a"))

        // The next room data from the server wins over local changes.
        proxy.update()
        assertTrue(proxy.isMute("a"))
        assertFalse(proxy.isMute("b"))

        // Without a matchmaker nobody can be muted.
        bindAs(male, room(null, male, null))
        proxy.muteUser(true, "c")
        assertFalse(proxy.isMute("c"))
    }

    @Test
    fun roomOptionsAreBitsOfTheRoomsOption() {
        val muteMic = RoomOption(RoomOption.getFlag1())
        bindAs(medium, room(medium, null, null).apply { option = 5 })
        assertTrue(proxy.isOpenOption(muteMic))
        assertFalse(proxy.isOpenOption(RoomOption(2)))
        // Turning the matchmaker's mute off clears only its bit, turning it on sets only it.
        assertEquals(4L, muteMic.applyFlag(5, false))
        assertEquals(5L, muteMic.applyFlag(4, true))
        assertEquals(5L, muteMic.applyFlag(5, true))
    }
}

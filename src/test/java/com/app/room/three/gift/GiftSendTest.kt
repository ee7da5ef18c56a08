package com.app.room.three.gift

import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import backend.GiftApiRoutes
import backend.TestBackend
import com.app.business.user.QueryUserResponseBean
import com.app.room.three.dialog.RoomIncomeVM
import com.app.sdk.gift.model.GiftBean
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import app.profile.Result2
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.gift.send.SendResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartHelper
import token.TokenManager

/**
 * Sending a gift from the gift panel's model: the coins leave the sender, the gift is recorded for
 * the receiver, and in a room it becomes the receiver's room income; the checks before the send.
 */
@RunWith(RobolectricTestRunner::class)
class GiftSendTest {
    private val heart = GiftBean("g2", "爱心", coin = 10)

    /** Signs out, so later tests start from a fresh app. */
    @After
    fun tearDown() = TokenManager.clearToken()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        KvStore.init(app)
        TestBackend.start()
    }

    /** Logs this phone's user in as the login flow leaves it, with these coins. */
    private fun signIn(phone: String, coins: Long): QueryUserResponseBean {
        val login = StartHelper.login(phone, 0)
        val user = Gson().fromJson(login.getAsJsonObject("user"), QueryUserResponseBean::class.java)
        GiftApiRoutes.setCoins(TestBackend.state(), user._id, coins)
        TokenManager.saveToken(login.get("token").asString, login.get("refresh_token").asString)
        (UserManager.instance as UserManagerImpl).setUserInfo(user)
        return user
    }

    private fun user(phone: String): QueryUserResponseBean =
        Gson().fromJson(TestBackend.state().addUser(phone), QueryUserResponseBean::class.java)

    @Test
    fun aGiftSentInARoomCostsTheSenderAndBecomesTheReceiversRoomIncome() {
        val sender = signIn("13800000011", 100)
        val receiver = user("13800000012")

        val result = send { GiftVM().sendGiftForNormal(heart, 3, "room1", null, null, receiver, null) }

        assertTrue(result.isSuccess)
        assertEquals(70L, TestBackend.state().coins[sender._id])
        val sent = GiftApiRoutes.presentations(TestBackend.state()).single()
        assertEquals(receiver._id, sent.get("to").asString)
        assertEquals(3, sent.get("qty").asInt)

        // The receiver opens the room's income list.
        signIn("13800000012", 0)
        val incomeVM = RoomIncomeVM()
        incomeVM.loadIncome("room1", 20, 0)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val income = waitFor { incomeVM.incomeState.value } as Result2.Success
        assertEquals(sender._id, income.data.array.single().user?._id)
        assertEquals("0.30", income.data.roomIncomeAdapterBeanList.single().totalCoinsText)
    }

    @Test
    fun withoutEnoughCoinsNothingIsSent() {
        val sender = signIn("13800000021", 5)
        val receiver = user("13800000022")
        val result = send { GiftVM().sendGiftForNormal(heart, 1, null, null, null, receiver, null) }
        assertFalse(result.isSuccess)
        assertEquals(5L, TestBackend.state().coins[sender._id])
        assertTrue(GiftApiRoutes.presentations(TestBackend.state()).isEmpty())
    }

    /**
     * Sends as the gift panel does, from a coroutine on the main thread (the send switches to it to
     * refresh the balance, so blocking the main thread while waiting would never end).
     */
    private fun send(block: suspend () -> SendResult?): SendResult {
        var result: SendResult? = null
        CoroutineScope(Dispatchers.Main).launch { result = block() }
        return waitFor { result }
    }

    private fun <T> waitFor(read: () -> T?): T {
        repeat(100) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no answer")
    }
}

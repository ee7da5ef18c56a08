/*
 * Seeds the test backend with a man holding 5 coins and three of gift "g2" in his backpack, signs
 * him in, then drives GiftVM without any screen: it reads the backpack and sends two of that gift
 * to a woman. The coroutine on the main dispatcher stores the send's success in a local flag,
 * which waitFor polls before the backend state is checked.
 */
package com.app.room.three.gift

import backend.GiftApiRoutes
import backend.TestBackend
import com.app.business.user.QueryUserResponseBean
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor

/** Sending from the backpack: the gift panel lists her backpack; a gift sent from it costs no coins and leaves fewer. */
@RunWith(RobolectricTestRunner::class)
class GiftBackpackJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    @Test
    fun aBackpackGiftIsSentWithoutCoinsAndLeavesTheRest() {
        val state = TestBackend.state()
        val senderId = JobSession.user("13800080011", 1)
        val receiverId = JobSession.user("13800080012", 2)
        // The 5 coins are checked again at the end: unchanged coins prove the backpack send cost
        // nothing.
        GiftApiRoutes.setCoins(state, senderId, 5)
        GiftApiRoutes.addToBackpack(state, senderId, "g2", 3)
        // The receiver is the backend's own user record turned into the bean type the send takes.
        val receiver = Gson().fromJson(state.user(receiverId), QueryUserResponseBean::class.java)
        JobSession.signIn("13800080011")

        val vm = GiftVM()
        var sent: Boolean? = null
        CoroutineScope(Dispatchers.Main).launch {
            val bag = vm.requestGiftBackpack()
            assertEquals(listOf("g2" to 3), bag.map { it.gift?._id to it.qty })
            // Sends 2 of the 3 held; if the call returns null, sent stays null.
            sent = vm.sendGiftForBackpack(bag.single(), 2, "room1", null, null, receiver, null)?.isSuccess
        }
        waitFor { sent != null }
        assertTrue(sent!!)
        assertEquals(5L, state.coins[senderId])
        // 3 held minus 2 sent leaves one entry with qty 1.
        assertEquals(1, GiftApiRoutes.backpacks(state)[senderId]!!.single().get("qty").asInt)
        val presentation = GiftApiRoutes.presentations(state).single()
        assertEquals(receiverId, presentation.get("to").asString)
        assertEquals(2, presentation.get("qty").asInt)
    }
}

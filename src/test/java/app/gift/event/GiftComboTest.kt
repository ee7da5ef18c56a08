package app.gift.event

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The gift effect queue rests on these: repeated sends of a combo gift between the same two users
 * merge into one event whose count goes on; other sends queue as events of their own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftComboTest {
    private val alice = User("a", "Alice")
    private val bob = User("b", "Bob")
    private val carol = User("c", "Carol")

    private fun rose(count: Int, combo: Boolean = true) =
        Gift(id = "g1", type = 0, name = "玫瑰", number = count, isSupportContinuousSend = combo)

    @Test
    fun comboSendsBetweenTheSameUsersMergeAndCountOn() {
        val queue = GiftEventManager2()
        val first = GiftEvent(rose(2), alice, bob)
        queue.add(first)
        queue.add(GiftEvent(rose(3), alice, bob))
        assertEquals(1, queue.events.size)
        assertSame(first, queue.take())
        assertEquals(5, first.number)
        assertEquals(listOf(1, 2, 3, 4, 5), generateSequence { first.pollNumber() }.toList())
    }

    @Test
    fun otherReceiversAndPlainGiftsQueueApart() {
        val queue = GiftEventManager2()
        queue.add(GiftEvent(rose(1), alice, bob))
        queue.add(GiftEvent(rose(1), alice, carol))
        queue.add(GiftEvent(rose(1, combo = false), alice, bob))
        queue.add(GiftEvent(rose(1, combo = false), alice, bob))
        assertEquals(4, queue.events.size)
        // The oldest waiting event is served first.
        assertEquals("c", queue.events[2].receive.id)
        assertEquals("b", queue.take()?.receive?.id)
    }

    @Test
    fun aComboPastTheSendWindowStartsAgain() {
        val queue = GiftEventManager2()
        val old = GiftEvent(rose(1), alice, bob)
        old.finalGiftTime -= GiftEventManager.CONTINUE_SEND_WINDOW + 1000
        queue.add(old)
        queue.add(GiftEvent(rose(1), alice, bob))
        assertEquals(2, queue.events.size)
    }
}

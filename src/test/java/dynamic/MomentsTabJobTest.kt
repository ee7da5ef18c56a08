package dynamic

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DynamicListItemBinding2
import app.databinding.ThumbsUpListBindingBase
import backend.DynamicApiRoutes
import backend.GiftApiRoutes
import backend.TestBackend
import com.app.user.dynamic.ui.detail.DynamicDetailActivity
import com.app.user.dynamic.ui.detail.DynamicDetailThumbsUpListVH
import com.app.user.dynamic.ui.gift.DynamicGiftSendAnimationView
import com.app.user.dynamic.ui.gift.sendTheHeart
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor
import start.StartHelper

/**
 * The 动态 tab from the app's start: a like made in a moment's detail shows in the list on return;
 * a gift sent from a row's gift panel while the main screen is on top plays the list's gift animation.
 */
@RunWith(RobolectricTestRunner::class)
class MomentsTabJobTest {
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.close(start)

    /** A woman's moment, published from her phone; its id. */
    private fun herMoment(phone: String, text: String): String {
        JobSession.fromAnotherPhone(JobSession.user(phone, 2), "POST", "api/v1/moments", """{"content":"$text"}""")
        return DynamicApiRoutes.moments(TestBackend.state()).last().id
    }

    /** The moments tab of the main screen, tapped in the bottom bar, once its first row shows. */
    private fun momentsTab(main: MainActivity): DynamicListFragment {
        main.binding.llTabThree.performClick()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<DynamicListFragment>().single()
        waitFor { tab.listAdapter.models.isNotEmpty() }
        return tab
    }

    /** The first row of the tab's list, laid out, with its binding. */
    private fun firstRow(tab: DynamicListFragment): DynamicListItemBinding2 {
        val list = tab.createBinding()!!.recyclerView
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
    }

    @Test
    fun aLikeMadeInAMomentsDetailShowsInTheListOnReturn() {
        val moment = herMoment("13800027001", "周末去看海")
        val me = JobSession.user("13800027000", 1)
        val main = JobSession.launchSignedIn(start, "13800027000")
        val mainScreen = start.controllers.last()
        val tab = momentsTab(main)
        assertEquals("0", firstRow(tab).timeText.text.toString())

        // A tap on the row opens its detail over the main screen.
        firstRow(tab).root.performClick()
        val detail = start.leave(main) as DynamicDetailActivity
        mainScreen.pause().stop()
        val rows = detail.requireViewById<RecyclerView>(R.id.recyclerView).adapter as adapter.ModelAdapter<*>
        waitFor { rows.models.filterIsInstance<DynamicDetailThumbsUpListVH>().singleOrNull()?.binding != null }
        val likes = rows.models.filterIsInstance<DynamicDetailThumbsUpListVH>().single()
        (likes.binding as ThumbsUpListBindingBase).imageView.performClick()
        waitFor { likes.countText.get() == "1" }
        assertTrue(DynamicApiRoutes.find(TestBackend.state(), moment)!!.likers.contains(me))

        // Back on the list, the row shows the like.
        detail.onBackPressed()
        start.controllers.last().pause().stop().destroy()
        mainScreen.restart().start().resume()
        waitFor { firstRow(tab).timeText.text.toString() == "1" }
    }

    @Test
    fun aGiftSentFromAMomentsRowPlaysTheListsGiftAnimation() {
        val state = TestBackend.state()
        val moment = herMoment("13800027011", "一起去爬山")
        val me = JobSession.user("13800027010", 1)
        GiftApiRoutes.setCoins(state, me, 100)
        val main = JobSession.launchSignedIn(start, "13800027010")
        val tab = momentsTab(main)

        // The row's chat-up opens the moment's gift panel over the main screen (the row's bind hides
        // that button, so its listener is called here); she picks the heart and sends it.
        firstRow(tab).vm.chatUpClickListener.onClick(firstRow(tab).badgeView)
        sendTheHeart(main)
        waitFor { GiftApiRoutes.presentations(state).isNotEmpty() }
        assertEquals(moment, GiftApiRoutes.presentations(state).single().get("moment_id").asString)

        // The list's gift animation plays over the list and, once over, hides its layer.
        val layer = tab.createBinding()!!.frameContainer
        waitFor { layer.childCount == 1 }
        assertTrue(layer.getChildAt(0) is DynamicGiftSendAnimationView)
        waitFor { layer.visibility == View.GONE }
    }
}

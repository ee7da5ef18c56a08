package com.app.user.blind_date.community

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base2.IdRes
import app.base2.PrivacyAgreement
import app.dialog2.IosPromptDialog
import app.databinding.Video1v1PostsBinding
import backend.TestBackend
import backend.UserApiPayRoutes
import backend.UserApiRoutes
import com.app.user.UserManager
import com.app.user.beans.LoginResponseBean
import com.app.user.blind_date.community.dialog.BlindVipDialog
import com.app.user.blind_date.community.list.CommunityListActivity
import com.app.user.blind_date.community.list.condition.CommunityConditionActivity
import com.app.user.blind_date.community.mine_posts.MinePostsActivity
import com.app.user.blind_date.community.mine_posts.MinePostsDetailsActivity
import com.app.user.blind_date.community.mine_posts.PostsDeleteDialog
import com.app.user.blind_date.community.mine_posts.PostsFemaleFifthStepFragment
import com.app.user.blind_date.community.mine_posts.PostsFifthStepFragment
import com.app.user.blind_date.community.mine_posts.PostsFirstStepFragment
import com.app.user.blind_date.community.mine_posts.PostsFourthStepFragment
import com.app.user.blind_date.community.mine_posts.PostsMaleThirdStepFragment
import com.app.user.blind_date.community.mine_posts.PostsSecondStepFragment
import com.app.user.blind_date.community.mine_posts.PostsSixthStepFragment
import com.app.user.blind_date.community.mine_posts.PostsThirdStepFragment
import com.app.user.blind_date.community.mine_posts.PublishPostsActivity
import com.app.user.blind_date.community.mine_posts.review.ReviewMinePostsActivity
import com.app.user.blind_date.community.recommand.CommunityRecommendActivity
import com.app.user.databinding.ItemCommunityListBinding
import com.app.user.dynamic.ui.recommend.Video1v1AndEvvaNixPostsVH
import adapter.ModelAdapter
import com.blind.date.pan.xin.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.mitezo.blind.date.ui.activity.MainActivity
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.waitForUpload
import com.mitezo.blind.date.ui.activity.withText
import com.basic.network.RetrofitClient
import com.scwang.smart.refresh.layout.constant.RefreshState
import dynamic.DynamicListFragment
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.JobSession.waitFor
import start.StartHelper
import java.io.File

/**
 * Blind-date posts from the app's start: the moments tab's post strip opens the post list, whose
 * cards open a post (and its chat, behind VIP), whose filter narrows it, whose VIP page lists the
 * VIP posters, and whose "发布脱单帖" leads through the publish wizard to my post on the server.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityStartJobsTest {
    private val start = StartHelper()

    /** Blind-date posts and one-to-one video are open: the moments tab shows the posts' strip. */
    @Before
    fun setUp() {
        JobSession.start()
        TestBackend.state().runtimeParameters.addProperty("is_blind_date_open", 1)
        TestBackend.state().runtimeParameters.addProperty("is_one2one_open", 1)
        TestBackend.state().runtimeParameters.addProperty("is_one2one_banner_open", 1)
        TestBackend.state().runtimeParameterVersion = "posts31"
    }

    @After
    fun tearDown() = JobSession.close(start)

    /** A woman's post on the server (she has an avatar and is online); her id. */
    private fun poster(phone: String, nick: String, age: Int, hometown: Int): String {
        val id = JobSession.user(phone, 2)
        val user = TestBackend.state().user(id)
        user.getAsJsonObject("profile").addProperty("nick", nick)
        user.getAsJsonObject("profile").add("avatar", JsonObject().apply { addProperty("url", "http://media.test/$phone.jpg") })
        user.addProperty("available", 1)
        val post = JsonObject()
        post.addProperty("_id", "post$phone")
        post.addProperty("age", age)
        post.addProperty("location", "上海")
        post.addProperty("hometown", hometown)
        post.addProperty("status", 1)
        post.addProperty("visit_count", 0)
        UserApiRoutes.posts(TestBackend.state())[id] = post
        return id
    }

    /** This man (or woman, gender 2) logged in on the phone, the app started from the launcher: the main screen. */
    private fun launch(phone: String, gender: Int = 1): MainActivity {
        JobSession.user(phone, gender)
        val login = StartHelper.login(phone, 0)
        PrivacyAgreement.agree()
        UserManager.instance.onLogin(Gson().fromJson(login, LoginResponseBean::class.java))
        return start.launch() as MainActivity
    }

    /** The 动态 tab, then its post strip's "more": the post list. */
    private fun openPosts(main: MainActivity): CommunityListActivity {
        main.binding.llTabThree.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is DynamicListFragment && it.isResumed } }
        val strip = main.supportFragmentManager.fragments.filterIsInstance<DynamicListFragment>().single()
            .createBinding()!!.secondRecyclerView
        waitFor { (strip.adapter as ModelAdapter<*>).models.any { it is Video1v1AndEvvaNixPostsVH && it.binding != null } }
        val posts = (strip.adapter as ModelAdapter<*>).models.filterIsInstance<Video1v1AndEvvaNixPostsVH>().single()
        (posts.binding as Video1v1PostsBinding).actionText.performClick()
        return start.leave(main) as CommunityListActivity
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The post cards a list shows on a phone-sized screen, once it shows as many as expected. */
    private fun cards(list: RecyclerView, count: Int): List<View> {
        fun shown(): List<View> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .filter { DataBindingUtil.getBinding<ViewDataBinding>(it) is ItemCommunityListBinding }
        }
        waitFor { shown().size == count }
        return shown()
    }

    private inline fun <reified F : Fragment> step(page: FragmentActivity): F =
        page.supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The row that answers this question (the view under it). */
    private fun answerOf(question: View): View =
        (question.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(question) + 1) }

    /**
     * Opens the list's filter, lets [choose] set it, saves with 保存 and hands the result back to the list, which
     * reloads with it, and again when the pull-to-refresh that the reload shows runs out first. Both are waited
     * for, with any reload still on its way, so that no answer can land after a later reload's.
     */
    private fun <T> filterBy(list: CommunityListActivity, choose: (CommunityConditionActivity) -> T): T {
        val shown = (list.binding.recyclerView.adapter as ModelAdapter<*>).models.toList()
        tap(list.binding.searchIcon)
        val filter = start.leave(list) as CommunityConditionActivity
        val asked = shadowOf(list).nextStartedActivityForResult
        val chosen = choose(filter)
        tap(filter.binding.nameView)
        JobSession.idle()
        assertTrue(filter.isFinishing)
        shadowOf(list).receiveResult(asked.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        waitFor { (list.binding.recyclerView.adapter as ModelAdapter<*>).models.none { it in shown } }
        val client = RetrofitClient.retrofit.callFactory() as OkHttpClient
        waitFor { list.binding.refreshLayout.state == RefreshState.None && client.dispatcher.runningCallsCount() == 0 }
        JobSession.idle()
        return chosen
    }

    /** Taps a row that opens a wheel, and confirms what the wheel shows. */
    private fun pick(page: FragmentActivity, row: View) {
        row.performClick()
        waitFor { page.supportFragmentManager.fragments.any { it is picker2.WheelPickerDialog && it.view != null } }
        val wheel = page.supportFragmentManager.fragments.filterIsInstance<picker2.WheelPickerDialog>().last()
        wheel.createBinding()!!.secondTitleView.performClick()
        JobSession.idle()
    }

    /** Taps a row that opens two wheels, taps the second once and the first [firstTaps] times, each tap two rows down, and confirms with 确定. */
    private fun turnWheels(page: FragmentActivity, row: View, firstTaps: Int) {
        tap(row)
        waitFor { page.supportFragmentManager.fragments.any { it is picker2.WheelPickerDialog && it.view != null } }
        val wheels = page.supportFragmentManager.fragments.filterIsInstance<picker2.WheelPickerDialog>().single().createBinding()!!
        JobSession.idle()
        tap(wheels.secondWheelView, wheels.secondWheelView.width / 2f, wheels.secondWheelView.height * 9 / 10f)
        repeat(firstTaps) { tap(wheels.firstWheelView, wheels.firstWheelView.width / 2f, wheels.firstWheelView.height * 9 / 10f) }
        tap(withText(wheels.root, "确定")!!)
    }

    @Test
    fun browsesThePostsFromTheMomentsTabAndOpensOne_chattingWithThePosterNeedsVip() {
        poster("13800031101", "小美", 30, 17)
        val list = openPosts(launch("13800031102"))

        // Her card, drawn in the list: who she is, her age, where she lives and comes from, that she is online.
        waitFor { list.binding.recyclerView.getChildAt(0)?.height ?: 0 > 0 }
        val card = list.binding.recyclerView.getChildAt(0)
        assertTrue(texts(card).toString(), texts(card).containsAll(listOf("小美", "女 · 30岁", "现居上海", "老家湖南", "在线", "聊天")))

        // Her post opens: her nick and age, counted as visited once.
        tap(card)
        val detail = start.leave(list) as MinePostsDetailsActivity
        waitFor { texts(detail.binding.root).contains("小美") }
        assertTrue(texts(detail.binding.root).containsAll(listOf("女 · 30岁", "现居上海", "老家湖南")))
        assertEquals("1", detail.binding.shareCountText.text.toString())

        // Chatting with her is for VIPs: he is offered VIP and no chat opens.
        detail.binding.followText.performClick()
        waitFor { detail.supportFragmentManager.fragments.any { it is BlindVipDialog } }
        assertEquals(detail, start.settle())

        // The pay button at the bottom of the offer asks to pay for its first option, which stays unpaid.
        val offer = detail.supportFragmentManager.fragments.filterIsInstance<BlindVipDialog>().single().dialog!!.window!!.decorView
        waitFor { withText(offer, "立即充值（30元）") != null }
        tap(withText(offer, "立即充值（30元）")!!)
        waitFor { UserApiPayRoutes.wallet(TestBackend.state()).payments.isNotEmpty() }
        val payment = UserApiPayRoutes.wallet(TestBackend.state()).payments.values.single()
        assertEquals(listOf("vip_30", "0"), listOf(payment.getAsJsonObject("option").get("id").asString, payment.get("status").asString))
    }

    @Test
    fun theFilterKeepsThePostsFromTheChosenHometown() {
        poster("13800031111", "小雪", 28, 0)
        poster("13800031112", "小芳", 29, 17)
        val list = openPosts(launch("13800031113"))
        cards(list.binding.recyclerView, 2)

        // The filter: the hometown row's wheel, confirmed on its first place, then 保存.
        val hometown = filterBy(list) { filter ->
            pick(filter, filter.binding.weightView)
            filter.binding.weightView.text.toString()
        }

        // The hometown chip now names it; turning it on keeps her post alone.
        waitFor { list.binding.hometownFilterText.text.toString() == "老家$hometown" }
        list.binding.hometownFilterText.performClick()
        val kept = cards(list.binding.recyclerView, 1).single()
        assertTrue(texts(kept).toString(), "小雪" in texts(kept))
    }

    @Test
    fun theFilterKeepsThePostsInThePickedAgeRange() {
        poster("13800031114", "小雨", 21, 17)
        poster("13800031115", "小琴", 30, 17)
        val list = openPosts(launch("13800031116"))
        cards(list.binding.recyclerView, 2)

        // The filter's age row opens its two wheels side by side, both on 18: one two rows down, the other
        // four (two taps), 确定, then 保存.
        filterBy(list) { filter ->
            turnWheels(filter, filter.binding.ageView, 2)
            waitFor { filter.binding.ageView.text.toString() == "20-22岁" }
        }

        // The age chip names the range; turning it on keeps her post alone.
        waitFor { list.binding.ageFilterText.text.toString() == "20-22岁" }
        tap(list.binding.ageFilterText)
        val kept = cards(list.binding.recyclerView, 1).single()
        assertTrue(texts(kept).toString(), "小雨" in texts(kept))
    }

    @Test
    fun theVipPageListsTheVipPostersAndOffersVipToBeRecommended() {
        poster("13800031120", "小云", 26, 17)
        val vip = poster("13800031121", "小琳", 27, 17)
        TestBackend.state().user(vip).add("secure", JsonObject().apply { addProperty("vip_expired_at", TestBackend.state().now() + 86_400_000L) })
        val list = openPosts(launch("13800031122"))
        waitFor { list.binding.listView.childCount > 0 && list.binding.recyclerView.height > 0 }

        list.binding.avatarView.performClick()
        val page = start.leave(list) as CommunityRecommendActivity
        val card = cards(page.binding.recyclerView, 1).single()
        assertTrue(texts(card).toString(), "小琳" in texts(card))
        assertTrue(texts(page.binding.root).toString(), "我要上推荐\n（增加曝光率，让更多的异性看到你）" in texts(page.binding.root))

        page.requireViewById<View>(R.id.recommendVip).performClick()
        waitFor { page.supportFragmentManager.fragments.any { it is BlindVipDialog } }
    }

    @Test
    fun theFilterShowsTheJobPickedOnTheJobWheels() {
        poster("13800031160", "小月", 27, 17)
        val list = openPosts(launch("13800031161"))
        tap(list.binding.searchIcon)
        val filter = start.leave(list) as CommunityConditionActivity

        // The job row's wheels: 文化传媒, two rows down the classifications, then its ninth job, 自由撰稿人 (four taps), 确定.
        val row = answerOf(withText(filter.binding.root, "职业")!!) as TextView
        turnWheels(filter, row, 4)
        waitFor { row.text.isNotEmpty() }
        assertEquals("自由撰稿人", row.text.toString())
    }

    /** Her post with her own answers and what she asks of him (income, house, car); its row in the server's store. */
    private fun herPost(phone: String): JsonObject {
        val id = poster(phone, "小兰", 30, 17)
        val post = UserApiRoutes.posts(TestBackend.state())[id]!!
        post.addProperty("marriage", 0)
        post.addProperty("personality", 1)
        post.addProperty("job", "AA01")
        post.addProperty("introduction", "喜欢看书")
        post.add("spouse", JsonObject().apply { addProperty("income", 4); addProperty("house", 1); addProperty("car", 1) })
        return post
    }

    /** The list's "我的脱单帖": the screen of my post, its card (first row) and "修改我的脱单帖" (second) shown. */
    private fun openMyPost(list: CommunityListActivity): ReviewMinePostsActivity {
        waitFor { list.binding.ageText.text.toString() == "我的脱单帖" }
        list.binding.ageText.performClick()
        val review = start.leave(list) as ReviewMinePostsActivity
        waitFor { review.binding.recyclerView.adapter!!.itemCount == 2 }
        cards(review.binding.recyclerView, 1)
        return review
    }

    @Test
    fun aWomanEditingHerPostFindsWhatSheAskedOfHimOnTheFifthStep() {
        herPost("13800031140")
        val list = openPosts(launch("13800031140", 2))
        val review = openMyPost(list)

        // "修改我的脱单帖" asks to confirm, then opens the wizard on her post.
        review.binding.recyclerView.getChildAt(1).requireViewById<View>(R.id.create_text).performClick()
        JobSession.idle()
        review.supportFragmentManager.fragments.filterIsInstance<IosPromptDialog>().single()
            .requireView().requireViewById<View>(IdRes.linkView).performClick()
        val wizard = start.leave(review) as PublishPostsActivity

        // Her answers carry her through the first four steps.
        val first = step<PostsFirstStepFragment>(wizard).createBinding()!!
        waitFor { texts(answerOf(first.residenceView)).single() == "上海" }
        first.nextButton.performClick()
        waitFor { wizard.binding.contentPager.currentItem == 1 }
        step<PostsSecondStepFragment>(wizard).createBinding()!!.submitButton.performClick()
        waitFor { wizard.binding.contentPager.currentItem == 2 }
        step<PostsThirdStepFragment>(wizard).createBinding()!!.countText.performClick()
        waitFor { wizard.binding.contentPager.currentItem == 3 }
        step<PostsFourthStepFragment>(wizard).createBinding()!!.nextButton.performClick()
        waitFor { wizard.binding.contentPager.currentItem == 4 }

        // The fifth step shows the income, house and car she asked of him.
        val fifth = step<PostsFemaleFifthStepFragment>(wizard).createBinding()!!
        assertEquals(listOf("1.2万-2万", "已购房", "已购车"),
            listOf(fifth.tvIncomeTitle, fifth.tvHouseTitle, fifth.tvCarTitle).map { texts(answerOf(it)).single() })
    }

    @Test
    fun afterDeletingHerPostTheListOffersToPublishAgain() {
        herPost("13800031150")
        val list = openPosts(launch("13800031150", 2))
        val review = openMyPost(list)

        // The card's 删除, confirmed: the post is gone, her post's screen closes.
        fun delete(v: View): View? = if (v is TextView && v.text == "删除") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { delete(g.getChildAt(it)) } }
        delete(review.binding.recyclerView.getChildAt(0))!!.performClick()
        JobSession.idle()
        review.supportFragmentManager.fragments.filterIsInstance<PostsDeleteDialog>().single()
            .requireView().requireViewById<View>(R.id.layoutConfirm).performClick()
        waitFor { UserApiRoutes.posts(TestBackend.state()).isEmpty() }
        waitFor { review.isFinishing }

        // Back on the list, its header offers to publish a post again.
        waitFor { list.binding.ageText.text.toString() == "发布脱单帖" }
    }

    @Test
    fun publishesMyPostThroughTheWizard() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        poster("13800031130", "小云", 26, 17)
        val main = launch("13800031131")
        val me = UserManager.instance.getUserInfo()!!._id
        val list = openPosts(main)

        // No post yet: "发布脱单帖" shows my (empty) post page, whose button opens the wizard.
        list.binding.ageText.performClick()
        val mine = start.leave(list) as MinePostsActivity
        mine.binding.titleText.performClick()
        val wizard = start.leave(mine) as PublishPostsActivity

        // Step 1: my age is my profile's; where I live and my hometown, from their wheels.
        val first = step<PostsFirstStepFragment>(wizard).createBinding()!!
        waitFor { texts(answerOf(first.titleView)).single().isNotEmpty() }
        pick(wizard, answerOf(first.residenceView))
        pick(wizard, answerOf(first.subtitleView))
        val location = texts(answerOf(first.residenceView)).single()
        first.nextButton.performClick()
        waitFor { wizard.binding.contentPager.currentItem == 1 }

        // Step 2: marriage and height are my profile's; my job, from its wheel.
        val second = step<PostsSecondStepFragment>(wizard).createBinding()!!
        pick(wizard, answerOf(second.jobText))
        second.submitButton.performClick()
        // My income, house and car (my profile's); my introduction; what I ask of her (left open, twice).
        waitFor { wizard.binding.contentPager.currentItem == 2 }
        step<PostsMaleThirdStepFragment>(wizard).createBinding()!!.confirmButton.performClick()
        waitFor { wizard.binding.contentPager.currentItem == 3 }
        val intro = step<PostsThirdStepFragment>(wizard).createBinding()!!
        intro.contentInput.setText("喜欢旅行")
        intro.countText.performClick()
        waitFor { wizard.binding.contentPager.currentItem == 4 }
        step<PostsFourthStepFragment>(wizard).createBinding()!!.nextButton.performClick()
        waitFor { wizard.binding.contentPager.currentItem == 5 }
        step<PostsFifthStepFragment>(wizard).createBinding()!!.cancelButton.performClick()
        waitFor { wizard.binding.contentPager.currentItem == 6 }

        // The last step: four photos, each picked in the gallery and uploaded, then 发布.
        val photos = step<PostsSixthStepFragment>(wizard).createBinding()!!.recyclerView
        for (i in 1..4) {
            waitFor { photos.childCount == i }
            photos.getChildAt(i - 1).requireViewById<View>(R.id.itemPostsImageFl).performClick()
            waitFor { shadowOf(wizard).peekNextStartedActivityForResult() != null }
            val gallery = shadowOf(wizard).nextStartedActivityForResult.intent
            assertEquals(PictureSelectorSupporterActivity::class.java.name, gallery.component!!.className)
            val photo = File(app.cacheDir, "me$i.jpg").apply { writeBytes(byteArrayOf(i.toByte(), 2, 3)) }
            shadowOf(wizard).receiveResult(gallery, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
                PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia(photo.path, "image/jpeg", photo.length(), 1, 1))))
            waitForUpload { photos.adapter!!.itemCount == i + 1 }
        }
        step<PostsSixthStepFragment>(wizard).createBinding()!!.titleText.performClick()

        // My post is on the server, under review, with my answers and photos; the wizard closes.
        waitForUpload { UserApiRoutes.posts(TestBackend.state()).containsKey(me) }
        val post = UserApiRoutes.posts(TestBackend.state())[me]!!
        assertEquals(location, post.get("location").asString)
        assertEquals("喜欢旅行", post.get("introduction").asString)
        assertEquals(4, post.getAsJsonArray("photos").size())
        assertEquals(0, post.get("status").asInt)
        waitFor { wizard.isFinishing }
    }
}

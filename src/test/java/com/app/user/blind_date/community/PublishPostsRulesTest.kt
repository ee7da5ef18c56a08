package com.app.user.blind_date.community

import android.app.Application
import app.basic.toast.AppContextHolder
import com.app.user.CommunityEvvaNixBean
import com.app.user.blind_date.community.mine_posts.PublishPostsVM
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The publish wizard: the progress bar as steps are answered, and the answers as the post sends them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublishPostsRulesTest {
    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun progressCountsTheAnsweredStepsAndFourPhotosOnTheLastStepFillIt() {
        val vm = PublishPostsVM()
        vm.ageIndex = 10
        vm.locationIndex = 18
        vm.hometown = 17
        // Answers of a later page count only once that page is reached.
        vm.marriage = 0
        vm.updatePostsProgress(0, isMale = true)
        assertEquals(18, vm.maleProgress.value)
        assertEquals(15, vm.femaleProgress.value)
        vm.updatePostsProgress(1, isMale = true)
        assertEquals(24, vm.maleProgress.value)

        repeat(4) { vm.photos.add(CommunityEvvaNixBean.Photo(url = "http://media.test/$it.jpg")) }
        vm.updatePostsProgress(6, isMale = true)
        assertEquals(100, vm.maleProgress.value)
        // The female flow has one more page: on its seventh page the photos don't count yet.
        vm.updatePostsProgress(6, isMale = false)
        assertEquals(true, vm.femaleProgress.value!! < 100)
        vm.updatePostsProgress(7, isMale = false)
        assertEquals(100, vm.femaleProgress.value)
    }

    @Test
    fun theAnswersGoOutAsThePostsValues() {
        val vm = PublishPostsVM()
        vm.ageIndex = 10
        vm.locationIndex = 18
        vm.heightIndex = 30
        vm.houseIndex = 1
        vm.carIndex = 0
        vm.spouseLocationIndex = 0
        val bean = vm.buildCommunityBean()
        assertEquals(28, bean.age)
        assertEquals("广东", bean.location)
        assertEquals(170, bean.height)
        // House and car options go back to the stored values: 租房 -1, 已购车 1.
        assertEquals(-1, bean.house)
        assertEquals(1, bean.car)
        assertEquals("北京", bean.spouse?.location)
    }

    @Test
    fun aLoadedPostWhoseAgeIsNotInTheListStillGoesOut() {
        val vm = PublishPostsVM()
        vm.bindPosts(CommunityEvvaNixBean().apply { age = 75; location = "上海" })
        val bean = vm.buildCommunityBean()
        assertEquals(null, bean.age)
        assertEquals("上海", bean.location)
    }
}

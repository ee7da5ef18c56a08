package com.app.sdk.gift

import app.base2.PrivacyAgreement
import backend.GiftApiRoutes
import backend.TestBackend
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import com.app.user.beans.LoginResponseBean
import com.basic.glide.GlideUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mitezo.blind.date.ui.activity.MainActivity
import com.mitezo.blind.date.ui.activity.waitForUpload
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartHelper
import token.TokenManager

/**
 * The main screen caches the gift and car catalogue: the gifts for the panels and the turntable,
 * and the effect files of the gifts and cars, so effects play from the phone.
 */
@RunWith(RobolectricTestRunner::class)
class GiftCatalogueJobTest {
    private val start = StartHelper()

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @After
    fun tearDown() {
        start.controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        TokenManager.clearToken()
        (UserManager.instance as UserManagerImpl).setUserInfo(null)
    }

    /** An effect file on the media server; its address. */
    private fun effectFile(name: String, bytes: ByteArray): String {
        TestBackend.state().files["catalogue/$name"] = bytes
        return System.getProperty(TestBackend.SERVER_URL_PROPERTY) + "files/catalogue/$name"
    }

    /** The file the phone holds for this address, without asking the server; null when it holds none. */
    private fun cached(url: String) = runBlocking { GlideUtil.urlToFile(url) { it.onlyRetrieveFromCache(true) } }

    @Test
    fun theMainScreenCachesTheGiftsAndTheEffectFilesOfGiftsAndCars() {
        val state = TestBackend.state()
        val heart = effectFile("heart.svga", "heart effect".toByteArray())
        val car = effectFile("car.svga", "car effect".toByteArray())
        GiftApiRoutes.gift(state, "g2").apply {
            addProperty("effect", 1)
            addProperty("effect_url", heart)
        }
        GiftApiRoutes.cars(state).add(JsonObject().apply {
            addProperty("_id", "c1")
            addProperty("name", "跑车")
            addProperty("effect_url", car)
        })
        GiftManager.instance.gifts = null
        val login = StartHelper.login("13800080051", 0)
        PrivacyAgreement.agree()
        UserManager.instance.onLogin(Gson().fromJson(login, LoginResponseBean::class.java))

        assertTrue(start.launch() is MainActivity)
        waitForUpload { GiftManager.instance.gifts != null }
        assertEquals(listOf("玫瑰", "爱心", "跑车"), GiftManager.instance.gifts!!.map { it.name })
        waitForUpload { cached(car) != null }
        assertEquals("heart effect", cached(heart)!!.readText())
        assertEquals("car effect", cached(car)!!.readText())
    }
}

/*
 * Drives the withdraw view model's submit click for a user whose stored income is set per test,
 * and reads the refusal text the screen shows as a toast. setUp initialises the app-context,
 * key-value and utility singletons. userWithIncome then saves the user through UserManager and
 * builds a fresh view model that reloads its state, so it must run before an amount is typed or
 * submit is called.
 */
package com.app.user.wallet.withdraw

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import backend.BackendState
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserManager
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The withdraw screen refuses a withdrawal before asking the server: nothing to withdraw, an amount
 * over the balance, an empty account, name or id number. Balance is the user's income in cents.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WithdrawRulesTest {
    private lateinit var vm: WithDrawViewModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric gives each test a fresh application, so these singletons are initialised
        // again before every test.
        AppContextHolder.init(app)
        KvStore.init(app)
        Utils.init(app)
    }

    private fun userWithIncome(cents: Long) {
        val user = BackendState().addUser("13800000001")
        // Income lives in the user's secure object; when addUser made none, a new secure object is
        // added holding only the income.
        user.getAsJsonObject("secure")?.addProperty("income", cents)
            ?: user.add("secure", com.google.gson.JsonObject().also { it.addProperty("income", cents) })
        // The JSON is converted with Gson into the bean that UserManager saves.
        UserManager.instance.saveUserInfo(Gson().fromJson(user, QueryUserResponseBean::class.java))
        vm = WithDrawViewModel()
        // Reloaded only after the user is saved, so the state it loads includes the new income.
        vm.reloadWithdrawState()
    }

    private fun submit(): String? {
        vm.submitClick.onClick(View(RuntimeEnvironment.getApplication()))
        // Idling the main looper lets posted work, such as showing the toast, run before the text
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // A toast with plain text is read directly; an empty or missing text falls through to a
        // custom toast view, searched depth first for its first TextView.
        ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }?.let { return it }
        fun text(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        return text(ShadowToast.getLatestToast()?.view)
    }

    @Test
    fun nothingToWithdrawIsRefused() {
        userWithIncome(0)
        assertEquals("可提现金额为0", submit())
    }

    @Test
    fun anAmountOverTheBalanceIsRefused() {
        userWithIncome(5_000) // 50 yuan
        // No EditText is bound in this test, so the watcher is called by hand with the same text
        // the field holds.
        vm.customAmountText.set("60")
        vm.amountWatcher.afterTextChanged(android.text.SpannableStringBuilder("60"))
        // 60 yuan is 6000 cents, above the 5000 cents saved, so the balance rule refuses it.
        assertEquals("余额不足，无法提现", submit())
    }
}

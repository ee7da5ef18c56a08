package com.app.user.complaint

import android.app.Application
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import com.app.user.OrderRecordBean
import com.blankj.utilcode.util.Utils
import com.mitezo.blind.date.ui.activity.toastText
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Filing a complaint: an order, at least 10 words of content and an 11-digit phone are needed, the
 * box that syncs it to the officials must be ticked, and the phone must be a mobile number; until
 * then the user is told what is wrong and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComplaintRulesTest {
    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        KvStore.init(RuntimeEnvironment.getApplication())
        Utils.init(RuntimeEnvironment.getApplication())
    }

    private fun submit(vm: ComplaintViewModel): String? {
        vm.submitComplaint()
        ShadowLooper.idleMainLooper()
        return toastText()
    }

    @Test
    fun anIncompleteOrUnconfirmedComplaintIsNotSent() {
        val vm = ComplaintViewModel()
        vm.contentWatcher.afterTextChanged(SpannableStringBuilder("充值后没有到账，请尽快处理"))
        vm.phoneWatcher.afterTextChanged(SpannableStringBuilder("13800000000"))
        // No order chosen yet.
        assertEquals("您输入的投诉信息不完整，请检查后重试", submit(vm))

        vm.onOrderSelected(OrderRecordBean.OrderRecordInfo("o1", "充值", "2026-12-01T08:00:00.000Z", 60, "u1", "u2"))
        assertEquals("请先勾选同意将信息同步官方", submit(vm))

        vm.agreeCheckListener.onCheckedChanged(null, true)
        vm.phoneWatcher.afterTextChanged(SpannableStringBuilder("23800000000"))
        assertEquals("请填写正确手机号", submit(vm))

        vm.contentWatcher.afterTextChanged(SpannableStringBuilder("太短了"))
        assertEquals("您输入的投诉信息不完整，请检查后重试", submit(vm))
        assertEquals("3/100", vm.wordCount.value)
    }
}

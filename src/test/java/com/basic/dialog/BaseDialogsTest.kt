/*
 * Opens each shared dialog type over a themed AppCompat host and checks that its texts land in the
 * right views and that its buttons call back and close it. Fragment dialogs are shown through the
 * host's fragment manager and need the main looper idled before their window exists. Idling with a
 * duration also advances the clock, which the tests use for delayed dismissals and the image
 * dialog's timeout.
 */
package com.basic.dialog

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.basic.toast.AppContextHolder
import app.base.fragment.CustomDialog
import app.dialog2.IosPromptDialog
import app.request.DialogHelper
import app.request.ImageDialog
import binding.BusinessNoticeRequestPermissionDialogBinding
import com.blind.date.pan.xin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The app's common dialogs open with their views bound, and their buttons act. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseDialogsTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompat needs an AppCompat theme in place before super.onCreate; the app's theme
            // is set here for that.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private lateinit var activity: Host

    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Host::class.java).setup().get()
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Both !! throw unless the dialog fragment has been shown and the looper idled, since its
     * dialog and window exist only after that.
     */
    private fun BasicDialog<*>.content(): View = dialog!!.window!!.decorView

    @Test
    fun commonCenterDialogShowsItsTextsAndConfirms() {
        var confirmed = false
        val dialog = CommonCenterDialog(activity, "标题", "内容", null, "确定", null) { confirmed = true }
        dialog.show()
        assertEquals("标题", dialog.requireViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("内容", dialog.requireViewById<TextView>(R.id.tvContent).text.toString())
        // Without a cancel text the cancel button and the divider are hidden.
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.tvCancel).visibility)
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.viewDivider).visibility)
        dialog.requireViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(confirmed)
        // Confirming also closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun listBottomDialogListsItsItemsAndReportsTheTappedOne() {
        val dialog = ListBottomDialog.newInstance(arrayListOf("拍照", "从相册选择"))
        var picked: String? = null
        dialog.onItemClick = { picked = it }
        dialog.show(activity.supportFragmentManager, "list")
        idle()
        val list = dialog.content().requireViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured and laid out by hand at 1080 pixels wide and at most 1920 high, so
        // that rows exist for findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<TextView>(R.id.textView)
        assertEquals("从相册选择", second.text.toString())
        second.performClick()
        // 300 ms of main-looper time are run before the pick and the dismissal are checked.
        idle(300)
        assertEquals("从相册选择", picked)
        assertFalse(dialog.isDialogShowing())
    }

    @Test
    fun iosPromptDialogBindsItsTextsAndHandsTheButtonsToItsListener() {
        val clicks = mutableListOf<String>()
        val dialog = IosPromptDialog.Builder()
            .setTitle("提示")
            .setMessage("确定退出吗？")
            .setConfirmText("确定")
            .setLinkText("取消")
            .setListener(object : IosPromptDialog.ButtonListener {
                override fun onCancel(dialog: IosPromptDialog) { clicks.add("cancel") }
                override fun onConfirm(dialog: IosPromptDialog) { clicks.add("confirm"); dialog.dismiss() }
                override fun onDismiss() { clicks.add("dismiss") }
            })
            .create()
        dialog.showIfActive(activity)
        idle()
        val view = dialog.content()
        assertEquals("提示", view.requireViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("确定退出吗？", view.requireViewById<TextView>(R.id.messageView).text.toString())
        assertEquals("取消", view.requireViewById<TextView>(R.id.linkView).text.toString())
        // The link view acts as cancel; the listener's confirm dismisses the dialog, and that
        // dismissal fires onDismiss, which gives the expected order cancel, confirm, dismiss.
        view.requireViewById<View>(R.id.linkView).performClick()
        view.requireViewById<View>(R.id.confirmButton).performClick()
        idle(300)
        assertEquals(listOf("cancel", "confirm", "dismiss"), clicks)
    }

    @Test
    fun confirmAndLoadingDialogsFromTheRepository() {
        var confirmedWith: BasicDialog<*>? = null
        val confirm = BasicDialogRepo.confirm2(title = "标题", content = "内容", textCancel = null,
            onClickConfirm = { confirmedWith = it })
        confirm.show(activity.supportFragmentManager, "confirm")
        idle()
        val view = confirm.content()
        assertEquals("内容", view.requireViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(View.GONE, view.requireViewById<View>(R.id.tvCancel).visibility)
        view.requireViewById<View>(R.id.tvConfirm).performClick()
        // The callback receives the confirm dialog itself, compared by identity.
        assertTrue(confirmedWith === confirm)

        val loading = BasicDialogRepo.loading("正在提交")
        loading.show(activity.supportFragmentManager, "loading")
        idle()
        assertNotNull(loading.createBinding())
        assertEquals("正在提交", loading.content().requireViewById<TextView>(R.id.tvLoading).text.toString())
    }

    @Test
    fun customDialogOpensWithTheViewsItLooksUpBound() {
        // Nothing in the app creates one (RegisterActivity only holds a null field): shown as its show() does.
        val dialog = CustomDialog()
        var bound: BusinessNoticeRequestPermissionDialogBinding? = null
        dialog.addListener { bound = it }
        dialog.show(activity.supportFragmentManager, "custom")
        idle()
        // Identity shows the binding's field is the very view inside its root, not a view from a
        // separate inflation.
        assertTrue(bound!!.root.findViewById<View>(R.id.txtCancel) === bound!!.txtCancel)
        assertNotNull(bound!!.ivIcon)
    }

    @Test
    fun imageDialogShowsWhileARequestRunsAndClosesAfterEightSeconds() {
        // A request's subscriber takes its loading dialog from this provider when it starts.
        val dialog = DialogHelper.dialogProvider(activity).fragment as ImageDialog
        idle()
        // The binding's image view is the same one found in the shown window.
        assertTrue(dialog.content().findViewById<View>(R.id.dialogImage) === dialog.binding!!.dialogImage)
        // At 7 s the dialog is still up; after 8.5 s it has closed, bracketing the eight-second
        // timeout.
        idle(7_000)
        assertTrue(dialog.isDialogShowing())
        idle(1_500)
        assertFalse(dialog.isDialogShowing())
    }
}

/*
 * Runs a signed-in main screen under Robolectric against the test backend and drives its mine tab:
 * profile values changed on the server after launch, each entry's screen, the log export from the
 * about screen, the help centre page, and the titles and back arrows of the filter and
 * verification screens. Each test registers a user with JobSession.user, launches signed in
 * through the shared StartHelper, and follows the screens it opens with settle or leave.
 * JobSession.start must run before a test and JobSession.close with the same helper after it.
 */
package com.mitezo.blind.date.ui.fragment

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractStatusHeaderBinding
import app.databinding2.SettingsBaseBinding
import app.config.AppConfig
import backend.TestBackend
import backend.UserApiPayRoutes
import com.app.h5.WebActivity
import com.app.main.ui.about.AboutActivity
import com.app.room.beauty_setting.BeautySettingActivity
import com.app.room.blind_date_record.EvvaNixRecordActivity
import com.app.user.account.ui.personal_info.setting.PersonalInfoSettingActivity
import com.app.user.account.ui.talmetra.TalmeTraActivity
import com.app.user.complaint.list.ComplaintActivity
import com.app.user.dynamic.ui.list.PersonalDynamicListActivity
import com.app.user.member.ui.member.center.MemberCenterActivity
import com.app.user.wallet.pay.faith.PayFaithActivity
import com.basic.util.KLog
import com.basic.util.Log2FileManager
import com.blind.date.pan.xin.R
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import com.mitezo.blind.date.ui.activity.MainActivity
import com.mitezo.blind.date.ui.activity.MyAuthenticationActivity
import com.mitezo.blind.date.ui.activity.PersonalInfoFilterConditionActivity
import com.mitezo.blind.date.ui.activity.SettingActivity
import com.mitezo.blind.date.ui.activity.TipsIncomeActivity
import com.mitezo.blind.date.ui.activity.toastText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.JobSession
import start.JobSession.nextScreen
import start.JobSession.waitFor
import start.StartHelper
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.ZipFile

/** The main screen's fifth tab: the logged-in user, and the entries to the user's own screens. */
@RunWith(RobolectricTestRunner::class)
class MineTabJobTest {
    /**
     * JUnit makes a new instance for each test, so each test has its own helper, and tearDown
     * closes the session with that same helper.
     */
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.close(start)

    /** The mine tab of the main screen, tapped in the bottom bar. */
    private fun mineTab(main: MainActivity): PersonalFragment {
        // The header check shows the tab really switched before the fragment is looked up;
        // single() fails if no PersonalFragment or more than one is attached.
        main.binding.llTabFive.performClick()
        assertEquals("我的", main.binding.tvHeader.text.toString())
        return main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single()
    }

    /** The settings screen, from the mine tab's settings entry. */
    private fun settings(main: MainActivity): Pair<SettingActivity, SettingsBaseBinding> {
        // By the entries table below, followRow is the settings entry; the cast fails if settle
        // lands on any other screen.
        mineTab(main).binding!!.followRow.performClick()
        val settings = start.settle() as SettingActivity
        // The binding is read from the first child of the content view, so !! fails if that view
        // was not inflated through data binding.
        return settings to DataBindingUtil.getBinding(settings.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    @Test
    fun theMineTabShowsTheUserFromTheServerAndEachEntryOpensItsScreen() {
        JobSession.user("13800024101", 1)
        val main = JobSession.launchSignedIn(start, "13800024101")
        val me = TestBackend.state().userByPhone("13800024101")!!
        // Coins, income and VIP change on the server after the start: the tab shows them as they are now.
        val vipEnd = TestBackend.state().now() + 30L * 86_400_000
        // These values are written to the user's secure record after launch, so the tab can only
        // show them if it reads the server again when it is shown.
        UserApiPayRoutes.secure(me).apply {
            addProperty("coin", 150)
            addProperty("income", 12345.0)
            addProperty("vip_expired_at", vipEnd)
        }
        val ui = mineTab(main).binding!!
        // The coin text is the signal that the fresh values have arrived; the other texts are
        // asserted only after it matches.
        waitFor { ui.giftText.text.toString() == "150" }
        assertEquals("user13800024101", ui.commentText.text.toString())
        assertEquals("男", ui.scoreText.text.toString())
        assertEquals("星语号: ${me.get("visible_id").asString}", ui.coinText.text.toString())
        // The income of 12345.0 is expected as 123.45, which is the stored value divided by 100.
        assertEquals("123.45", ui.rankText.text.toString())
        // The expiry date is formatted in the test JVM's default time zone, the same way the
        // expected text is built.
        assertEquals("${SimpleDateFormat("yyyy.MM.dd").format(Date(vipEnd))}到期", ui.rewardText.text.toString())
        // The entries with no screen in the app are not offered.
        listOf(ui.sectionMid, ui.abilityRow, ui.settingsRow, ui.photoList, ui.fansRow, ui.headerCard)
            .forEach { assertEquals(View.GONE, it.visibility) }

        // Each visible entry is paired with the activity it must start; some screens are reached
        // from two entries, such as personal info and the member centre.
        val entries = listOf(
            ui.sectionTop to PersonalInfoSettingActivity::class.java,
            ui.weightCard to PersonalInfoSettingActivity::class.java,
            ui.interestRow to PayFaithActivity::class.java,
            ui.photoRow to TipsIncomeActivity::class.java,
            ui.likeRow to MemberCenterActivity::class.java,
            ui.vipRow to MemberCenterActivity::class.java,
            ui.jobCard to PersonalDynamicListActivity::class.java,
            ui.moreCard to PersonalInfoFilterConditionActivity::class.java,
            ui.heightCard to MyAuthenticationActivity::class.java,
            ui.backgroundCard to BeautySettingActivity::class.java,
            ui.eduCard to TalmeTraActivity::class.java,
            ui.infoCard to EvvaNixRecordActivity::class.java,
            ui.nicknameText to ComplaintActivity::class.java,
            ui.extraRow to MQConversationActivity::class.java,
            ui.followRow to SettingActivity::class.java,
        )
        // The screens are checked one after another from the same tab, and nextScreen is compared
        // with the class name rather than the class.
        for ((entry, screen) in entries) {
            assertEquals(View.VISIBLE, entry.visibility)
            entry.performClick()
            // The beauty screen opens once the camera is allowed (asked on the main looper).
            waitFor { nextScreen() == screen.name }
        }

        // The settings entry's screen opens over the main screen (a second tap of one entry within a
        // second is taken for a double tap).
        Thread.sleep(1100)
        // The 1100 ms pause is longer than the one-second window, so this tap is not treated as
        // the second half of the earlier followRow tap.
        ui.followRow.performClick()
        assertTrue(start.settle() is SettingActivity)

        // The copy button puts the visible id on the clipboard.
        ui.sectionTitle.performClick()
        assertEquals("复制成功", toastText())
    }

    @Test
    fun theAppsLogIsCaptured_andTheAboutScreenFromTheSettingsExportsIt() {
        JobSession.user("13800024102", 2)
        val main = JobSession.launchSignedIn(start, "13800024102")
        // A line of the app's log and lines after it; the writer takes them to the log file once its
        // queue is empty.
        val mark = "mark ${System.nanoTime()}"
        // The nanoTime mark is unique to this run, so an older log file cannot satisfy the search.
        KLog.logInfo("MineTabJobTest", mark)
        // The 200 lines of 120 characters each keep the writer busy until it drains its queue to
        // the file.
        repeat(200) { KLog.logInfo("MineTabJobTest", "after the mark ".repeat(8)) }
        // The file yh.log in the log directory is re-read on each poll until a line holds the
        // mark.
        waitFor { File(Log2FileManager.getLogDir(), "yh.log").useLines { lines -> lines.any { it.contains(mark) } } }
        val (settings, settingsUi) = settings(main)
        settingsUi.myInfoLayout.performClick()
        // leave returns the screen that replaced the settings, which must be the about screen.
        val about = start.leave(settings) as AboutActivity
        val cover = DataBindingUtil.getBinding<AbstractStatusHeaderBinding>(about.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .coverImage
        // Six quick taps on the picture export the log folder as <user id>_log.zip.
        repeat(6) { cover.performClick() }
        waitFor { toastText() == "导出成功" }
        // The archive is expected in the app's external Downloads folder, named after the user's
        // backend _id followed by _log.zip.
        val zip = File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "${TestBackend.state().userByPhone("13800024102")!!.get("_id").asString}_log.zip")
        ZipFile(zip).use { file ->
            val log = file.getInputStream(file.entries().toList().single { it.name.endsWith("/log/yh.log") }).reader().readText()
            assertTrue(log.contains(mark))
        }
    }

    @Test
    fun theSettingsHelpCentreIsTheServersHelpPage() {
        JobSession.user("13800024103", 2)
        val (settings, settingsUi) = settings(JobSession.launchSignedIn(start, "13800024103"))
        settingsUi.helpCenterLayout.performClick()
        // The web screen gets its address from the KEY_URL extra; !! fails if the extra is absent.
        val url = (start.leave(settings) as WebActivity).intent.getStringExtra(WebActivity.KEY_URL)!!
        assertEquals(AppConfig.address("http://203.0.113.10:3880/help"), url)
        // The page is fetched with URL.readText, so the URL must be reachable and must serve the
        // help text.
        assertTrue(URL(url).readText().contains("帮助中心"))
    }

    @Test
    fun thePartnerFilterSettingsAndTheVerificationScreensShowTheirTitleAndCloseByTheirArrow() {
        JobSession.user("13800024104", 1)
        val ui = mineTab(JobSession.launchSignedIn(start, "13800024104")).binding!!
        // The helper taps the entry, reads the title of the screen that settles, taps the given
        // button (the back icon unless told otherwise) and requires the screen to be finishing.
        fun closesByItsArrow(entry: View, title: String, arrow: Int = R.id.backIconId) {
            entry.performClick()
            val screen = start.settle()
            assertEquals(title, screen.requireViewById<TextView>(R.id.titleTextId).text.toString())
            screen.requireViewById<View>(arrow).performClick()
            assertTrue(screen.isFinishing)
        }
        closesByItsArrow(ui.moreCard, "筛选条件")
        closesByItsArrow(ui.followRow, "设置")
        ui.heightCard.performClick()
        // The verification centre stays open, so the three checks below all start from its rows.
        val centre = start.settle() as MyAuthenticationActivity
        closesByItsArrow(centre.binding.phoneAuthLayout, "手机认证")
        closesByItsArrow(centre.binding.realNameLayout, "实名认证")
        // The WeChat QR screen's 保存 closes it too.
        closesByItsArrow(centre.binding.wechatCodeLayout, "上传微信二维码", R.id.actionButtonId)
    }
}

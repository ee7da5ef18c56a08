/*
 * Drives complaint filing end to end under Robolectric. The launcher signs in and taps lead
 * through 我的 to the complaint types, then the detail form, its order dialog and the photo picker.
 * After submit, the complaints stored in the backend are checked. `start` follows the screens the
 * app starts itself, while `pages` holds the ones a test builds directly. tearDown destroys those
 * in reverse order before JobSession.close(start), and gallery picks are fed back with
 * receiveResult, so no real picker runs.
 */
package com.app.user.complaint

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.RoomApiRoutes
import backend.TestBackend
import backend.UserApiPayRoutes
import com.app.user.complaint.detail.ComplaintDetailActivity
import com.app.user.complaint.dialog.OrderRecordDialog
import com.app.user.complaint.list.ComplaintActivity
import com.blind.date.pan.xin.R
import com.luck.picture.lib.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import com.mitezo.blind.date.ui.activity.toastText
import com.mitezo.blind.date.ui.activity.waitForUpload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.mitezo.blind.date.ui.activity.pullDown
import com.mitezo.blind.date.ui.activity.mineTab
import com.mitezo.blind.date.ui.activity.tap
import start.StartHelper
import start.JobSession
import start.JobSession.waitFor
import java.io.File

/** Filing a complaint: pick its type, the order it is about from my spending, a photo as proof, then send it. */
@RunWith(RobolectricTestRunner::class)
class ComplaintJobTest {
    /**
     * Only the order-list test builds screens itself; the other tests reach theirs through
     * `start`.
     */
    private val pages = mutableListOf<ActivityController<out Activity>>()
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        // Reversed, so the detail page built after the types list is destroyed before it.
        pages.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.close(start)
    }

    /** The view of this id in the list's item at this position, once the item shows. */
    private fun item(list: RecyclerView, position: Int, id: Int): View {
        // A holder exists only once the list has laid out that item, hence the wait;
        // requireViewById throws if the item has no view with that id.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<View>(id)
    }

    /** Signs in from the launcher and opens 我的 → 投诉, the complaint types. */
    private fun openComplaints(phone: String): ComplaintActivity {
        val main = JobSession.launchSignedIn(start, phone)
        // Tapping the nickname on the mine tab leads to the complaint list; the cast fails if any
        // other screen settles in front.
        tap(mineTab(main).binding!!.nicknameText)
        return start.settle() as ComplaintActivity
    }

    @Test
    fun aComplaintAboutAnOrderIsSentWithItsProof() {
        val me = JobSession.user("13800012901", 1)
        // One expense of 52 for this user, so the order dialog lists exactly one row.
        UserApiPayRoutes.addExpense(TestBackend.state(), me, "送出礼物 玫瑰", 52)
        // Storage permissions are granted up front so that opening the gallery is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // 我的 → 投诉 → the first type.
        val types = openComplaints("13800012901")
        tap(item(types.binding.listRecycler, 0, R.id.titleNameText))
        val page = start.settle() as ComplaintDetailActivity
        val ui = page.binding
        assertEquals("问题：支付成功但货币未到账", ui.tvTitle.text.toString())

        // The order: the dialog lists my spending; the one picked shows on the form.
        tap(ui.tvReason)
        JobSession.idle()
        val orders = page.supportFragmentManager.fragments.filterIsInstance<OrderRecordDialog>().single()
        tap(item(orders.requireView().requireViewById<RecyclerView>(R.id.recyclerView), 0, R.id.clRoot))
        // startsWith, because the order text goes on after the amount.
        waitFor { ui.tvReason.text.startsWith("送出礼物 玫瑰(52心意)") }

        // The proof: the add tile opens the gallery, the photo picked is uploaded and shown.
        tap(item(ui.rvAvatar, 0, R.id.imageView))
        waitFor { shadowOf(page).peekNextStartedActivityForResult() != null }
        val gallery = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(PictureSelectorSupporterActivity::class.java.name, gallery.component!!.className)
        // A real file in the cache dir, so the path and length in the LocalMedia result are valid.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "proof.jpg").apply { writeBytes(byteArrayOf(5, 6, 7)) }
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia(photo.path, "image/jpeg", photo.length(), 1, 1))))
        // Two items once the upload is shown: the photo plus the add tile.
        waitForUpload { ui.rvAvatar.adapter?.itemCount == 2 }

        ui.etDescription.setText("充值了但心意一直没有到账，请尽快处理")
        ui.etContact.setText("13800012901")
        // Without ticking the box, submitting is refused with a prompt, as ComplaintRulesTest
        // shows.
        tap(ui.checkBox)
        tap(ui.tvSubmit)
        waitFor { toastText() == "提交成功，我们会尽快处理您的投诉问题" }
        // single() also proves the submit stored just one complaint.
        val complaint = RoomApiRoutes.rooms(TestBackend.state()).complaints.single()
        assertEquals(me, complaint.get("from").asString)
        // The complaint refers to the order by the backend "_id" of this user's only expense.
        assertEquals(UserApiPayRoutes.wallet(TestBackend.state()).expenses[me]!![0].get("_id").asString, complaint.get("expense").asString)
        assertEquals("支付成功但货币未到账", complaint.get("title").asString)
        // One proof URL for the one uploaded photo.
        assertEquals(1, complaint.getAsJsonArray("proof_urls").size())
    }

    @Test
    fun theOnlineServiceLinkOpensTheCustomerServiceChat() {
        JobSession.user("13800012903", 1)
        val types = openComplaints("13800012903")
        val alert = types.binding.alertTv
        (alert.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(alert) }
        // leave returns the screen started from the types page; the span's click must have opened
        // the customer-service chat.
        assertEquals(MQConversationActivity::class.java, start.leave(types)::class.java)
    }

    @Test
    fun theProofTileStillShowsAfterTheScreenTurns() {
        JobSession.user("13800012903", 1)
        val types = openComplaints("13800012903")
        tap(item(types.binding.listRecycler, 0, R.id.titleNameText))
        val page = start.settle() as ComplaintDetailActivity

        // The phone turns: the page is made again and lists its proof tiles again, the add tile first.
        val turned = start.controllers.first { it.get() === page }.recreate().get() as ComplaintDetailActivity
        // The recreated page lists one item, the add tile, because no photo was picked.
        waitFor { turned.binding.rvAvatar.adapter?.itemCount == 1 }
    }

    @Test
    fun pullingTheOrderListDownShowsASpendingMadeSince() {
        val me = JobSession.user("13800012902", 1)
        JobSession.signIn("13800012902")
        UserApiPayRoutes.addExpense(TestBackend.state(), me, "送出礼物 玫瑰", 52)
        // Built directly instead of through the launcher, so the controller goes into `pages`.
        val types = Robolectric.buildActivity(ComplaintActivity::class.java).setup().also { pages += it }.get()
        item(types.binding.listRecycler, 0, R.id.titleNameText).performClick()
        JobSession.idle()
        // Consumes the intent the type click started and builds the detail page from it.
        val detailIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(ComplaintDetailActivity::class.java, detailIntent).setup().also { pages += it }.get()
        page.binding.tvReason.performClick()
        JobSession.idle()
        val list = page.supportFragmentManager.fragments.filterIsInstance<OrderRecordDialog>().single()
            .requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // One row for the single expense added before the dialog opened.
        waitFor { list.adapter!!.itemCount == 1 }
        // Added after the dialog loaded, so it can only appear if pulling down loads the list
        // again.
        UserApiPayRoutes.addExpense(TestBackend.state(), me, "送出礼物 钻戒", 520)
        pullDown(list)
        waitFor { list.adapter!!.itemCount == 2 }
    }
}

/*
 * Shows the room list in a RecyclerView whose models come from EvvaNixVM: the view model sends
 * ModelListUpdate events through handleUiEvent, which replace or extend the adapter's list. A
 * ValueHolder carrying "showCreateRoom" opens the create-room dialog. From onCreate to onDestroy
 * the fragment listens on the default EventBus for string-keyed messages that refresh the
 * create-room button, show a warning dialog or show the evaluation dialog. onResume shows any
 * warning still marked pending, then asks the view model to refresh if needed.
 */
package evvanix.room.list

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.base.fragment.DataBindingFragment
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.base2.ValueHolder
import app.basic.event.EventBusMessage
import app.basic.toast.GsonProvider
import app.databinding2.RoomListFragmentBinding
import app.dialog2.IosPromptDialog
import adapter.ModelAdapter
import com.app.room.RoomDialogRepo
import com.app.room.list.EvvaNixVM
import com.app.room.list.dialog.ShowCreateRoomDialog
import com.app.sdk.bp.BPVideo
import com.basic.util.KLog
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.bean.event.EvaluationEventMessageBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EvvaNixRoomFragment : DataBindingFragment<RoomListFragmentBinding>() {

    private var viewModel: EvvaNixVM? = null
    private val adapter = ModelAdapter<VHModel>()
    /**
     * Text of a warning that is waiting to be shown; onResume shows it only when warningPending is
     * set and this text is non-empty, then clears both.
     */
    private var pendingWarningText: String = ""
    private var warningPending: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so messages are also handled while the
        // fragment is paused or its view is gone.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        BPVideo.HomePageTracker.trackShowPageWithCallback()
    }

    override fun onResume() {
        super.onResume()
        if (warningPending && !TextUtils.isEmpty(pendingWarningText)) {
            showWarningDialog(pendingWarningText)
            warningPending = false
            pendingWarningText = ""
        }
        // Safe call, because viewModel is only assigned in onViewInflated.
        viewModel?.refreshIfNeeded()
        BPVideo.HomePageTracker.trackShowPage()
    }

    /**
     * Because the subscription is sticky, the last posted EventBusMessage is delivered as soon as
     * register runs in onCreate. ThreadMode.MAIN keeps view-model calls and dialogs on the main
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getMsg(event: EventBusMessage<*>) {
        val message = event.data
        // Dispatches on event.data; any other value is ignored.
        when (message) {
            "REFRESH_USER_INFO" -> {
                viewModel?.updateCreateRoomVisible()
            }
            "SHOW_WARNING_DIALOG" -> {
                // For this message, msgId carries the warning text itself.
                val content = event.msgId
                if (content != null) {
                    warningPending = true
                    pendingWarningText = content
                    // 显示失败时保留标记，由 onResume 重试
                    showWarningDialog(content)
                    // 标记为已处理
                    warningPending = false
                    pendingWarningText = ""
                }
            }
            "SHOW_EVALUATION_DIALOG" -> {
                // The payload travels in msgId, as the bean's JSON (RoomThreeVM.closeRoom posts it).
                val bean = GsonProvider.gson.fromJson(event.msgId, EvaluationEventMessageBean::class.java)
                // A null bean, which Gson returns for a null msgId, shows no dialog.
                if (bean != null) {
                    RoomDialogRepo.showEvaluationDialog(
                        requireActivity(),
                        bean.roomId,
                        bean.roomOwnerId,
                        bean.profile
                    )
                }
            }

        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // Handlers above can run before this line, which is why they reach the view model through
        // safe calls.
        viewModel = bindViewModel(this, 22, EvvaNixVM::class.java)
        binding?.recyclerView?.adapter = adapter
    }

    override fun handleUiEvent(event: ListItem) {
        // The dialog opens only while the fragment is attached to an activity; otherwise the
        // request is dropped.
        if (event is ValueHolder<*> && event.value == "showCreateRoom") {
            val activity = this.activity
            if (activity != null) {
                BPVideo.trackOpenLiveClick()
                ShowCreateRoomDialog.create().show(
                    activity.supportFragmentManager,
                    "ShowCreateRoom"
                )
            }
        }
        if (event is ModelListUpdate) {
            // A refresh replaces the whole list; any other update adds its models after the
            // existing ones.
            if (event.isRefresh) {
                adapter.replaceAll(event.models)
            } else {
                adapter.appendAll(event.models)
            }
        }
        // Every event, handled here or not, is also passed to the base class.
        super.handleUiEvent(event)
    }

    /**
     * Both buttons only dismiss, so the warning dialog is purely informational.
     */
    private class DialogDismissListener : IosPromptDialog.ButtonListener {
        override fun onCancel(dialog: IosPromptDialog) {
            dialog.dismiss()
        }

        override fun onConfirm(dialog: IosPromptDialog) {
            dialog.dismiss()
        }

        override fun onDismiss() {
        }
    }

    private fun showWarningDialog(content: String) {
        KLog.logDebug("content = $content")
        val builder = IosPromptDialog.Builder()
            .setTitle("警告")
            .setMessage(content)
            .setConfirmText("知道了")
            .setListener(DialogDismissListener())
        builder.create().showIfActive(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.room_blind_date_fragment
    }

    /**
     * Factory; the fragment takes no arguments.
     */
    companion object FACTORY {
        fun create() = EvvaNixRoomFragment()
    }
}

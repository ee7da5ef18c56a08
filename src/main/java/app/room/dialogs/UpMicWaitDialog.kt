/*
 * Shows a paged list in a dialog and accepts an entry when one is picked. Setup follows the usual
 * list flow: the room view model goes into the binding's view model, a refresh load starts, and
 * ModelListUpdate events replace or extend the adapter rows. When the view model publishes a
 * selected user, the dialog tracks the click, passes that user to the room's anchor action view
 * model to agree to the mic request, and then dismisses itself. Resume and pause report exposure.
 */
package app.room.dialogs

import adapter.ModelAdapter
import android.view.View
import app.base2.ListItem
import app.base2.ModelListUpdate
import com.app.business.user.QueryUserResponseBean
import com.app.room.two.RoomTwoAVM
import com.app.room.two.dialog.UpMicWaitVM
import com.app.sdk.bp.BPVideo
import com.basic.dialog.BasicDialog
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import app.databinding2.UpMicWaitBinding2
import app.dialog2.DialogConfig

class UpMicWaitDialog(private val roomTwoVM: RoomTwoAVM) : BasicDialog<UpMicWaitBinding2>() {

    private val adapter = ModelAdapter<VHModel>()
    private lateinit var upMicVm: UpMicWaitVM

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        upMicVm = bindViewModel(this, 22, UpMicWaitVM::class.java)
        createBinding()?.let { binding ->
            binding.recyclerView.adapter = adapter
            binding.vm?.let { itvm ->
                itvm.roomTwoVM = roomTwoVM
                // The first load is a refresh, so its update replaces the rows instead of adding
                // to them.
                itvm.requestData(isRefresh = true)

                itvm.title.observe(viewLifecycleOwner, {
                    bindTitle(binding, it)
                })

                // Each selected user that is emitted is accepted at once, with no confirmation
                // step first.
                itvm.selectedUser.observe(viewLifecycleOwner, {
                    onUserLoaded(this, it)
                })
            }
        }
    }

    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ModelListUpdate) {
            // A refresh update replaces all rows. Any other update adds its models after the
            // current ones.
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }
        super.handleUiEvent(uiEvent)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_two_up_mic_wait
    }

    override fun onResume() {
        super.onResume()
        BPVideo.ApplyTalkListTracker.trackPageExposureDirect() // 页面展示
    }

    override fun onPause() {
        super.onPause()
        BPVideo.ApplyTalkListTracker.trackPageExposure() //页面消失
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(
            backgroundAlpha = 0.0f,
            dialogTheme = R.style.DialogAnimBottom,
        )
    }

    companion object FACTORY {
        private fun bindTitle(binding: UpMicWaitBinding2, title: String?) {
            binding.titleView.text = title
        }

        /**
         * Tracks the accept click with the current user's id, or an empty string when there is
         * none, before asking the anchor action view model to agree.
         */
        private fun onUserLoaded(dialog: UpMicWaitDialog, bean: QueryUserResponseBean) {
            //同意上麦
            BPVideo.ApplyTalkListTracker.trackAcceptTalkClick(dialog.roomTwoVM.dataVM.getCurrentUser?._id.orEmpty())

            val avm = dialog.roomTwoVM.anchorActionVM
            avm.agreeApplyMic(bean)
            // Closes only after agreeApplyMic has been called.
            dialog.dismiss()
        }

        fun create(roomTwoVM: RoomTwoAVM): UpMicWaitDialog {
            return UpMicWaitDialog(roomTwoVM)
        }
    }
}

/*
 * Shows a paged list in a dialog tied to a room view model. On inflation it hooks the recycler to
 * a model adapter, gives the room view model to the binding's view model, starts a refresh load
 * and watches the title. Loaded pages come back through handleUiEvent as ModelListUpdate events
 * that replace or extend the rows. Resume and pause report page exposure.
 */
package app.room.dialogs

import adapter.ModelAdapter
import android.view.View
import app.base2.ListItem
import app.base2.ModelListUpdate
import com.app.room.two.RoomTwoAVM
import com.app.room.two.dialog.RankDialogVM
import com.app.sdk.bp.BPVideo
import com.basic.dialog.BasicDialog
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import app.databinding2.BaseRankDialogBinding
import app.dialog2.DialogConfig

class RankDialog(private val roomTwoVM: RoomTwoAVM) : BasicDialog<BaseRankDialogBinding>() {

    private val adapter = ModelAdapter<VHModel>()
    private lateinit var rankVm: RankDialogVM

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        rankVm = bindViewModel(this, 22, RankDialogVM::class.java)
        createBinding()?.let { binding ->
            binding.recyclerView.adapter = adapter
            binding.vm?.let { itvm ->
                itvm.roomTwoVM = roomTwoVM
                itvm.requestData(isRefresh = true)


                // Observed with the view lifecycle, so title updates stop once the dialog's view
                // is destroyed.
                itvm.rankTitle.observe(viewLifecycleOwner, {
                    bindTitle(binding, it)
                })
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_two_rank
    }

    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ModelListUpdate) {
            // A refresh drops the old rows. With 40 rows shown, a refresh of 20 leaves 20, while a
            // non-refresh update of 20 gives 60.
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }
        super.handleUiEvent(uiEvent)
    }

    override fun onResume() {
        super.onResume()
        BPVideo.OnlineContributionTracker.trackPageExposure()
    }

    override fun onPause() {
        super.onPause()
        // Uses an empty id when the room has no current user.
        BPVideo.OnlineContributionTracker.trackPageExposureWithMap(roomTwoVM.dataVM.getCurrentUser?._id ?: "") // 页面消失

    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(
            backgroundAlpha = 0.0f,
            dialogTheme = R.style.DialogAnimBottom,
        )
    }

    companion object FACTORY {
        private fun bindTitle(binding: BaseRankDialogBinding, title: String?) {
            binding.titleView.text = title
        }

        fun create(roomTwoVM: RoomTwoAVM): RankDialog {
            return RankDialog(roomTwoVM)
        }
    }
}

/*
 * Shows a dimmed dialog of turntable results in one of two modes, chosen through newInstance. On
 * inflation it binds a view model, shows the panel, footer and pull-to-refresh for that mode, and
 * starts a data request. Rows then arrive as UI events that replace or extend the adapter.
 */
package turntable

import adapter.ModelAdapter
import android.view.View
import com.app.room.turntable.record.TurntableRecordVM
import com.app.room.turntable.record.TurntableRecordVM.ListType
import com.basic.dialog.BasicDialog
import com.basic.view.recycler_view.VHModel
import app.ui.databinding.TurntableRecordBinding
import app.dialog2.DialogConfig
import app.base2.DefaultHolder
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.extensions.setPullEnabled
import res.BindingIds
import res.ResourceIds
import app.spans.toVisibility

class TurntableRecordDialog: BasicDialog<TurntableRecordBinding>() {
    var viewModel: TurntableRecordVM? = null
    /**
     * Only newInstance sets this, so a dialog built any other way dismisses itself on inflation.
     */
    private var listType: ListType? = null
    val adapter = ModelAdapter<VHModel>()

    companion object DialogFactory {
        fun newInstance(listType: ListType): TurntableRecordDialog {
            return TurntableRecordDialog().also {
                it.listType = listType
            }
        }
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(
            backgroundAlpha = 0.6f
        )
    }

    override fun getLayoutId() = ResourceIds.turntableRecordDialog

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        val listType = listType ?: run {
            dismissAllowingStateLoss()
            return
        }
        viewModel = bindViewModel(
            this, BindingIds.bindingVariableId, TurntableRecordVM::class.java
        )
        viewModel?.let { vm ->
            binding?.recordPanel?.visibility = (listType == ListType.AWARD).toVisibility()
            binding?.recordFooter?.visibility = (listType == ListType.RECORD).toVisibility()
            vm.listType = listType
            vm.requestData(true)
        }
        // The adapter is attached outside the view-model block, so the list is wired even when
        // binding returns null.
        binding?.recordList?.adapter = adapter
        binding?.refreshLayout?.setPullEnabled(listType == ListType.RECORD)
    }

    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        if (uiEvent is ModelListUpdate) {
            // A refresh replaces every row, and any other update adds its rows after the existing
            // ones.
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }
        // A DefaultHolder event closes the dialog.
        if (uiEvent is DefaultHolder) {
            dismissAllowingStateLoss()
        }
    }

}

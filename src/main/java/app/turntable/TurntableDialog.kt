/*
 * A dialog that binds a StoreHouseVM when its view is inflated and shows list models through a
 * ModelAdapter attached to goodsList. Model updates arrive as ModelListUpdate events in
 * handleUiEvent.
 */
package app.turntable

import android.view.View
import adapter.ModelAdapter
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.dialog2.DialogConfig
import app.ui.databinding.StoreHouseBinding
import com.app.room.turntable.storehouse.StoreHouseVM
import com.basic.dialog.BasicDialog
import com.basic.view.recycler_view.VHModel
import app.chat.message2.AttrRes
import app.chat.message2.LayoutIds

class TurntableDialog : BasicDialog<StoreHouseBinding>() {
    var storeHouseVM: StoreHouseVM? = null
    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        if (uiEvent is ModelListUpdate) {
            // A refresh replaces every item; any other update appends the new models after the
            // existing ones.
            if (uiEvent.isRefresh) adapter.replaceAll(uiEvent.models)
            else adapter.appendAll(uiEvent.models)
        }
    }


    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        storeHouseVM = bindViewModel(this, AttrRes.viewModel, StoreHouseVM::class.java)
        // The adapter property is declared further down but is set when the dialog is constructed,
        // so it already exists here.
        createBinding()?.goodsList?.adapter = adapter

    }


    companion object {
        fun create(): TurntableDialog {



            return TurntableDialog()
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.storeHouseDialog
    }

    override fun createDialogStyle(): DialogConfig {
        // The default dialog config, with only the background alpha changed, to 0.6.
        return DialogConfig.getDefaultConfig().copy(backgroundAlpha = 0.6f)
    }

    val adapter = ModelAdapter<VHModel>()


}

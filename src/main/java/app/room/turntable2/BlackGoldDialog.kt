/*
 * Dialog that shows a list of row models for a bound BlackGoldVM over a background dimmed to 0.6
 * alpha. onViewInflated binds the view model to the layout and attaches the adapter to the list.
 * ModelListUpdate events then either replace the rows or extend them.
 */
package app.room.turntable2

import android.view.View

import app.base2.ListItem
import app.base2.ModelListUpdate
import app.dialog2.DialogConfig

import adapter.ModelAdapter

import com.app.room.BR
import com.app.room.R
import app.ui.databinding.BlackGoldBinding
import com.app.room.turntable.black_gold.BlackGoldVM
import com.basic.dialog.BasicDialog
import com.basic.view.recycler_view.VHModel

class BlackGoldDialog : BasicDialog<BlackGoldBinding>() {
    companion object {
        fun create(): BlackGoldDialog {
            return BlackGoldDialog()
        }
    }

    lateinit var viewModel: BlackGoldVM

    val adapter = ModelAdapter<VHModel>()

    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        if (uiEvent is ModelListUpdate) {
            // A refresh replaces every row; any other update appends its models after the current
            // ones.
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // viewModel is lateinit and is set only here, so reading it before the view is inflated
        // throws.
        viewModel = bindViewModel(this, BR.viewModel, BlackGoldVM::class.java)
        createBinding()?.recyclerView?.adapter = adapter
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(backgroundAlpha = 0.6f)
    }

    override fun getLayoutId(): Int {
        return R.layout.room_turntable_black_gold_dialog
    }


}

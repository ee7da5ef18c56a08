/*
 * Shows intimacy details for one relation. create stores the bean, the level config and the top
 * margin in fields. onViewInflated then uses those fields to bind an IntimacyDialogVM, apply the
 * margin and attach the adapter. The view model sends ModelListUpdate events, which handleUiEvent
 * passes into that adapter to fill the recycler view. If the bean or config is null at inflation,
 * the dialog dismisses itself instead.
 */
package com.app.user.relation.ui.intimacy.detail

import adapter.ModelAdapter
import android.view.View
import android.view.ViewGroup
import com.app.user.databinding.IntimacyDialogBinding
import com.app.user.relation.datasource.network.IntimaciesBean
import com.app.user.relation.datasource.network.LocalIntimacyLevelConfig
import com.basic.dialog.BasicDialog
import com.basic.view.recycler_view.VHModel
import app.dialog2.DialogConfig
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.basic.event.ColorResIds
import app.basic.event.EventCodes
import app.basic.event.LayoutIds

class IntimacyDialog : BasicDialog<IntimacyDialogBinding>() {
    private var intimacyBean: IntimaciesBean? = null
    private var intimacyConfig: LocalIntimacyLevelConfig? = null
    var viewModel: IntimacyDialogVM? = null
    /**
     * This one adapter backs the recycler view for the dialog's whole life, and list updates
     * change it in place.
     */
    val adapter = ModelAdapter<VHModel>()
    private var marginTop:Int? =null
    companion object{
        fun create(
            intimacyBean: IntimaciesBean,
            intimacyConfigBean: LocalIntimacyLevelConfig,
            marginTop: Int
        ): IntimacyDialog {
            val dialog = IntimacyDialog()
            dialog.intimacyBean = intimacyBean
            dialog.intimacyConfig = intimacyConfigBean
            dialog.marginTop = marginTop
            return dialog
        }
    }

    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        if (uiEvent is ModelListUpdate) {
            // When isRefresh is true, the models are appended to the current items. When it is
            // false, the whole list is replaced.
            if(uiEvent.isRefresh) {
                adapter.appendAll(uiEvent.models)
            }else{
                adapter.replaceAll(uiEvent.models)
            }
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // Both fields are checked before binding because IntimacyDialogVM takes them as non-null
        // arguments.
        val bean = this.intimacyBean ?: run {
            dismissAllowingStateLoss()
            return
        }
        val intimacyConfig = this.intimacyConfig ?: run {
            dismissAllowingStateLoss()
            return
        }
        viewModel = bindViewModel(this, EventCodes.eventLoad, IntimacyDialogVM::class.java) {
            IntimacyDialogVM(bean, intimacyConfig)
        }
        marginTop?.let {
            // The margin is applied only if the root's params are margin params. Otherwise it is
            // silently skipped.
            val params = createBinding()?.root?.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.topMargin = it
                createBinding()?.root?.layoutParams = params
            }
        }
        // The adapter starts empty, and its items arrive through handleUiEvent.
        this.createBinding()?.recyclerView?.adapter = adapter
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(dialogAnimatorResId = ColorResIds.colorAccent, backgroundAlpha = 0f)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.intimacyDialog
    }
}

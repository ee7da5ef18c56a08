/*
 * Shows the first-recharge offers in a dialog and hands the chosen package to the caller. On
 * inflation it binds a FirstRechargeViewModel, asks it to refresh, then attaches a
 * FirstRechargeAdapter. The adapter's buy callback records the payment, calls the listener and
 * dismisses the dialog. The view model's countdown job is cancelled when the dialog's view is
 * destroyed.
 */
package com.app.user.wallet.first_recharge

import android.annotation.SuppressLint
import android.view.View
import app.basic.event.ColorResIds
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.databinding.DialogFirstRechargeBinding
import app.dialog2.DialogConfig
import com.app.sdk.bp.BPVideo
import com.basic.dialog.BasicDialog

class FirstRechargeDialog : BasicDialog<DialogFirstRechargeBinding>() {
    private var listener: ((String, Int) -> Unit)? = null
    var viewModel: FirstRechargeViewModel? = null

    /**
     * Returns the dialog for chaining. The listener is read only when a buy click happens, so it
     * may be set any time before that.
     */
    fun setListener(listener: (String, Int) -> Unit): FirstRechargeDialog {
        this.listener = listener
        return this
    }

    fun initAdapter() {
        val adapter = FirstRechargeAdapter { id, amount ->
            BPVideo.trackActivityPayment(id)
            listener?.invoke(id, amount)
            // Dismissal comes after the listener runs, so the caller receives the id and amount
            // first.
            dismiss()
        }
        createBinding()?.recyclerView?.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stop the countdown once the view is gone
        viewModel?.apply {
            countDownJob?.cancel()
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.dialogFirstRecharge
    }

    @SuppressLint("SetTextI18n")
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // Lets the layout's bindings follow this dialog's lifecycle, so observed values update
        // while it is shown.
        createBinding()?.setLifecycleOwner(this)
        viewModel = bindViewModel<FirstRechargeViewModel>(
            this@FirstRechargeDialog,
            EventCodes.eventLoad,
            viewModelClass = FirstRechargeViewModel::class.java
        )
        viewModel?.refresh()
        initAdapter()
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig()
            .copy(backgroundAlpha = 0.3f, dialogAnimatorResId = ColorResIds.colorOnSurface)
    }



}

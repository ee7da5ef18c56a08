/*
 * Shows the prizes from a turntable draw in a list and passes the user's choice back to an
 * AwardCallback. The callback must be set through Factory.create before the dialog is shown,
 * because the dialog closes itself on inflation when none is set. Clicks from AwardDialogViewModel
 * arrive as ValueHolder events, and handleUiEvent forwards them to the callback's confirm or
 * cancel. A DefaultHolder event closes the dialog.
 */
package app.turntable.award

import android.annotation.SuppressLint
import android.view.View
import app.base2.DefaultHolder
import app.base2.ListItem
import app.base2.ValueHolder
import app.dialog2.DialogConfig
import app.spans.toVisibility
import app.ui.databinding.EvvaNixListBinding
import adapter.ModelAdapter
import com.basic.dialog.BasicDialog
import com.basic.view.recycler_view.VHModel
import res.BR
import res.R

class AwardDialog : BasicDialog<EvvaNixListBinding>() {

    private var viewModel: AwardDialogViewModel? = null
    private val adapter by lazy { ModelAdapter<VHModel>() }

    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)

        if (uiEvent is DefaultHolder) {
            dismissAllowingStateLoss()
        }

        // Confirm and cancel only notify the callback, and they pass this dialog along so the
        // callback can decide whether to dismiss it.
        if (uiEvent is ValueHolder<*>) {
            when (uiEvent.value) {
                AwardResult.Cancel -> {
                    callback?.cancel(this)
                }

                AwardResult.Confirm -> {
                    callback?.confirm(this)
                }
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.room_gift_turntable_result_dialog

    private var callback: AwardCallback? = null

    @SuppressLint("SetTextI18n")
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)

        if (callback == null) {
            dismissAllowingStateLoss()
            return
        }

        viewModel = bindViewModel(this, BR.viewModel, AwardDialogViewModel::class.java)
        val vm = viewModel ?: return

        val dataList = arrayListOf<VHModel>()

        val awards = callback?.getAwards() ?: listOf()
        // A single prize uses the larger one-item layout. Any other count, including zero, uses
        // the regular item layout.
        val rewards = awards
            .map { AwardItemViewModel(vm, it, if (awards.size == 1) R.layout.room_gift_turntable_result_one_vh else R.layout.room_gift_turntable_result_vh) }

        dataList.addAll(rewards)

        val binding = createBinding() ?: return
        binding.spaceBottom.visibility = (dataList.size == 1).toVisibility()
        // Cost 100 with 10 draws gives "100心意再来10次". A null draw count shows 1.
        binding.actionView.text = "${callback?.getCoinCost()}心意再来${callback?.getDrawTimes() ?: 1}次"
        val recyclerView = binding.recyclerView
        adapter.appendAll(dataList)
        // One to three prizes set a span count equal to their number. Zero, or four or more, set a
        // span count of 4, so 5 prizes give a row of 4 and a row of 1.
        val willGridLayout = dataList.size in 1..3
        binding.recyclerView.setSpanCount(if (willGridLayout) dataList.size else 4)
        recyclerView.adapter = adapter
    }

    /**
     * The back key and outside touches cannot close the dialog, so it closes only through the
     * handled UI events.
     */
    override fun createDialogStyle(): DialogConfig = DialogConfig.getDefaultConfig().copy(isCanCancelForBackKey = false, backgroundAlpha = 0.6f, isCanceledOnTouchOutside = false)

    companion object Factory {
        /**
         * 创建奖品弹窗对象
         * @param resultHub 抽奖回调
         * @return AwardDialog
         */
        fun create(resultHub: AwardCallback): AwardDialog {
            val dialog = AwardDialog()
            dialog.callback = resultHub
            return dialog
        }
    }

}

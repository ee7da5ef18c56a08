/*
 * Shows a dialog with one scrolling wheel whose items come from WheelViewModel, chosen by
 * WheelType. Chain the setters on a new instance before showing it, because onViewInflated reads
 * the stored fields only once. It loads the list, styles the WheelView and sets the start
 * position. Scrolling keeps the view model's selection current, and confirm passes that selection
 * to the listener.
 */
package picker

import app.list.ListAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.basic.dialog.BasicDialog
import com.contrarywind.view.WheelView
import databinding.DialogWheelBinding
import app.dialog2.DialogConfig
import app.base.fragment.LayoutIds
import app.base.fragment.ModeConstants
import app.base.fragment.StyleIds

class WheelDialog : BasicDialog<DialogWheelBinding>() {

    private lateinit var viewModel: WheelViewModel
    /**
     * Gets the index and text of the selection when confirm is pressed. If it is unset, confirming
     * only dismisses.
     */
    private var onSelectedListener: ((Int, String) -> Unit)? = null

    private var wheelType: WheelType = WheelType.BirthYearType
    private var confirmText: CharSequence? = null

    private var itemsVisibleCount: Int = 5
    private var textColorOut: Int = Color.parseColor("#A6A6A6")
    private var textColorCenter: Int = Color.parseColor("#1E1E1E")
    private var lineSpacingMultiplier: Float = 2.5f
    private var dividerColor: Int = 0x000000
    /**
     * Start position for both the view model and the WheelView, so it must be a valid index into
     * the loaded list.
     */
    private var currentIndex: Int = 0

    companion object {
        fun create(): WheelDialog {
            return WheelDialog()
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.layoutItem
    }

    fun setItemsVisibleCount(count: Int): WheelDialog {
        this.itemsVisibleCount = count
        return this
    }

    fun setTextColorOut(color: Int): WheelDialog {
        this.textColorOut = color
        return this
    }

    fun setTextColorCenter(color: Int): WheelDialog {
        this.textColorCenter = color
        return this
    }

    fun setLineSpacingMultiplier(space: Float): WheelDialog {
        this.lineSpacingMultiplier = space
        return this
    }

    fun setDividerColor(color: Int): WheelDialog {
        this.dividerColor = color
        return this
    }

    fun setCurrentIndex(current: Int): WheelDialog {
        this.currentIndex = current
        return this
    }

    @SuppressLint("ResourceType")
    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(backgroundAlpha = 0.4f, dialogTheme = StyleIds.styleDialog)
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        viewModel = bindViewModel(this, ModeConstants.modeMulti, WheelViewModel::class.java)
        // Loading the list resets selectedText to the first item, so selectItem must come after it
        // to move the selection to currentIndex. selectItem throws if the index is outside the
        // list.
        viewModel.setWheelType(wheelType)
        viewModel.selectItem(currentIndex)
        createBinding()?.apply {
            setupWheel(wheel)
            confirmText?.let {
                confirmButton.text = it
            }
            // Dismisses first, then reports what the wheel last selected, or currentIndex if the
            // wheel never moved.
            confirmButton.setOnClickListener {
                dismiss()
                onSelectedListener?.invoke(viewModel.selectedIndex, viewModel.selectedText)
            }
        }
    }

    private fun setupWheel(view: WheelView) {
        // With no item list, the wheel gets no styling, adapter or selection listener.
        viewModel.items?.let {
            view.setCyclic(false)
            view.setTextSize(18f)
            view.setItemsVisibleCount(itemsVisibleCount)
            view.setTextColorOut(textColorOut)
            view.setTextColorCenter(textColorCenter)
            view.setLineSpacingMultiplier(lineSpacingMultiplier)
            view.setDividerColor(dividerColor)
            view.setCurrentItem(currentIndex)
            view.adapter = ListAdapter(it)
            // Each selection on the wheel is saved in the view model, and the confirm handler
            // reads the result from there.
            view.setOnItemSelectedListener {
                viewModel.selectItem(it)
            }
        }
    }

    fun setWheelType(type: WheelType): WheelDialog {
        this.wheelType = type
        return this
    }

    fun setOnSelectedListener(onSelectedListener: (currentIndex: Int, text: String) -> Unit): WheelDialog {
        this.onSelectedListener = onSelectedListener
        return this
    }

    fun setConfirmText(confirmText: CharSequence): WheelDialog {
        this.confirmText = confirmText
        return this
    }
}

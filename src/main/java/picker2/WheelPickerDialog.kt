/*
 * Shows a dialog with one wheel, or two when isDouble is set, whose options, current positions and
 * selected text are kept in a CommonWheelViewModel. Callers chain the setters, which only store
 * fields, before the view is inflated. onViewInflated then seeds the view model, builds each wheel
 * through setupWheel and feeds wheel scrolling back into the view model. With linkage on, moving
 * the parent wheel reloads the child options and resets the child wheel. Tapping the confirm view
 * closes the dialog, turns a reserved first or last position into null according to unLimitOption,
 * and passes the result to whichever listeners are set.
 */
package picker2

import com.contrarywind.listener.OnItemSelectedListener
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import app.basic.event.ColorResIds
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.databinding.WheelPickerBindingBase
import app.dialog2.DialogConfig
import app.list.ListAdapter
import com.basic.dialog.BasicDialog
import com.contrarywind.view.WheelView

class WheelPickerDialog : BasicDialog<WheelPickerBindingBase>() {
    
    /**
     * Decides whether the parent wheel (secondWheelView) is shown and configured; it is read once,
     * during inflation.
     */
    var isDouble: Boolean = false
    /**
     * Only consulted inside the parent wheel's callback, so it has no effect unless isDouble is
     * also true.
     */
    var linkage: Boolean = false
    /**
     * Child position within the real options; with FirstOnlyLimit it is shifted by one during
     * inflation, so 2 selects wheel position 3.
     */
    var initCurrent: Int = 0
    var confirmText: CharSequence? = null
    /**
     * Receives only the child result. Both listeners are read at confirm time, so either may be
     * replaced after the dialog is shown.
     */
    var onSelectedListener: ((Int?, String?) -> Unit)? = null
    var onDoubleSelectedListener: ((Int?, String?, Int?, String?) -> Unit)? = null
    var initCurrentParent: Int = 0
    /**
     * The default 0 is the fully transparent color int on Android.
     */
    var dividerColor: Int = 0
    private lateinit var viewModel: CommonWheelViewModel
    
    // 类型属性有一个默认值 WheelType.Age
    var type: WheelType = WheelType.Age
    // 显示数量
    var visibleCount: Int = 5
    var textColorOut: Int =  Color.parseColor("#A6A6A6")
    var textColorCenter: Int =  Color.parseColor("#1E1E1E")
    var lineSpacing: Float = 2.5f
    /**
     * Chooses which wheel position, if any, is reported as null on confirm, and whether the
     * initial positions are offset by one.
     */
    var unLimitOption: LinkageLimit = LinkageLimit.NoLimit
    
    /**
     * 重要：重写此属性来定义布局资源ID
     */
    override fun getLayoutId(): Int = LayoutIds.wheelPicker
    
    /**
     * Like the other setters, this only stores the value and returns this for chaining; it must
     * run before onViewInflated, the only place the value is read.
     */
    fun setInitCurrent(initCurrent: Int): WheelPickerDialog {
        this.initCurrent = initCurrent
        return this
    }
    
    fun setLineSpacing(space: Float): WheelPickerDialog {
        lineSpacing = space
        return this
    }
    
    fun setTextColorCenter(color: Int): WheelPickerDialog {
        textColorCenter = color
        return this
    }
    
    fun setTextColorOut(color: Int): WheelPickerDialog {
        textColorOut = color
        return this
    }
    
    fun setVisibleCount(count: Int): WheelPickerDialog {
        visibleCount = count
        return this
    }
    
    fun setDividerColor(color: Int): WheelPickerDialog {
        dividerColor = color
        return this
    }
    
    fun setOnDoubleSelectedListener(onDoubleSelectedListener: (Int?, String?, Int?, String?) -> Unit): WheelPickerDialog {
        this.onDoubleSelectedListener = onDoubleSelectedListener
        return this
    }
    
    fun setInitCurrentParent(initCurrentParent: Int): WheelPickerDialog {
        this.initCurrentParent = initCurrentParent
        return this
    }
    
    fun setUnLimitOption(unLimitOption: LinkageLimit): WheelPickerDialog {
        this.unLimitOption = unLimitOption
        return this
    }
    
    fun setConfirmText(confirmText: CharSequence): WheelPickerDialog {
        this.confirmText = confirmText
        return this
    }
    
    fun setDouble(isDouble: Boolean): WheelPickerDialog {
        this.isDouble = isDouble
        return this
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // The view model must be bound before any wheel is built, because setupWheel takes its
        // options from it.
        viewModel = bindViewModel(this, EventCodes.eventLoad, CommonWheelViewModel::class.java)
        viewModel.setup(type, isDouble, initCurrentParent, unLimitOption)
        // With FirstOnlyLimit, position 0 is reserved (it is reported as null on confirm), so
        // caller indices move up by one: initCurrent 0 becomes position 1.
        val option = if (unLimitOption == LinkageLimit.FirstOnlyLimit) 1 else 0
        viewModel.selectChildItem(initCurrent + option)
        viewModel.selectParentItem(initCurrentParent + option)
        createBinding()?.let {binding ->
            val wvChildView = binding.firstWheelView
            // The child wheel is firstWheelView; childIndex!! throws if the view model left it
            // null after selectChildItem.
            setupWheel(
                wvChildView,
                currentIndex = viewModel.childIndex!!,
                isParent = false
            ) { index: Int ->
                // 处理选中子项
                viewModel.selectChildItem(index)
            }
            // GONE rather than INVISIBLE, so a single-wheel dialog keeps no space for the parent
            // wheel.
            binding.secondWheelView.visibility = if (isDouble) View.VISIBLE else View.GONE
            
            if (isDouble) {
                val wvParentView = binding.secondWheelView
                setupWheel(
                    wvParentView,
                    currentIndex = viewModel.parentIndex!!,
                    isParent = true
                ) { index: Int ->
                    // 处理选中父项
                    viewModel.selectParentItem(index)
                    // 处理联动
                    if (linkage) {
                        // Undoes the FirstOnlyLimit shift so the view model gets the real parent
                        // index; selecting the reserved position 0 passes -1.
                        viewModel.loadChildOptions(index - if (unLimitOption == LinkageLimit.FirstOnlyLimit) 1 else 0)
                        viewModel.childOptions?.let {
                            // The child wheel goes back to its first entry before the new adapter
                            // is set, since the old position may not exist in the new list.
                            binding.firstWheelView.currentItem = 0
                            binding.firstWheelView.adapter = ListAdapter(it)
                        }
                    }
                }
            }
            confirmText?.let {binding.secondTitleView.text = it }
            binding.secondTitleView.setOnClickListener {
                // The dialog is dismissed first, and the selection is still read from the view
                // model afterwards.
                dismiss()
                var childIndex: Int? = viewModel.childIndex
                var childName: String? = viewModel.selectedText
                var parentIndex: Int? = viewModel.parentIndex
                var parentName: String? = viewModel.parentSelectedText
                when(unLimitOption) {
                    LinkageLimit.FirstOnlyLimit -> {
                        // Position 0 is the reserved entry, so choosing it yields a null index and
                        // name; the check is skipped when that option list is null.
                        if (viewModel.childOptions != null && childIndex == 0) {
                            childIndex = null
                            childName = null
                        }
                        if (viewModel.parentOptions != null && parentIndex == 0) {
                            parentIndex = null
                            parentName = null
                        }
                    }
                    LinkageLimit.LastOnlyLimit -> {
                        viewModel.childOptions?.let {
                            // For example, with 10 options, position 9 is reported as null.
                            if (childIndex == it.size - 1) {
                                childIndex = null
                                childName = null
                            }
                        }
                        viewModel.parentOptions?.let {
                            if (parentIndex == it.size - 1) {
                                parentIndex = null
                                parentName = null
                            }
                        }
                    }
                    else -> {}
                }
                // Both listeners fire when both are set; the single-value listener never sees the
                // parent.
                onSelectedListener?.invoke(
                    childIndex,
                    childName
                )
                onDoubleSelectedListener?.invoke(
                    childIndex,
                    childName,
                    parentIndex,
                    parentName
                )
            }
        }
    }
    
    // 统一设置函数
    private fun setupWheel(view: WheelView, currentIndex: Int, isParent: Boolean, listener: OnItemSelectedListener) {
        // If the chosen list is null, the wheel is left unconfigured and gets no listener, so its
        // scrolling never reaches the view model.
        val options = if (isParent) viewModel.parentOptions else viewModel.childOptions
        options?.let {
            with(view) {
                // Text size is fixed at 18 and scrolling does not wrap; the rest of the look comes
                // from the dialog's fields.
                setCyclic(false)
                setTextSize(18f)
                setItemsVisibleCount(visibleCount)
                setTextColorOut(textColorOut)
                setTextColorCenter(textColorCenter)
                setLineSpacingMultiplier(lineSpacing)
                setDividerColor(dividerColor)
                currentItem = currentIndex
                adapter = ListAdapter(it)
                setOnItemSelectedListener(listener)
            }
        }
    }
    
    @SuppressLint("ResourceType")
    override fun createDialogStyle(): DialogConfig {
        
        // Starts from the shared default config and overrides only the animation resource and the
        // background alpha, set to 0.4.
        return DialogConfig.getDefaultConfig().copy(
            dialogAnimatorResId = ColorResIds.colorPrimary,
            backgroundAlpha = 0.4F
        )
    }
    
    // Companion 对象
    companion object {
        /**
         * Returns a dialog with all defaults; configuration then follows through the chained
         * setters.
         */
        fun newInstance(): WheelPickerDialog {
            return WheelPickerDialog()
        }
    }
    
    fun setLinkage(isLinkage: Boolean): WheelPickerDialog {
        this.linkage = isLinkage
        return this
    }
    
    fun setOnSelectedListener(onSelectedListener: (Int?, String?) -> Unit): WheelPickerDialog {
        this.onSelectedListener = onSelectedListener
        return this
    }
    
    fun setType(type: WheelType): WheelPickerDialog {
        this.type = type
        return this
    }
    
    /**
     * FirstOnlyLimit and LastOnlyLimit make the first or last wheel position report null on
     * confirm; NoLimit reports every position as it is.
     */
    sealed class LinkageLimit {
        object FirstOnlyLimit: LinkageLimit()
        object LastOnlyLimit: LinkageLimit()
        object NoLimit: LinkageLimit()
    }
}

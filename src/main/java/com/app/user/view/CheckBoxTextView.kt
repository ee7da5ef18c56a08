/*
 * A text view that flips between a checked and an unchecked state on click, each state having its
 * own text, text color and background drawable. Both constructors hand the XML attributes to
 * initAttributes, which stores the per-state values, applies the starting state through setChecked
 * and installs the click handler. Each tap then toggles the state and reports the new value to the
 * listener.
 */
package com.app.user.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import app.basic.event.StyleableIds
import app.basic.event.ViewResIds

class CheckBoxTextView : androidx.appcompat.widget.AppCompatTextView {
    private var checkedText: String? = null
    private var uncheckedText: String? = null

    /**
     * Null when no attributes were given, and setChecked then clears the background.
     */
    private var checkedDrawableRes: Int? = null
    private var uncheckedDrawableRes: Int? = null

    private var checkedTextColor: ColorStateList? = null
    private var uncheckedTextColor: ColorStateList? = null

    /** 被选中状态 */
    private var checked: Boolean = false

    /** 选中状态改变的监听事件 */
    private var onCheckedChangeListener: OnCheckedChangeWidgetListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs, defStyleAttr)
    }

    /**
     * Applies the given state's look but never calls the listener. A null color leaves the current
     * text color in place, while a null text empties the view.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
        val color = if (this.checked) this.checkedTextColor else this.uncheckedTextColor
        color?.let { this.setTextColor(it) }

        val resId = if (this.checked) this.checkedDrawableRes else this.uncheckedDrawableRes
        val drawable = resId?.let { resources.getDrawable(it) }
        this.background = drawable

        val text = if (this.checked) this.checkedText else this.uncheckedText
        this.text = text
    }

    fun setOnCheckedChangeWidgetListener(listener: OnCheckedChangeWidgetListener) {
        this.onCheckedChangeListener = listener
    }

    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(
                    attrs,
                    StyleableIds.CheckBoxTextView,
                    defStyleAttr,
                    0
                )
            this.checkedText =
                typedArray.getString(StyleableIds.CheckBoxTextView_checkedText)
            this.uncheckedText =
                typedArray.getString(StyleableIds.CheckBoxTextView_uncheckedText)
            this.checked =
                typedArray.getBoolean(StyleableIds.CheckBoxTextView_checked, false)

            // getResourceId falls back to the ViewResIds values when an attribute is absent, so
            // with attributes both drawable fields end up non-null.
            this.uncheckedDrawableRes =
                typedArray.getResourceId(StyleableIds.CheckBoxTextView_uncheckedDrawable,
                    ViewResIds.fieldName)
            this.checkedDrawableRes =
                typedArray.getResourceId(StyleableIds.CheckBoxTextView_checkedDrawable,
                    ViewResIds.textLoading )

            this.uncheckedTextColor =
                typedArray.getColorStateList(StyleableIds.CheckBoxTextView_uncheckedTextColor)
            this.checkedTextColor =
                typedArray.getColorStateList(StyleableIds.CheckBoxTextView_checkedTextColor)

            // Makes text, color and background match the XML state. Without attributes this step
            // is skipped and the view keeps what the base class set.
            this.setChecked(this.checked)
            typedArray.recycle()
        }
        // A caller's own setOnClickListener replaces this handler, which stops the toggling.
        // Clicks on a disabled view change nothing.
        this.setOnClickListener {
            if (this.isEnabled) {
                this.setChecked(!this.checked)
                this.onCheckedChangeListener?.onCheckedChanged(this, this.checked)
            }
        }
    }

    /**
     * Has a single method, so a Kotlin lambda can be passed to setOnCheckedChangeWidgetListener.
     */
    fun interface OnCheckedChangeWidgetListener {
        fun onCheckedChanged(checkBox: CheckBoxTextView, isChecked: Boolean)
    }
}

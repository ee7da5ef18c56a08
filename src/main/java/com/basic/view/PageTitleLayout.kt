/*
 * A title bar that inflates a fixed child layout holding a back icon, a title text and a bottom
 * line, and exposes each child's look as a property. Every setter stores its value and then pushes
 * it to its child through a null-safe call, so a value set before the children exist is only
 * stored. The init block inflates the children first and then re-assigns every styled property
 * through these setters, which applies the declared defaults or the XML values. A default
 * background is added after inflation when none was given.
 */
package com.basic.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.spans.SingleClickListener
import app.spans.spToPx
import app.spans.toVisibility
import app.util.ResourceUtils
import app.base2.BaseDataBindingActivity
import app.base2.R

class PageTitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleRes) {
    private var goBackIconView: SuperImageView? = null

    /**
     * Not read from XML, so the back icon only gets a click listener when this is assigned in
     * code.
     */
    var onBackClickListener: SingleClickListener? = null
        set(value) {
            field = value
            goBackIconView?.setOnClickListener(field)
        }

    var goBackIcon: Int = R.drawable.ic_back
        set(value) {
            field = value
            goBackIconView?.setImageResource(value)
        }

    /**
     * White, used as the starting value for both the title text color and the bottom line color.
     */
    val defaultColor = context.resources.getColor(R.color.white)

    @SuppressLint("RestrictedApi", "UseCompatLoadingForColorStateLists")
    private val defaultTint = context.resources.getColorStateList(R.color.white)

    @SuppressLint("RestrictedApi")
    var goBackIconTint: ColorStateList = defaultTint
        set(value) {
            field = value
            goBackIconView?.setSupportImageTintList(field)
        }

    var goBackPaddingStart = 0
        set(value) {
            field = value
            // Applied as left padding only, and the icon's top, right and bottom padding are reset
            // to zero.
            goBackIconView?.setPadding(value, 0, 0, 0)
        }

    var title: CharSequence = ""
        set(value) {
            field = value
            titleView?.text = value
        }

    private var titleView: TextView? = null

    var titleTextColor: Int = defaultColor
        set(value) {
            field = value
            titleView?.setTextColor(value)
        }

    /**
     * 16sp converted to pixels. In practice init overwrites it with the XML value or the default
     * dimension resource.
     */
    var titleTextSize: Int = 16f.spToPx(context)
        set(value) {
            field = value
            // The stored value is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled
            // a second time.
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, field.toFloat())
        }

    var titleGravity = TitleGravity.Start
        set(value) {
            field = value
            // Start keeps the text vertically centred at the default horizontal side, and Center
            // centres it on both axes.
            titleView?.gravity = if (field == TitleGravity.Start) Gravity.CENTER_VERTICAL else Gravity.CENTER
        }

    enum class TitleGravity(val type: Int) {
        Start(1), Center(2)
    }

    private var lineBottomView: View? = null

    var showLineBottom: Boolean = false
        set(value) {
            field = value
            lineBottomView?.visibility = value.toVisibility()
        }

    var lineBottomColor: Int = defaultColor
        set(value) {
            field = value
            lineBottomView?.setBackgroundColor(field)
        }

    init {
        // Must run before the attribute reads below, so that the setters find the child views.
        initViews()
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.PageTitleLayout,
        )

        // A missing attribute falls back to the property's current value, which still sends the
        // default through the setter to the child.
        goBackIcon = ta.getResourceId(R.styleable.PageTitleLayout_goBackIcon, goBackIcon)

        // getColorStateList gives null when the attribute is absent, so the white tint is kept.
        goBackIconTint = ta.getColorStateList(R.styleable.PageTitleLayout_goBackIconTint) ?: goBackIconTint
        goBackPaddingStart = ta.getDimensionPixelSize(R.styleable.PageTitleLayout_goBackPaddingStart, 0)

        title = ta.getString(R.styleable.PageTitleLayout_title) ?: ""

        val gravity = ta.getInteger(R.styleable.PageTitleLayout_titleGravity, titleGravity.type)
        // Maps the XML integer to an entry. For example, 2 gives Center, while any value other
        // than 1 or 2 falls back to Start.
        titleGravity = TitleGravity.values().firstOrNull { it.type == gravity } ?: TitleGravity.Start

        titleTextColor = ta.getColor(R.styleable.PageTitleLayout_titleTextColor, titleTextColor)
        // When the attribute is absent, the size comes from the default dimension resource, not
        // from the 16sp initial value.
        titleTextSize = ta.getDimensionPixelSize(
            R.styleable.PageTitleLayout_titleTextSize,
            context.resources.getDimensionPixelSize(R.dimen.title_text_size_default),
        )

        showLineBottom = ta.getBoolean(R.styleable.PageTitleLayout_showLineBottom, showLineBottom)
        lineBottomColor = ta.getColor(R.styleable.PageTitleLayout_lineBottomColor, lineBottomColor)

        // Recycled only after every attribute has been read. The array must not be used after
        // this.
        ta.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs only when neither XML nor a style supplied a background.
        if (background == null) {
            setBackgroundColor(resources.getColor(R.color.defaultBackgroundColor))
        }
    }

    fun setVisibleBack(visible: Boolean) {
        goBackIconView?.visibility = visible.toVisibility()
    }

    // Leaves room for the status bar when hosted directly in the base activity
    fun applyStatusBarPadding() {
        if (context is BaseDataBindingActivity<*>) {
            // Each call adds the status bar height to the current top padding again. Calling it a
            // second time therefore doubles the offset.
            setPadding(paddingLeft, paddingTop + ResourceUtils.getStatusBarHeight(context), paddingRight, paddingBottom)
        }
    }

    fun initViews() {
        // Passing true as attachToRoot adds the inflated children directly to this layout, so the
        // findViewById lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.layout_page_title, this, true)
        goBackIconView = findViewById(R.id.iv_go_back)
        titleView = findViewById(R.id.tv_title)
        lineBottomView = findViewById(R.id.line_bottom)
        applyStatusBarPadding()
    }
}

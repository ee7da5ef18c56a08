/*
 * Builds a centered horizontal tab made of a title label followed by a number label, both
 * wrap-content. The PageRenderer callbacks drive the styling. setPageSize gives both labels the
 * selected color, size and bold weight, and setPagePosition gives them the normal color, size and
 * regular weight. drawPage and updatePage do nothing. The color and size fields are read only in
 * initViews and those two callbacks, so a change to them shows only after the next callback.
 */
package app.ui.cutout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ui.pager.PageRenderer

class TabItemView(context: Context) : LinearLayout(context), PageRenderer {

    lateinit var titleView: TextView
    lateinit var numberView: TextView

    private var initialized: Boolean = false

    /**
     * The setters only store the value and never restyle the labels.
     */
    var mSelectedColor: Int = Color.BLACK
        set(value: Int) {
            field = value
        }
    var mNormalColor: Int = Color.BLACK
        set(value: Int) {
            field = value
        }
    /**
     * These sizes may hold null, but each use applies !!, so setting one to null makes the next
     * styling call throw NullPointerException.
     */
    var mSelectedTitleTextSize: Float? = 15.0f
        set(value: Float?) {
            field = value
        }
    var mNormalTitleTextSize: Float? = 13.0f
        set(value: Float?) {
            field = value
        }
    var mSelectedNumberTextSize: Float? = 12.0f
        set(value: Float?) {
            field = value
        }
    var mNormalNumberTextSize: Float? = 12.0f
        set(value: Float?) {
            field = value
        }

    /**
     * This block runs after the property initializers above it, so initViews sees the 13f and 12f
     * defaults. If it were moved above them, it would read null and fail.
     */
    init {
        initViews(context)
    }

    override fun drawPage(pageIndex: Int, pageCount: Int, offset: Float, isSelected: Boolean) {
    }

    override fun setPageSize(width: Int, height: Int) {
        // setTextSize(Float) is in sp, so the default selected title renders at 15sp against 13sp
        // when normal.
        titleView.setTextColor(mSelectedColor)
        titleView.setTextSize(mSelectedTitleTextSize!!)
        titleView.setTypeface(null, Typeface.BOLD)

        numberView.setTextColor(mSelectedColor)
        numberView.setTextSize(mSelectedNumberTextSize!!)
        numberView.setTypeface(null, Typeface.BOLD)
    }

    override fun setPagePosition(position: Int, offset: Int) {
        titleView.setTextColor(mNormalColor)
        titleView.setTextSize(mNormalTitleTextSize!!)
        titleView.setTypeface(null, Typeface.NORMAL)

        numberView.setTextColor(mNormalColor)
        numberView.setTextSize(mNormalNumberTextSize!!)
        numberView.setTypeface(null, Typeface.NORMAL)
    }

    override fun updatePage(pageIndex: Int, pageCount: Int, offset: Float, isSelected: Boolean) {
    }

    private fun initViews(context: Context) {
        // Keeps the views from being created and added twice.
        if (initialized) {
            return
        }
        initialized = true
        super.setOrientation(HORIZONTAL)
        super.setGravity(Gravity.CENTER)
        super.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        titleView = TextView(context)
        numberView = TextView(context)

        titleView.apply {
            gravity = Gravity.CENTER
            setTextSize(mNormalTitleTextSize!!)
            setTextColor(mNormalColor)
        }
        numberView.apply {
            gravity = Gravity.CENTER
            setTextSize(mNormalNumberTextSize!!)
            setTextColor(mNormalColor)
        }

        run {
            val lp = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.CENTER_VERTICAL
            addView(titleView, lp)
        }
        run {
            var lp = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // A zero start margin places the number directly against the title.
            lp.marginStart = 0
            lp.gravity = Gravity.CENTER_VERTICAL
            addView(numberView, lp)
        }
    }
}

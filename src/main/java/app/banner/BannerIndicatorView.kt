/*
 * Draws one banner indicator dot whose width and background depend on the chosen flag.
 * onSelectionChanged sets the flag, then asks for a new layout and swaps the background. init
 * applies the starting background, so a dot created with chosen = true starts out white.
 */
package app.banner

import android.content.Context
import android.graphics.Color
import android.view.View
import app.spans.dpToPx
import app.ui.adapter.SelectionListener
import com.basic.view.banner.drawable.RoundDrawable

class BannerIndicatorView(
    context: Context,
    private val viewWidth: Int = 6f.dpToPx(context),
    private val viewChosenWidth: Int = 10f.dpToPx(context),
    private val viewHeight: Int = 4f.dpToPx(context),
    private val normalColor: Int = Color.parseColor("#99ffffff"),
    private val bannerCorner: Int = 2f.dpToPx(context),
    var chosen: Boolean = false
) : View(context), SelectionListener {

    private val normalDrawable = RoundDrawable(normalColor, bannerCorner)

    private val chosenDrawable = RoundDrawable(Color.parseColor("#ffffff"), bannerCorner)

    init {
        updateBackground()
    }

    /**
     * Ignores the parent's constraints and forces an exact size; with the defaults that is 10dp by
     * 4dp when chosen and 6dp by 4dp otherwise.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(if (chosen) viewChosenWidth else viewWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onSelectionChanged(selected: Boolean) {
        this.chosen = selected
        // Width depends on chosen, so a new layout pass is needed for onMeasure to apply the other
        // width.
        requestLayout()
        updateBackground()
        invalidate()
    }

    private fun updateBackground(){
        background = if (chosen) { chosenDrawable }else { normalDrawable }
    }
}

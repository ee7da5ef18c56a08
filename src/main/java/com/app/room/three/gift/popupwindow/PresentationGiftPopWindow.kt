/*
 * Shows a small popup listing the preset count options from
 * RuntimeParametersUtil.presentationCountLimits, placed just above a given anchor view. The
 * companion builder inflates one row per option into a vertical container, measures it, wraps it
 * in this PopupWindow and wires each row's click. A tap dismisses the popup first and then hands
 * the chosen option to the CountSelectListener. The measured size of the container sets the
 * offsets that lift the popup above the anchor.
 */
package com.app.room.three.gift.popupwindow

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.children
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.blind.date.pan.xin.R
import listener.CountSelectListener
import app.spans.dpToPx
import app.spans.setOnClickBlock
import app.spans.toVisibility

class PresentationGiftPopWindow(
    val context: Context, contentView: View, width: Int, height: Int
) : PopupWindow(contentView, width, height) {

    companion object {

        fun showPopupAboveView(anchorView: View, clickListener: CountSelectListener): PresentationGiftPopWindow {

            val itemContainer = LinearLayout(anchorView.context)
            itemContainer.orientation = LinearLayout.VERTICAL
            val countInfoList = RuntimeParametersUtil.presentationCountLimits
            val inflater = LayoutInflater.from(anchorView.context)
            itemContainer.setBackgroundResource(R.drawable.shape_white_bg_6_corners)
            countInfoList.forEach {
                val itemView = inflater.inflate(R.layout.item_three_room_presentation_gift, itemContainer, false)
                // The row's divider is looked up by an id from the io.rong.imkit R class, and the
                // safe call skips the row if that view is absent.
                val divider = itemView.findViewById<View>(io.rong.imkit.R.id.divider)
                val tvName = itemView.findViewById<TextView>(R.id.tvName)
                val tvCount = itemView.findViewById<TextView>(R.id.tvCount)
                // Only the row for the first entry hides its divider, so no separator line appears
                // above the top item.
                divider?.visibility = (countInfoList.indexOf(it) != 0).toVisibility()
                tvName?.text = it.title
                tvCount?.text = it.count.toString()
                itemContainer.addView(itemView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
            }
            // The container is measured before it is shown so that measuredWidth and
            // measuredHeight can be read for the offsets below.
            itemContainer.measure(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val popupWindow = PresentationGiftPopWindow(
                anchorView.context, itemContainer,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.setContentView(itemContainer)
            popupWindow.setBackgroundDrawable(null)
            popupWindow.isOutsideTouchable = true
            // isAttachedInDecor was added in API 22, but this check applies it only on API 23 and
            // above.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                popupWindow.isAttachedInDecor = false
            }

            // Children were added in list order, one per entry, so a child index also indexes
            // countInfoList.
            for (index in 0 until itemContainer.childCount) {
                val view = itemContainer.children.elementAt(index)
                val countInfo = countInfoList[index]
                view.setOnClickBlock {
                    popupWindow.dismiss()
                    clickListener.onCountSelected(countInfo)
                }
            }

            // 计算 PopupWindow 的显示位置
            val xoff =
                if (anchorView.width > itemContainer.measuredWidth) (anchorView.width - itemContainer.measuredWidth) / 2 else 0
            // showAsDropDown puts the popup below the anchor, so moving up by both heights puts
            // its bottom edge at the anchor's top. For example, an anchor 40px tall with a 200px
            // popup gives -240, and 6dp more is subtracted as a gap. For x, a 100px anchor with a
            // 60px popup gives (100-60)/2 = 20, which centres the popup.
            val yoff = -anchorView.height - itemContainer.measuredHeight
            popupWindow.showAsDropDown(anchorView, xoff, yoff - 6F.dpToPx(anchorView.context))
            return popupWindow
        }

    }

}

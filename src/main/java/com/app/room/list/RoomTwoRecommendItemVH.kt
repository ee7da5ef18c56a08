/*
 * Presents one recommended room as a list row. Values for the layout binding are read once from
 * RoomTwoBean when the row is built and do not update afterwards. A click joins the room from the
 * current top activity. If the join reports the room as not shown and closed, the row passes
 * itself to roomIsClosedInvoke so the owner can react. onResume and onPause start and stop an
 * animated background on the first image.
 */
package com.app.room.list

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import app.basic.toast.DrawableUtils
import app.databinding2.RoomTwoRecommendItemBinding
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.app.room.two.RoomTwoBean
import com.app.room.two.RoomTwoHelper
import com.app.sdk.bp.BPVideo
import com.app.user.beans.IdentityType
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R

class RoomTwoRecommendItemVH(
    baseViewModel: BaseViewModel,
    val roomTwoBean: RoomTwoBean,
    val roomIsClosedInvoke: ((RoomTwoRecommendItemVH) -> Unit)?
) : VHModel(baseViewModel) {

    override fun getLayoutResId(): Int {
        return R.layout.room_two_recommend_vh
    }

    override fun getBindingVariableId(): Int = 22

    /**
     * A missing owner, identity map or FACE entry counts as false, so the badge gets the false
     * visibility.
     */
    val hasFace: Int =
        (UserInfoUtils.getIdentityMap(roomTwoBean.owner)?.get(IdentityType.FACE) ?: false).toVisibility()

    val onClickItem = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            (PageManager.getTopActivity() as? FragmentActivity)?.let {
                RoomTwoHelper().joinRoom(it, roomTwoBean._id) { show, isClosed ->
                    if (!show && isClosed) {
                        roomIsClosedInvoke?.invoke(this@RoomTwoRecommendItemVH)
                    }
                }
                BPVideo.trackSingleCoverEntryClick()
            }
        }
    }

    val avatarUrl: ObservableField<String?> =
        ObservableField(roomTwoBean.owner?.profile?.avatar?.url)

    val avatarPlaceholder: ObservableField<Int> =
        ObservableField(R.drawable.icon_personal_default_avatar)

    val nickname: ObservableField<String?> = ObservableField(roomTwoBean.owner?.profile?.nick)

    /**
     * Both drawables are loaded when the row is built, and the !! makes a null from DrawableUtils
     * throw at that point.
     */
    private val activeBackground: Drawable =
        DrawableUtils.getDrawable(R.drawable.shape_d380ff_6933ff_bg_4_corners)!!
    private val inactiveBackground: Drawable =
        DrawableUtils.getDrawable(R.drawable.shape_white99_bg_4_corners)!!

    val typeText: ObservableField<String?> = ObservableField(roomTwoBean.typeStr)
    /**
     * Type 0 gets the active background and 1 the inactive one; any other type leaves the field
     * null.
     */
    val typeBackground: ObservableField<Drawable> = ObservableField(
        when (roomTwoBean.type) {
            0 -> activeBackground
            1 -> inactiveBackground
            else -> null
        }
    )
    /**
     * The text colour follows the same type split, and any other type yields a colour int of 0.
     */
    val typeTextColor = ObservableField(
        when (roomTwoBean.type) {
            0 -> Color.parseColor("#FFFFFF")
            1 -> Color.parseColor("#7C7B80")
            else -> 0
        }
    )


    override fun onResume() {
        super.onResume()
        (binding as? RoomTwoRecommendItemBinding)?.let { viewBinding ->
            (viewBinding.firstImage.background as? AnimationDrawable)?.let {
                // Only a stopped animation is started, and a background that is not an
                // AnimationDrawable is left untouched.
                if (!it.isRunning)
                    it.start()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (binding as? RoomTwoRecommendItemBinding)?.let { viewBinding ->
            (viewBinding.firstImage.background as? AnimationDrawable)?.let {
                // Stopping on pause keeps the frames from advancing while the row is paused.
                if (it.isRunning) {
                    it.stop()
                }
            }
        }
    }
}

/*
 * Row model for one room, binding values from a RoomTwoBean through binding variable id 22. The
 * display fields are computed once at construction, so later changes to the bean are not
 * reflected. The imageFirst background animation starts when the row is bound and stops when it is
 * detached. A click asks RoomTwoHelper to join the room from the top FragmentActivity. When the
 * join fails because the room is closed, the row passes itself to the optional close callback.
 */
package com.app.room.two.list

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import com.app.room.two.RoomTwoBean
import com.app.room.two.RoomTwoHelper
import com.app.sdk.bp.BPVideo
import com.app.user.beans.IdentityType
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import databinding.RoomTwoListVhBinding
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.app.user.UserManager
import app.basic.toast.DrawableUtils

class RoomTwoListVH(
    baseViewModel: BaseViewModel,
    val roomTwoBean: RoomTwoBean,
    roomIsClosedInvoke: ((RoomTwoListVH) -> Unit)?,
) : VHModel(baseViewModel) {

    /**
     * May be null. Closed-room failures are then ignored.
     */
    val onRoomClosed = roomIsClosedInvoke
    override fun getBindingVariableId(): Int? {
        return 22
    }

    override fun getLayoutResId(): Int {
        return R.layout.room_two_list_vh
    }


    override fun onBindFinished() {
        super.onBindFinished()

        // Any other binding type skips the animation handling.
        val vhBinding = if (binding is RoomTwoListVhBinding) binding as RoomTwoListVhBinding else null
        if (vhBinding != null) {
            val background = vhBinding.imageFirst.background
            if (background is AnimationDrawable) {
                // The isRunning check keeps a rebind from restarting a running animation.
                if (!background.isRunning) background.start()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()

        val vhBinding = if (binding is RoomTwoListVhBinding) binding as RoomTwoListVhBinding else null
        if (vhBinding != null) {
            val background = vhBinding.imageFirst.background
            if (background is AnimationDrawable) {
                // Stopping on detach keeps off-screen rows from animating.
                if (background.isRunning) background.stop()
            }
        }
    }


    val onClickItem: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // The top activity is used, not the view's context. If it is not a FragmentActivity,
            // the click does nothing, including tracking.
            val activity = PageManager.getTopActivity() as? FragmentActivity

            if (activity != null) {
                RoomTwoHelper().joinRoom(
                    activity,
                    roomTwoBean._id
                ) { success, roomIsClosed ->
                    if (!success && roomIsClosed) {
                        onRoomClosed?.invoke(this@RoomTwoListVH)
                    }
                }

                // Recorded on every click whatever the join result.
                BPVideo.SingleLiveListTracker.trackCoverEntryClick()
            }
        }
    }

    val avatarUrl = ObservableField<String>(roomTwoBean.owner?.profile?.avatar?.url)
    val avatarRes = ObservableField(R.drawable.icon_personal_default_avatar)

    val nickName = ObservableField<String>(roomTwoBean.owner?.profile?.nick)

    /**
     * Visible only when the owner's identity map holds exactly true for FACE. A null owner or a
     * missing or false entry yields the hidden value of toVisibility.
     */
    val faceVerifiedLabel = (roomTwoBean.owner?.let { UserManager.instance.buildIdentityMap(it) }?.get(IdentityType.FACE) == true).toVisibility()


    /**
     * The !! throws during construction if the drawable cannot be loaded.
     */
    private val activeBackground: Drawable =
        DrawableUtils.getDrawable(R.drawable.shape_d380ff_6933ff_bg_4_corners)!!

    private val inactiveBackground: Drawable =
        DrawableUtils.getDrawable(R.drawable.shape_white99_bg_4_corners)!!

    val typeText = ObservableField<String?>(roomTwoBean.typeStr)

    /**
     * Type 0 gets the purple background, 1 the translucent white one, and any other type no
     * background.
     */
    val typeBackground = ObservableField<Drawable?>(
        when (roomTwoBean.type) {
            0 -> activeBackground
            1 -> inactiveBackground
            else -> null
        }
    )

    /**
     * Colours follow the same cases: white for 0, grey for 1, and 0, a fully transparent colour,
     * otherwise.
     */
    val typeTextColor = ObservableField<Int>(
        when (roomTwoBean.type) {
            0 -> Color.parseColor("#FFFFFF")
            1 -> Color.parseColor("#7C7B80")
            else -> 0
        }
    )

}

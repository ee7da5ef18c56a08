/*
 * Builds the display values for one room card from a RoomBean. When
 * UserInfoUtils.isCurrentUserMale() is true, the female seat is the guest; otherwise the male seat
 * is. The shown person is that guest or, if the seat is empty, the owner, and the opposite seat
 * supplies the second avatar. Every field is computed once in the constructor, so the card does
 * not follow later changes to the bean. Binding starts the avatar's background animation, and a
 * click joins the room, tagged with the list it came from.
 */
package evvanix.room.list

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.basic.toast.ToastUtil
import app.databinding2.RoomVhBinding
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.app.business.app.APPModuleService
import com.app.business.room.JoinRoomSource
import com.app.business.room.RoomBean
import com.app.user.beans.IdentityType
import com.basic.BaseViewModel
import com.basic.util.KLog
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.MainActivity

class RoomItemVM(
    baseViewModel: BaseViewModel,
    val room: RoomBean,
    val pageSource: PageSource?
) :
    VHModel(baseViewModel) {
    private val isViewerFemale = UserInfoUtils.isCurrentUserMale()
    private val owner = room.owner
    private val guest = if (isViewerFemale) room.female else room.male
    /**
     * Example: an empty guest seat makes displayUser the owner, which also hides otherDisplayed.
     */
    private val displayUser = guest ?: owner
    private val otherUser = if (isViewerFemale) room.male else room.female
    val ownerAvatarUrl: String? = room.owner?.profile?.avatar?.url
    val ownerTitle: String =
        (owner?.profile?.identityText ?: "") + (owner?.profile?.nick ?: "")
    val otherAvatarUrl: String? = otherUser?.profile?.avatar?.url
    val hasOtherUser = (otherUser != null).toVisibility()
    val displayAvatarUrl: String? = displayUser?.profile?.avatar?.url
    val displayNick: String = displayUser?.profile?.nick ?: ""
    val userInfo: String =
        UserInfoUtils.getUserBaseInfo(
            displayUser?.profile,
            displayUser?.secure?.isVip == true
        ).replace("|", " ")
    /**
     * Visible only when a guest, not the owner, is the person shown.
     */
    val otherDisplayed = (displayUser != owner && displayUser != null).toVisibility()
    val isVip = UserInfoUtils.isSameLocation(guest?.profile).toVisibility()
    /**
     * Type 0 gives 公开; any other value gives 专属.
     */
    val roomTypeLabel = if (room.type == 0) "公开" else "专属"
    val otherPresent = (otherUser != null).toVisibility()
    val otherMissing = (otherUser == null).toVisibility()
    /**
     * Visible only when the owner's identity map has FACE mapped to true; a null map or a missing
     * key hides it.
     */
    val faceVerified = (UserInfoUtils.getIdentityMap(room.owner)
        ?.get(IdentityType.FACE) == true).toVisibility()
    private var backgroundAnimation: AnimationDrawable? = null

    override fun onBindFinished() {
        super.onBindFinished()
        val binding = this.binding as? RoomVhBinding ?: return
        backgroundAnimation =
            binding.ivAvatar.background as? AnimationDrawable
        // Skipped when the background is not an AnimationDrawable, or when it is already running,
        // so a rebind does not start it again.
        if (backgroundAnimation != null && !backgroundAnimation!!.isRunning) {
            backgroundAnimation?.start()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.room_vh
    }

    override fun getBindingVariableId(): Int? {
        return 22
    }

    val clickListener: SingleClickListener =
        object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                // Clicks are ignored when the view's context is not a FragmentActivity.
                val activity = v.context as? FragmentActivity ?: return
                if (activity is MainActivity) {
                    activity.hidePerfectInfoBanner()
                }
                // Refused only when the id is empty and the room is private. A private room with
                // an id, or a public room with an empty id, still goes to joinRoom.
                if (TextUtils.isEmpty(room._id) && room.isPrivateRoom) {
                    ToastUtil.showToast("专属房无法进入")
                } else {
                    KLog.logDebug("RoomHelper", "roomId:" + room._id)
                    APPModuleService.getInstance().joinRoom(
                        activity,
                        if (pageSource is PageSource.EndRoomListSource) {
                            JoinRoomSource.EndRoomList
                        } else {
                            JoinRoomSource.RoomList
                        },
                        room._id
                    )
                }
            }
        }
}

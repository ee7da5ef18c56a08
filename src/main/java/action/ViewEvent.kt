package action

import com.faceunity.nama.FURenderer
import com.mitezo.blind.date.bean.cons.BannerBean

/**
 * The two-person room's view updates, sent through RoomTwoAVM.dataFlow and shown by RoomTwoActivity.
 */
sealed class ViewEvent {
    class Banners(val banners: List<BannerBean>) : ViewEvent()
    class ModuleManager(val manager: FURenderer) : ViewEvent()
    class AddFriendAnim(val show: Boolean) : ViewEvent()
    object DismissApplyingMic : ViewEvent()
    object SmallGiftAnim : ViewEvent()
}

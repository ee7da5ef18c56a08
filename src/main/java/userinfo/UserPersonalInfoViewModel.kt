/*
 * Builds the profile header row of a user page from one QueryUserResponseBean. The constructor
 * precomputes display strings, click listeners, a scroll listener and two child adapters filled
 * with identity icons and profile tags. Once the row is bound, onBindFinished hands those adapters
 * to the nested recycler views, fills the image banner and drives the on-mic animation. onBind and
 * unbind attach and detach the scroll listener on the host recycler view, and that listener
 * toggles the banner's auto loop from the accumulated scroll offset.
 */
package userinfo

import adapter.ModelAdapter
import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.basic.event.AppBindingIds
import app.basic.toast.DrawableUtils
import app.basic.toast.ToastUtil
import app.common.ClipboardUtil
import app.common.HometownFormatter
import app.common.ProfileFormatter
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import app.spans.dpToPx
import app.spans.toVisibility
import com.app.business.app.APPModuleService
import com.app.business.room.JoinRoomSource
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UpdateUserProfileRequestBean
import com.app.user.beans.IdentityType
import databinding.UserPersonalInfoVhBinding
import com.basic.BaseViewModel
import com.basic.glide.GlideUtil
import com.basic.view.recycler_view.VHModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class UserPersonalInfoViewModel(
    baseViewModel: BaseViewModel,
    val user: QueryUserResponseBean
) : VHModel(baseViewModel) {

    val nickname: String
    private val visibleId: String?
    val visibleIdLabel: String
    /**
     * Held in an ObservableField so the binding can watch it, though here it is only set once,
     * from isCloseAccount() through toVisibility().
     */
    val closeAccountFlag: ObservableField<Int>
    val ipTerritoryText: String
    val showIpAddress: Int
    val copyClickListener: SingleClickListener
    /**
     * Both child adapters are created and filled in init, but they are only attached to the nested
     * recycler views in onBindFinished, once a binding exists.
     */
    private val identityItems: ModelAdapter<VHModel>
    private val profileItems: ModelAdapter<VHModel>
    val joinRoomClickListener: SingleClickListener
    private val scrollListener: RecyclerView.OnScrollListener

    init {
        this.nickname = user.profile.nick.orEmpty()
        this.visibleId = user.visible_id
        this.visibleIdLabel = "星语号: ${visibleId}"
        this.closeAccountFlag = ObservableField(user.isCloseAccount().toVisibility())
        this.ipTerritoryText = "【IP属地：${user.profile.ip_territory}】"
        this.showIpAddress = user.isShowIpAddress().toVisibility()
        this.copyClickListener = object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                // Without a context nothing is copied and no toast is shown.
                v.context?.let {
                    ClipboardUtil.copyText(it, visibleId.toString())
                    ToastUtil.show("复制成功")
                }
            }
        }
        this.identityItems = ModelAdapter()
        this.profileItems = ModelAdapter()
        this.joinRoomClickListener = object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                // A closed account stops here with a toast, so no room join is attempted.
                if (user.isCloseAccount()) {
                    ToastUtil.show("该用户已被官方永久封禁")
                    return
                }
                (v.context as? FragmentActivity)?.let {
                    APPModuleService.getInstance().joinRoom(it, JoinRoomSource.HomePage, user.room.orEmpty())
                }
            }
        }
        // Pauses the banner's auto loop while it is scrolled out of view
        this.scrollListener = object : RecyclerView.OnScrollListener() {

            // Running sum of dy since the listener was first attached. The listener is built once
            // in init, so the sum survives unbind and rebind. Example: with the banner bottom at
            // 600, scrolling down 700 and then up 200 leaves 500, which is below 600, so the next
            // idle state turns the loop back on.
            var totalScrollY = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val binding = (this@UserPersonalInfoViewModel.binding as? UserPersonalInfoVhBinding) ?: return
                // Settling always pauses the loop; only the idle state decides whether to resume
                // it, and dragging changes nothing.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    binding.banner.isAutoLoop(false)
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The loop stays off once the scrolled distance reaches the banner's lower
                    // edge.
                    if (totalScrollY >= binding.banner.bottom) {
                        binding.banner.isAutoLoop(false)
                    } else {
                        binding.banner.isAutoLoop(true)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalScrollY += dy
            }
        }

        // Icons are added in a fixed order: FACE, MOBILE, WECHAT, WECHATQRCODE, then online. A
        // missing or null map entry fails the == true check, and a null map skips all four,
        // leaving at most the online icon.
        val identityList = ArrayList<VHModel>()
        UserInfoUtils.getIdentityMap(user)?.let { map ->
            if (map[IdentityType.FACE] == true) {
                identityList.add(
                    IdentityIconItemModel(
                        baseViewModel,
                        AppBindingIds.ViewResIds.fieldSearch
                    )
                )
            }
            if (map[IdentityType.MOBILE] == true) {
                identityList.add(
                    IdentityIconItemModel(
                        baseViewModel,
                        AppBindingIds.ViewResIds.buttonNext
                    )
                )
            }
            if (map[IdentityType.WECHAT] == true) {
                identityList.add(
                    IdentityIconItemModel(
                        baseViewModel,
                        AppBindingIds.ViewResIds.viewCheckbox
                    )
                )
            }
            if (map[IdentityType.WECHATQRCODE] == true) {
                identityList.add(
                    IdentityIconItemModel(
                        baseViewModel,
                        AppBindingIds.ViewResIds.viewProgress
                    )
                )
            }
        }
        if (user.isOnline) {
            identityList.add(IdentityIconItemModel(baseViewModel, AppBindingIds.ViewResIds.textError))
        }
        identityItems.replaceAll(identityList)

        val profileList = ArrayList<VHModel>()
        // Tags keep this order; for example, sexDesc 女 and age 25 give the text 女 · 25岁.
        profileList.add(TagItemModel(baseViewModel, "${user.profile.sexDesc} · ${user.profile.age}岁"))
        profileList.add(TagItemModel(baseViewModel, "老家${HometownFormatter.format(user.profile.hometown)}"))
        profileList.add(TagItemModel(baseViewModel, "身高${user.profile.height}"))
        profileList.add(TagItemModel(baseViewModel, "收入${ProfileFormatter.formatIncome(user.profile.income)}"))
        // The car and house tags appear only when their field is exactly 1, while the other tags
        // are always added.
        if (user.profile.car==1){
            profileList.add(TagItemModel(baseViewModel, "有车"))
        }
        if (user.profile.house == 1) {
            profileList.add(TagItemModel(baseViewModel, "有房"))
        }
        profileList.add(TagItemModel(baseViewModel, ProfileFormatter.formatMarriage(user.profile.marriage)))
        profileItems.replaceAll(profileList)
    }

    override fun getLayoutResId(): Int = AppBindingIds.LayoutIds.userPersonalInfoVh

    override fun getBindingVariableId(): Int? = AppBindingIds.EventCodes.eventLoad

    override fun onBind() {
        super.onBind()
        // The same listener instance is added here and removed in unbind, so each bind is paired
        // with one removal.
        this.recyclerView?.addOnScrollListener(scrollListener)
    }

    override fun unbind() {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        super.unbind()
    }

    override fun onBindFinished() {
        super.onBindFinished()
        val binding = this.binding as? UserPersonalInfoVhBinding ?: return
        binding.secondRecyclerView.adapter = identityItems
        binding.recyclerView.adapter = profileItems
        // The avatar is always the first slide, followed by photos whose status is 1; null photos
        // leave only the avatar.
        binding.banner.apply {
            val banners = ArrayList<UpdateUserProfileRequestBean.ProfileImage>()
            banners.add(user.profile.avatar)
            val normalImages = user.profile.photos?.let { photos ->
                photos.filter { it.status == 1 }
            }
            if (normalImages != null) {
                banners.addAll(normalImages)
            }
            setAdapter(ProfileImageBannerAdapter(banners.toList()))
            // Indicator dots are configured only for two or more images: 8dp wide and high, 6dp
            // apart.
            if (banners.size > 1) {
                this.setIndicator(binding.indicator, false)
                this.setIndicatorNormalColor(DrawableUtils.getColor(AppBindingIds.MiscResIds.menuMain))
                this.setIndicatorSelectedColor(
                    DrawableUtils.getColor(AppBindingIds.MiscResIds.layoutDetail)
                )
                this.setIndicatorWidth(8f.dpToPx(this.context), 8f.dpToPx(this.context))
                this.setIndicatorHeight(8f.dpToPx(this.context))
                this.setIndicatorSpace(6f.dpToPx(this.context))
            }
        }
        val isOnMic = user.isOnMic()
        binding.containerLayout.visibility = isOnMic.toVisibility()
        val animationDrawable = binding.headerImage.background as AnimationDrawable
        if (isOnMic) {
            // The running check avoids restarting an animation that is already playing when the
            // row is rebound while on mic.
            if (!animationDrawable.isRunning) {
                animationDrawable.start()
            }
        } else {
            animationDrawable.stop()
        }
    }

    /**
     * Loads each banner item's url, using an empty string when the item is null.
     */
    class ProfileImageBannerAdapter(list: List<UpdateUserProfileRequestBean.ProfileImage>) :
        BannerImageAdapter<UpdateUserProfileRequestBean.ProfileImage>(list) {
        override fun onBindView(
            holder: BannerImageHolder?,
            data: UpdateUserProfileRequestBean.ProfileImage?,
            position: Int,
            size: Int
        ) {
            // A null holder skips binding for that position.
            val iv = holder?.imageView ?: return
            GlideUtil.loadImage(iv, data?.url ?: "",placeholderRes = AppBindingIds.ViewResIds.textFailure)
        }
    }
}

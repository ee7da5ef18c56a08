/*
 * Shows the member center screen: the current user's profile, whether they are a member, a grid of
 * paid plans and a grid of member perks. In initData the activity closes at once if there is no
 * current user or fewer than two payment options. Otherwise it preselects the 30-day plan, draws
 * the member state and builds both grids. The field selectedIndex is shared state:
 * PaymentOptionAdapter writes it on a tap and showPayDialog passes it on. The field isVip is set
 * by refreshVipState and read by PrivilegeAdapter. A sticky EventBus message "REFRESH_USER_INFO"
 * reruns refreshVipState for as long as the activity is registered, from onCreate to onDestroy.
 */
package com.app.user.member.ui.member.center

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.fragment.GlideImageEngine
import app.base2.BaseDataBindingActivity
import app.basic.event.EventBusMessage
import app.basic.event.LayoutIds
import app.basic.event.MiscResIds
import app.basic.event.ViewResIds
import app.basic.toast.AppContextHolder
import app.basic.toast.DrawableUtils
import app.basic.toast.ToastUtil
import app.databinding.ItemBindingBase
import app.databinding.ItemVipDescBinding
import app.databinding.MemberCenterBinding
import app.moments.track.AccountTracker
import app.qrcode.UserInfoUtils
import app.spans.setOnClickBlock
import app.spans.spToPxInt
import app.spans.toVisibility
import app.util4.SharedInstance
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.app.business.runtime_parameter.GetRuntimeParametersResponseBean
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.user.UserDialogRepo
import com.app.user.UserManager
import com.app.user.member.ui.member.pay.PayVipDialog
import com.app.user.view.AvatarDecorateView
import com.basic.util.KLog
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberCenterActivity : BaseDataBindingActivity<MemberCenterBinding>() {
    companion object {
        val TAG = MemberCenterActivity::class.java.simpleName

        fun createIntent(context: Context) = Intent(context, MemberCenterActivity::class.java)

        /**
         * Loads the Lottie composition from assets on the calling thread with fromAssetSync, so
         * the parse blocks the caller. The drawable reads images from path, and loop makes it
         * repeat forever, restarting from the first frame each time.
         */
        fun playLottieAnimation(imageView: ImageView, path: String, jsonFile: String, loop: Boolean) {
            val lottieDrawable = LottieDrawable()
            lottieDrawable.setImagesAssetsFolder(path)
            lottieDrawable.setComposition(
                LottieCompositionFactory.fromAssetSync(imageView.context, jsonFile).value
            )
            imageView.setImageDrawable(lottieDrawable)
            if (loop) {
                lottieDrawable.repeatCount = ValueAnimator.INFINITE
                lottieDrawable.repeatMode = ValueAnimator.RESTART
            }
            lottieDrawable.start()
        }
    }

    override fun getLayoutId() = LayoutIds.MEMBER_CENTER
    /**
     * Converts 20sp to pixels once when the activity is built; the title bar shadow shows only
     * when scrollY is at least this value.
     */
    val scrollThreshold = 20.spToPxInt(AppContextHolder.context)
    /**
     * Index into the payment options list. It starts at 0, so the first option stays selected if
     * no 30-day option exists. PaymentOptionAdapter overwrites it on tap and showPayDialog hands
     * it to the pay dialog.
     */
    private var selectedIndex = 0
    /**
     * Written only by refreshVipState; PrivilegeAdapter reads it at click time to label the
     * dialog's bottom button.
     */
    private var isVip = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getMsg is a sticky main-thread subscriber, so an event that was already posted can be
        // delivered during this call, before initView and initData run.
        EventBus.getDefault().register(this)
        setImmersiveMode(false)
        initView()
        initData()
    }

    override fun onDestroy() {
        // Unregistering before super stops events from reaching views that are being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This exposure event pairs with the default exposure event in onPause, so each visible
        // period is bracketed.
        AccountTracker.MineVipTracker.trackViewExposure()
    }

    override fun onPause() {
        super.onPause()
        AccountTracker.MineVipTracker.trackViewExposureDefault()
    }

    private fun initView() {
        binding.backButton.setOnClickListener {
            AccountTracker.MineVipTracker.trackBackClick()
            finish()
        }
        binding.vipAction.setOnClickBlock {
            showPayDialog()
            AccountTracker.MineVipTracker.trackBecomeVipClick(
                AccountTracker.MineVipTracker.SourceConstants.SOURCE_0
            )
        }
        // Runs on every scroll change: at scrollY 0 the shadow is hidden, and from scrollThreshold
        // onward it is shown.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            binding.titleBarShadow.visibility = (binding.scrollView.scrollY >= scrollThreshold).toVisibility()
        }
        binding.lottieIntro.setOnClickBlock {
            showPayDialog()
            AccountTracker.MineVipTracker.trackBecomeVipClick(
                AccountTracker.MineVipTracker.SourceConstants.SOURCE_0
            )
        }
    }

    /**
     * The order matters: the user and options checks return early with finish(), so nothing below
     * binds views for an invalid state.
     */
    private fun initData() {
        val user = UserInfoUtils.getCurrentUser()
        if (user == null) {
            KLog.logDebug(TAG, "user info is empty")
            finish()
            return
        }

        val options = RuntimeParametersUtil.vipPaymentOptions
        // The screen requires at least two plans; a null list or a single option shows an error
        // toast and closes the activity.
        if (options == null || options.size < 2) {
            ToastUtil.show("获取充值列表数据出错")
            finish()
            return
        }
        GlideImageEngine.getInstance().loadCenterCropImage(this, user.profile.avatar.url, binding.avatarView)
        binding.avatarDecorate.updateDecorateState(AvatarDecorateView.fromQueryUser(user))
        binding.nickText.text = user.profile.nick

        // Preselect the first 30-day option
        for (index in options.indices) {
            // Only the first match is kept. For days [7, 30, 90, 30], selectedIndex becomes 1.
            if (options[index].days == 30) {
                selectedIndex = index
                break
            }
        }

        // This runs before the grids are built, so isVip is set before any privilege item can be
        // tapped.
        refreshVipState()
        initPaymentList(options)
        initPrivilegeList()
        // The scroll position starts at 0, below the threshold, so the shadow starts hidden to
        // match the scroll listener.
        binding.titleBarShadow.visibility = false.toVisibility()
    }

    private fun initPrivilegeList() {
        val textList = listOf(
            PrivilegeItem(ViewResIds.buttonBack, "视频通话半价", "私聊视频通话半价"),
            PrivilegeItem(ViewResIds.buttonBack, "专属房半价", "专属房时长费用半价"),
            PrivilegeItem(ViewResIds.layoutFrame, "上麦卡", "每日免费上麦"),
            PrivilegeItem(ViewResIds.textInfo, "身份标识", "专属身份铭牌"),
            PrivilegeItem(ViewResIds.imageCover, "进场特效", "专属全场动效"),
            PrivilegeItem(ViewResIds.viewSeekbar, "解锁访客", "随时查看来访"),
            PrivilegeItem(ViewResIds.buttonBack, "会员畅聊", "无限免费畅聊"),
            PrivilegeItem(ViewResIds.buttonEdit, "超级推荐", "专属推荐特权"),
            PrivilegeItem(ViewResIds.layoutItem, "隐身功能", "隐藏在线状态"),
        )

        // Three columns: the nine privilege items fill three rows.
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.privilegeRecycler.layoutManager = gridLayoutManager

        val adapter = PrivilegeAdapter(textList, this)
        binding.privilegeRecycler.adapter = adapter
    }

    private fun initPaymentList(list: List<GetRuntimeParametersResponseBean.PaymentOptionVip>) {
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding?.paymentRecycler?.layoutManager = gridLayoutManager

        val adapter = PaymentOptionAdapter(list, this)
        binding?.paymentRecycler?.adapter = adapter
    }


    /**
     * Holds the activity so it can read and write selectedIndex directly; a tap changes selection
     * for the whole screen.
     */
    private class PaymentOptionAdapter(
        private val list: List<GetRuntimeParametersResponseBean.PaymentOptionVip>,
        private val activity: MemberCenterActivity
    ) :
        RecyclerView.Adapter<MemberViewHolder>() {
        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
            val root = ItemBindingBase.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The binding is stored in the root view's tag because MemberViewHolder keeps no
            // fields; onBindViewHolder casts it back.
            root.root.tag = root
            return MemberViewHolder(root.root)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
            (holder.itemView.tag as ItemBindingBase).apply {
                val ctx = holder.itemView.context
                daysText.text = "${list[position].days}天"
                // The total price and the per-day price both come from UserInfoUtils, using the
                // option's amount and, for the per-day figure, its days.
                priceText.text = UserInfoUtils.formatFloat(list[position].amount)
                dailyPriceText.text = String.format(
                    "仅%1\$s元/天",
                    UserInfoUtils.formatRatio(list[position].amount, list[position].days)
                )
                // The badge depends only on position, not on selection, so the first plan always
                // carries it.
                firstItemBadge.visibility = (position == 0).toVisibility()
                // Both branches set every colour and background, because holders are recycled.
                // Skipping one would carry over the style of the row the holder showed before.
                if (activity.selectedIndex == position) {
                    selectedIndicator.visibility = View.VISIBLE
                    daysText.setTextColor(DrawableUtils.getColor(MiscResIds.idRecycler))
                    labelText.setTextColor(DrawableUtils.getColor(MiscResIds.idFooter))
                    priceText.setTextColor(DrawableUtils.getColor(MiscResIds.idFooter))
                    dailyPriceText.setTextColor(DrawableUtils.getColor(MiscResIds.drawableBanner))
                    dailyPriceText.setBackgroundResource(ViewResIds.layoutEmpty)
                    itemBackground.setBackgroundResource(ViewResIds.fieldEmail)
                } else {
                    selectedIndicator.visibility = View.INVISIBLE
                    daysText.setTextColor(DrawableUtils.getColor(MiscResIds.dimenMargin))
                    labelText.setTextColor(DrawableUtils.getColor(MiscResIds.layoutMain))
                    priceText.setTextColor(DrawableUtils.getColor(MiscResIds.layoutMain))
                    dailyPriceText.setTextColor(DrawableUtils.getColor(MiscResIds.layoutMain))
                    dailyPriceText.setBackgroundResource(ViewResIds.viewSwitch)
                    itemBackground.setBackgroundResource(ViewResIds.viewBanner)
                }
                // The position captured at bind time becomes the selection. notifyDataSetChanged
                // then rebinds every row, so the old row loses its highlight and the new one gains
                // it.
                root.setOnClickListener {
                    activity.selectedIndex = position
                    notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Renders the fixed perk list; a tap opens VipDescDialog for that perk.
     */
    private class PrivilegeAdapter(
        private val dataList: List<PrivilegeItem>,
        private val activity: MemberCenterActivity
    ) : RecyclerView.Adapter<MemberViewHolder>() {
        override fun getItemCount() = dataList.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
            val root = ItemVipDescBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            root.root.tag = root
            return MemberViewHolder(root.root)
        }

        override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
            (holder.itemView.tag as ItemVipDescBinding).apply {
                val item = dataList[position]
                iconImage.setImageResource(item.iconRes)
                title.text = item.title
                content.text = item.content
                root.setOnClickListener {
                    // The dialog gets the tapped index and a blurred bitmap of blurLayout. Its
                    // button routes back to showPayDialog, which uses whatever plan is selected at
                    // that moment.
                    val dialog = VipDescDialog.newInstance(
                        position,
                        activity.binding.blurLayout.blurBitmap(25f),
                        object : VipDescDialog.OnViewClickListener {
                            override fun onClick() {
                                activity.showPayDialog()
                            }
                        }
                    )
                    // Members see the renew label and non-members the join label, based on isVip
                    // when the tap happens.
                    dialog.setBottomText(if (activity.isVip) "会员续费" else "成为会员")
                    dialog.show(activity.supportFragmentManager, "")
                }
            }
        }
    }

    /**
     * A bare holder; the item binding lives in the view's tag.
     */
    private class MemberViewHolder(root: View) : RecyclerView.ViewHolder(root)

    private class PrivilegeItem(var iconRes: Int, var title: String, var content: String)

    /**
     * Receives every EventBusMessage on the main thread, including a sticky one posted before
     * registration. Only data equal to "REFRESH_USER_INFO" triggers a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @SuppressLint("SetTextI18n")
    fun getMsg(msg: EventBusMessage<*>) {
        if ("REFRESH_USER_INFO" == msg.data) {
            refreshVipState()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshVipState() {
        binding?.run {
            // The expiry time is read for every user but is only shown in the member branch.
            val expiredTimestamp = UserManager.instance.getMemberManager().getExpireTime()
            if (!UserManager.instance.getMemberManager().isMember()) {
                isVip = false
                nickText.setTextColor(DrawableUtils.getColor(MiscResIds.iconHome))
                vipStatusText.setTextColor(DrawableUtils.getColor(MiscResIds.iconHome))
                vipCard.strokeColor = DrawableUtils.getColor(MiscResIds.iconHome)
                vipStatusText.text = "你还不是会员哟~"
                // Non-members get the looping badge and the intro animation. The intro view is
                // also a pay trigger, so vipAction is hidden but keeps its space.
                playLottieAnimation(
                    vipBadge,
                    "animations/membercenter_notvip/images",
                    "animations/membercenter_notvip/data.json",
                    true
                )
                vipAction.visibility = View.INVISIBLE
                lottieIntro.visibility = View.VISIBLE
                lottieLoop.visibility = View.GONE
                lottieIntro.playAnimation()
            } else {
                isVip = true
                nickText.setTextColor(DrawableUtils.getColor(MiscResIds.styleHint))
                vipStatusText.setTextColor(DrawableUtils.getColor(MiscResIds.styleHint))
                vipCard.strokeColor = DrawableUtils.getColor(MiscResIds.styleHint)
                // Treats the expiry timestamp as milliseconds and shows it as year.month.day
                // followed by the expiry suffix.
                vipStatusText.text =
                    "${
                        SimpleDateFormat("yyyy.MM.dd").format(
                            Date(
                                expiredTimestamp
                            )
                        )
                    }到期"
                playLottieAnimation(
                    vipBadge,
                    "animations/membercenter_vip/images",
                    "animations/membercenter_vip/data.json",
                    true
                )
                vipAction.visibility = View.VISIBLE
                lottieIntro.visibility = View.GONE
                // Cancelling the intro stops it from running while hidden after a switch to
                // member.
                lottieIntro.cancelAnimation()
                lottieLoop.visibility = View.VISIBLE
                // This method can run again on each refresh event. Without clearing the old
                // listeners, each run would add another one and schedule extra replays.
                lottieLoop.removeAllAnimatorListeners()
                lottieLoop.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // Replay the loop animation after a pause while it is still shown
                    override fun onAnimationEnd(animation: Animator) {
                        // Replays the loop 4000 ms after it ends. Checking isFinishing and
                        // visibility ends the cycle once the activity is closing or the view has
                        // been hidden.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (!isFinishing && lottieLoop.visibility == View.VISIBLE) {
                                lottieLoop.playAnimation()
                            }
                        }, 4000)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                lottieLoop.playAnimation()
            }
        }
    }

    /**
     * Shared by vipAction, lottieIntro and the privilege dialog's button. It opens the VIP pay
     * dialog preset to selectedIndex, with blurLayout passed as the backdrop.
     */
    private fun showPayDialog() {
        UserDialogRepo.showPayVipDialog(
            this,
            SharedInstance.getQid(),
            selectedIndex,
            PayVipDialog.DialogType.FOR_VIP,
            binding.blurLayout
        )
    }
}

/*
 * Shows a dismissible dialog with a swipeable carousel of VIP perk cards drawn over an optional
 * background bitmap. The companion factory and setBottomText only store values in fields, and
 * onViewInflated reads those fields, so they take effect only if set before the view is inflated.
 * onViewInflated builds the card list, hands it to the ViewPagerPage adapter and installs
 * ZoomPageTransformer, which shrinks side pages and pulls them toward the centre. showIndex is
 * shared state: it chooses the first page, is overwritten while the user scrolls, and decides
 * which card the adapter highlights when it creates a page.
 */
package com.app.user.member.ui.member.center

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base.fragment.GlideImageEngine
import app.basic.event.LayoutIds
import app.basic.event.ResourceIds
import app.basic.event.ViewResIds
import app.databinding.AbstractBlurListBinding
import app.databinding.VipEnterBinding
import app.qrcode.UserInfoUtils
import app.spans.dpToPx
import app.spans.setOnClickBlock
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.view.BlurLayout
import com.basic.dialog.BasicDialog
import kotlin.math.abs
import kotlin.math.min

class VipDescDialog : BasicDialog<AbstractBlurListBinding>() {

    /**
     * Page index used both as the initial currentItem and as the highlighted card in
     * instantiateItem.
     */
    private var showIndex = 0

    private var background: Bitmap? = null

    private var onViewClickListener: OnViewClickListener? = null

    /**
     * Null leaves the nameView text as the layout defines it.
     */
    private var bottomText: String? = null

    companion object {

        const val TAG = "VipDescDialog"

        /**
         * Values go straight into fields rather than the fragment arguments, and are read later in
         * onViewInflated.
         */
        fun newInstance(
            showIndex: Int,
            background: Bitmap?,
            onViewClickListener: OnViewClickListener?
        ) = VipDescDialog().also {
            it.showIndex = showIndex
            it.background = background
            it.onViewClickListener = onViewClickListener
        }
    }


    override fun getLayoutId(): Int {
        return LayoutIds.vipDescDialog
    }


    override fun onDestroyView() {
        // Releases the blur attached to the root before the base class tears the view down.
        createBinding()?.root?.let { BlurLayout.release(it) }
        super.onDestroyView()
    }


    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        background?.let {
            // Uses the activity resources so the drawable is scaled for the screen density.
            createBinding()?.root?.background = BitmapDrawable(requireActivity().resources, it)
        }
        createBinding()?.nameView?.let {
            bottomText?.let { v -> it.text = v }
            // Dismisses first, then notifies the listener, so the callback runs after the dialog
            // is closing.
            it.setOnClickBlock {
                dismissAllowingStateLoss()
                onViewClickListener?.onClick()
            }
        }
        val userBeanList = mutableListOf<VipDescBean>()
        // Read once per inflation and interpolated into the third card's description.
        val vipEnterMicFreePerDay =
            RuntimeParametersUtil.vipEnterMicFreePerDay
        userBeanList.addAll(
            arrayListOf(
                VipDescBean(
                    ViewResIds.textEmpty,
                    "视频通话半价",
                    "私聊视频通话半价"
                ),
                VipDescBean(ViewResIds.viewChip, "专属房半价", "专属房时长费用半价"),
                VipDescBean(
                    ViewResIds.buttonShare,
                    "免费上麦卡",
                    "每天额外赠送${vipEnterMicFreePerDay}张上麦卡\n" +
                        "免费畅聊"
                ),
                VipDescBean(ViewResIds.viewOverlay, "身份标识", "专属铭牌\n让你在各个位置更加突出"),
                VipDescBean(
                    ViewResIds.imageBackdrop,
                    "进场特效",
                    "与众不同\nvip会员专属全场进房特效",
                    true
                ),
                VipDescBean(
                    ViewResIds.viewToast, "解锁访客", "会员可解锁“最近访客”功能\n" +
                        "一个“足迹”就能找到TA"
                ),
                VipDescBean(
                    ViewResIds.viewDialog, "会员畅聊", "每日交友社区私聊人数增至50人"
                ),
                VipDescBean(ViewResIds.imagePhoto, "超级推荐", "专属推荐特权"),
                VipDescBean(ViewResIds.textHint, "隐身功能", "隐藏在线状态")
            )
        )
        createBinding()?.listView?.let {
            // Keeps all nine pages alive, so the adapter never destroys and re-creates them during
            // swipes, and each card's background chosen at creation stays until the transformer
            // changes it.
            it.offscreenPageLimit = userBeanList.size
            it.setPageTransformer(
                false, ZoomPageTransformer(requireActivity())
            )
            it.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        // position here is the left-most visible page, so while swiping from page
                        // 3 to 4 showIndex stays 3 until the scroll settles on 4.
                        showIndex = position
                    }

                    override fun onPageSelected(position: Int) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                }
            )
            it.adapter = ViewPagerPage(userBeanList)
            // Set after the adapter, since a ViewPager without an adapter has no items to select.
            it.currentItem = showIndex
        }
    }


    fun setBottomText(text: String?) {
        bottomText = text
    }


    /**
     * 页面缩放切换效果
     */
    class ZoomPageTransformer(
        val context: Context,
        val enableAlpha: Boolean = false
    ) : ViewPager.PageTransformer {

        private val minScale = 0.883f
        private val minAlpha = 0.8f
        private val pageMarginOffset = 65f.dpToPx(context).toFloat()

        override fun transformPage(page: View, position: Float) {
            println("transformPage: ${(page.parent as ViewGroup).indexOfChild(page)} $position")
            // Linear shrink by distance from centre: position 0 gives 1, ±1 gives 0.883, ±2 gives
            // 0.766.
            val scale = if (position < 0) {
                (1f - minScale) * position + 1
            } else {
                (minScale - 1f) * position + 1
            }

            // Pivots on the edge facing the centre, so shrinking side pages keep that edge near
            // the middle page.
            if (position < 0) {
                page.pivotX = page.width.toFloat()
                page.pivotY = (page.height / 2).toFloat()
            } else {
                page.pivotX = 0f
                page.pivotY = (page.height / 2).toFloat()
            }
            page.scaleX = scale
            page.scaleY = scale

            // Pages beyond 1.5 widths away are off screen, so their offset is reset to zero.
            if (position > 1.5 || position < -1.5) {
                page.translationX = 0f
            } else {
                // Offset grows with distance, capped at 65dp. At position 0.5 it is 32.5dp.
                // Right-hand pages shift left and left-hand pages shift right, narrowing the gap
                // to the centre.
                var translationX = min(pageMarginOffset * abs(position), pageMarginOffset)
                if (position > 0) {
                    translationX = -translationX
                }
                page.translationX = translationX
            }

            if (enableAlpha) {
                // alpha
                val alpha =
                    (if (position < 0) (1 - minAlpha)
                    else (minAlpha - 1)) * position + 1
                page.alpha = abs(alpha)
            }

            page.findViewById<View>(ResourceIds.userPhoto)?.let {
                if (position > -0.5 && position < 0.5) {
                    // The tag records the current state, so the background resource is set only
                    // when a page enters or leaves the ±0.5 centre band, not on every frame.
                    if (it.tag == null) {
                        it.tag = "centerBackground"
                        it.setBackgroundResource(ViewResIds.viewRadio)
                    }
                } else if (it.tag != null) {
                    it.tag = null
                    it.setBackgroundResource(ViewResIds.viewRating)
                }
            }
        }
    }


    /**
     * Inner class so it can read showIndex and dismiss the enclosing dialog.
     */
    inner class ViewPagerPage(
        private val beanList: List<VipDescBean>
    ) : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, ob: Any) {
            container.removeView((ob as VipEnterBinding).root)
        }

        override fun getCount(): Int {
            return beanList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The binding itself is returned as the page key, and destroyItem and isViewFromObject
            // cast it back to reach the root view.
            val binding = VipEnterBinding.inflate(
                LayoutInflater.from(container.context), container, false
            )
            container.addView(binding.root)
            val item = beanList[position]
            binding.bgImage.setImageResource(item.iconRes)
            binding.subtitleText.text = item.title
            binding.titleText.text = item.content
            // Highlight decided once at creation from showIndex. Later changes come only from the
            // transformer.
            binding.rootLayout.setBackgroundResource(
                if (position == showIndex) ViewResIds.viewRadio
                else ViewResIds.viewRating
            )
            val bean = UserInfoUtils.getCurrentUser()
            // The user card is shown only for beans flagged showUserInfo (here the fifth entry)
            // and only when a current user exists. Otherwise both user views are hidden.
            if (item.showUserInfo && bean != null) {
                GlideImageEngine.getInstance().loadCenterCropImage(
                    context, bean.profile.avatar.url, binding.icon
                )
                binding.actionText.text = bean.profile.nick
                binding.cardLayout.visibility = View.VISIBLE
                binding.container.visibility = View.VISIBLE
            } else {
                binding.cardLayout.visibility = View.GONE
                binding.container.visibility = View.GONE
            }
            binding.imageView.setOnClickBlock {
                dismissAllowingStateLoss()
            }
            binding.executePendingBindings()
            return binding
        }

        override fun isViewFromObject(view: View, ob: Any): Boolean {
            return (ob as VipEnterBinding).root == view
        }
    }


    interface OnViewClickListener {
        fun onClick()
    }


    /**
     * showUserInfo defaults to false, so only entries that pass true get the avatar and nickname
     * card.
     */
    data class VipDescBean(
        val iconRes: Int,
        val title: String,
        val content: String,
        val showUserInfo: Boolean = false
    )


}

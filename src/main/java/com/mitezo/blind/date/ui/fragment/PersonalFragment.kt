package com.mitezo.blind.date.ui.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.fragment.DataBindingFragment
import app.base2.BaseDataBindingActivity
import app.basic.toast.TimeUtil
import app.common.ClipboardUtil
import app.common.NumberFormatUtil
import app.databinding2.FragmentPersonalCenterBinding
import app.moments.track.AccountTracker
import app.qrcode.UserInfoUtils
import app.spans.setOnClickBlock
import com.app.business.app.APPModuleService
import com.app.business.user.QueryUserResponseBean
import com.app.room.beauty_setting.BeautySettingActivity
import com.app.room.blind_date_record.EvvaNixRecordActivity
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.account.ui.personal_info.setting.PersonalInfoSettingActivity
import com.app.user.account.ui.talmetra.TalmeTraActivity
import com.app.user.complaint.list.ComplaintActivity
import com.app.user.view.AvatarDecorateView
import com.basic.glide.GlideUtil
import com.blind.date.pan.xin.R
import com.component.meiqia.MeiQiaManager
import com.mitezo.blind.date.ui.activity.MyAuthenticationActivity
import com.mitezo.blind.date.ui.activity.PersonalInfoFilterConditionActivity
import com.mitezo.blind.date.ui.activity.SettingActivity
import com.mitezo.blind.date.ui.activity.TipsIncomeActivity
import kotlinx.coroutines.launch

/**
 * The main screen's mine tab: the logged-in user (avatar, nick, gender, visible id, coins, income,
 * VIP state), read again from the server each time the tab shows, and the entries that open the
 * user's own screens. The matchmaker area, the master, invitation-code, become-a-matchmaker and
 * invite-friend entries have no screen in the app and stay hidden; the moments entry shows its word
 * where its new-likes count would stand.
 */
class PersonalFragment : DataBindingFragment<FragmentPersonalCenterBinding>() {

    override fun getLayoutId() = R.layout.simen_fragment_personal_info_center

    override fun onViewInflated(view: View) {
        val binding = binding ?: return
        with(binding) {
            // Edit profile (its avatar row opens the album) and the blind-date information card.
            sectionTop.setOnClickBlock { open(PersonalInfoSettingActivity.getIntent(hostContext)) }
            weightCard.setOnClickBlock { open(PersonalInfoSettingActivity.getIntent(hostContext)) }
            sectionTitle.setOnClickBlock { ClipboardUtil.copyText(hostContext, UserInfoUtils.getCurrentUser()?.visible_id) }
            interestRow.setOnClickBlock { open(APPModuleService.getInstance().intentForWallet(hostContext)) }
            photoRow.setOnClickBlock { open(TipsIncomeActivity.newIntent(hostContext)) }
            likeRow.setOnClickBlock { openVipCenter() }
            vipRow.setOnClickBlock { openVipCenter() }
            jobCard.setOnClickBlock { open(APPModuleService.getInstance().intentForProfile(hostContext)) }
            moreCard.setOnClickBlock { open(Intent(hostContext, PersonalInfoFilterConditionActivity::class.java)) }
            heightCard.setOnClickBlock { MyAuthenticationActivity.start(hostContext) }
            backgroundCard.setOnClickBlock { BeautySettingActivity.navTo(requireActivity() as BaseDataBindingActivity<*>, null) }
            eduCard.setOnClickBlock {
                AccountTracker.MyPageTracker.trackTalmeTraClick()
                open(TalmeTraActivity.newIntent(hostContext))
            }
            infoCard.setOnClickBlock { EvvaNixRecordActivity.createIntent(hostContext)?.let { open(it) } }
            nicknameText.setOnClickBlock { open(ComplaintActivity.createIntent(hostContext)) }
            extraRow.setOnClickBlock { MeiQiaManager.getInstance().startConversation(requireActivity()) }
            followRow.setOnClickBlock { open(Intent(hostContext, SettingActivity::class.java)) }
        }
    }

    override fun onResume() {
        super.onResume()
        AccountTracker.MyPageTracker.trackViewExposure()
        UserManager.instance.getUserInfo()?.let { showUser(it) }
        lifecycleScope.launch {
            UserRepo().refreshUserInfo().data?.let { showUser(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        AccountTracker.MyPageTracker.trackViewExposureDefault()
    }

    private fun showUser(user: QueryUserResponseBean) {
        val binding = binding ?: return
        // The binding's names are not the layout's ids (ProfileBaseBinding): marryIcon is ivAvatar,
        // commentText the nick, scoreText the gender, coinText the visible id, giftText the coins,
        // rankText the income and rewardText the VIP state.
        with(binding) {
            GlideUtil.loadImage(marryIcon, UserInfoUtils.getAvatarUrl(user))
            profileAvatar.updateDecorateState(AvatarDecorateView.fromQueryUser(user))
            commentText.text = user.profile.nick
            scoreText.text = user.profile.sexDesc
            coinText.text = "星语号: ${user.visible_id}"
            giftText.text = user.secure.coin.toString()
            rankText.text = NumberFormatUtil.centsToYuan(user.secure.income)
            rewardText.text = if (user.secure.isVip) {
                "${TimeUtil.formatDate(user.secure.vip_expired_at, "yyyy.MM.dd")}到期"
            } else {
                "未开通会员"
            }
        }
    }

    private fun openVipCenter() {
        AccountTracker.MyPageTracker.trackVipDoorClick()
        open(UserManager.instance.getMemberManager().buildOpenIntent(hostContext))
    }

    private fun open(intent: Intent) = startActivity(intent)

    companion object {
        fun newInstance() = PersonalFragment()
    }
}

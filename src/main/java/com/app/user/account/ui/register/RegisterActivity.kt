/*
 * Drives a paged profile-completion flow after sign-up: ViewPager pages report their input through
 * ProfileUpdateCallback.updateProfile, which fills one shared UpdateUserProfileRequestBean page by
 * page and then asks RegisterVM to register. RegisterVM outcomes arrive in handleUiEvent as
 * ValueHolder-wrapped UiEvent values and go to handleResult, which keeps the latest one in
 * lastResult so a repeated submit can choose between registering again, refreshing user info or
 * replaying success. Back steps the pager back, exits the whole process from the first page, or
 * enters the app once registration has succeeded. Three step labels are highlighted to match the
 * current page.
 */
package com.app.user.account.ui.register

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.base.fragment.CustomDialog
import app.base2.BaseDataBindingActivity
import app.base2.ListItem
import app.base2.ValueHolder
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.basic.event.ViewResIds
import app.basic.toast.ToastUtil
import app.common.ClipboardUtil
import app.common.FragmentPageAdapter
import app.common.HometownFormatter
import app.databinding.BaseRegisterBinding
import app.moments.track.AccountTracker
import androidx.core.content.ContextCompat
import app.qrcode.UserInfoUtils
import app.ui.event.ProfileUpdateCallback
import app.ui.event.UiEvent
import org.greenrobot.eventbus.EventBus
import com.app.business.app.APPModuleService
import com.app.business.user.UpdateUserProfileRequestBean
import com.app.user.UserManager
import com.basic.PageManager
import kotlin.system.exitProcess

/**
 * @describe 自定义完善信息页面
 */
class RegisterActivity : BaseDataBindingActivity<BaseRegisterBinding>(), ProfileUpdateCallback {
    /**
     * Bound in onCreate; before that the ?. calls in updateProfile do nothing.
     */
    private var viewModel: RegisterVM? = null
    /**
     * Dismissed in onResume once both location permissions are granted.
     */
    private var customDialog: CustomDialog? = null
    /**
     * Set only by a successful result; once true, back enters the app instead of paging or
     * exiting.
     */
    private var registered = false

    private var isRegister = 0x1001
    private var pagerAdapter: FragmentPageAdapter? = null
    /**
     * Null before any attempt, Idle after success, RegisterFail after a failure; updateProfile
     * reads it to decide how to resubmit.
     */
    private var lastResult: UiEvent? = null
    /**
     * Kept so onActivityResult can forward results to the avatar page.
     */
    private var avatarFragment: RegisterAvatarFragment? = null

    /**
     * Shared across pages and sent whole to register, so values set on an earlier page persist
     * when the user pages back and forward.
     */
    private var profileRequest = UpdateUserProfileRequestBean()

    /**
     * Background for the label of the page currently shown; pendingBg goes on the others.
     */
    private val completedBg = ViewResIds.viewFooter
    private val pendingBg = ViewResIds.viewSidebar




    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ValueHolder<*>) {
            // The held value must be a UiEvent, otherwise the cast throws; every item still
            // reaches super.
            handleResult(uiEvent.value as UiEvent)
        }
        super.handleUiEvent(uiEvent)
    }


    override fun getLayoutId(): Int = LayoutIds.activityRegister

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = bindViewModel(this, EventCodes.eventLoad, RegisterVM::class.java)
        setupBackButton()
        // Seeds the request before setupPager creates the pages that report into it.
        initData()
        setupPager()
    }

    fun initData() {
        profileRequest.setLatitude(0.0)
        profileRequest.setLongitude(0.0)
        profileRequest.setLocation(HometownFormatter.getLocation())
    }

    fun onBackClick(view: View) {
        handleBack()
    }

    fun setupBackButton() {
        binding.btnBack.setOnClickListener { view -> onBackClick(view) }
        // Hidden on the first page; updateProfile shows it as soon as any page reports.
        binding.btnBack.setVisibility(View.GONE)
    }

    fun handleBack() {
        if (registered) {
            //注册成功，进入APP
            APPModuleService.getInstance().startService(this)
            return
        }
        // Example: on page 1, back moves to page 0 and hides the back button again; on page 0 back
        // finishes and ends the process.
        if (binding.viewPager.getCurrentItem() == 1 || binding.viewPager.getCurrentItem() == 2) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1)
            if (binding.viewPager.getCurrentItem() == 0) {
                binding.btnBack.setVisibility(View.GONE)
            }
            updateStepIndicator()
        } else {
            finish()
            exitApp()
        }
    }

    fun exitApp() {
        PageManager.finishAllActivities(null)
        // The halt runs 200 ms later on this thread's looper, after all activities have been asked
        // to finish.
        Handler().postDelayed({ haltProcess() }, 200)
    }

    private fun haltProcess() {
        exitProcess(0)
    }

    override fun onBackPressed() {
        handleBack()
    }

    fun setupPager() {
        // With this behavior only the visible page's fragment reaches the resumed state.
        pagerAdapter = FragmentPageAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.viewPager.setAdapter(pagerAdapter)
        val fragments: MutableList<Fragment> = ArrayList()
        // Both pages get this activity as the callback that receives their input.
        fragments.add(RegisterBasicInfoFragment.newInstance(this))
        avatarFragment = RegisterAvatarFragment.newInstance(this)
        fragments.add(avatarFragment!!)
        pagerAdapter?.setFragments(fragments)
        binding.viewPager.setCurrentItem(0)
        // A limit of 3 keeps every page alive, so their state survives paging back.
        binding.viewPager.setOffscreenPageLimit(3)
        updateStepIndicator()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (avatarFragment != null) {
            // Every result delivered to the activity is passed on to the avatar page, whatever
            // request produced it.
            avatarFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun updateProfile(
        sex: Int?,
        age: Int?,
        hometown: Int?,
        nick: String?,
        profileAvatar: UpdateUserProfileRequestBean.ProfileImage?,
        joinRecommendRoom: Boolean?
    ) {
        binding.btnBack.setVisibility(View.VISIBLE)
        // Branches on the page currently shown, not on which fragment called.
        when (binding.viewPager.getCurrentItem()) {
            0 -> {
                // Null arguments leave values from an earlier visit untouched.
                if (sex != null) {
                    profileRequest.setGender(sex)
                }
                if (age != null) {
                    profileRequest.setAge(age)
                }
                if (hometown != null) {
                    profileRequest.setHometown(hometown)
                }
                val userInfo = UserManager.instance.getUserInfo()
                val nickname = userInfo?.profile?.nick
                // The nick is sent only when it differs from the stored profile nick; with no user
                // info any non-null nick is sent.
                if (nick != null && nick != nickname) {
                    profileRequest.setNick(nick)
                }
                binding.viewPager.setCurrentItem(1)
                updateStepIndicator()
            }
            1 -> {
                if (profileAvatar != null) {
                    profileRequest!!.setAvatar(profileAvatar)
                }
                // Any non-empty clipboard text becomes the invitation code.
                if (!TextUtils.isEmpty(ClipboardUtil.readClipboardText(this))) {
                    profileRequest.setInvitation_code(ClipboardUtil.readClipboardText(this))
                }
                // Idle means already registered, so success is replayed; RegisterFail with
                // isRegisterFail true registers again, with false only refreshes user info; with
                // no earlier result this is the first register.
                if (lastResult is UiEvent.Idle) {
                    handleResult(lastResult!!)
                } else if (lastResult is UiEvent.RegisterFail) {
                    if ((lastResult as UiEvent.RegisterFail).isRegisterFail) {
                        viewModel?.register(profileRequest)
                    } else {
                        viewModel?.refreshUserInfo()
                    }
                } else {
                    viewModel?.register(profileRequest)
                }
            }
            2 -> {
                // False or null skips the room request and enters the app directly.
                if (joinRecommendRoom == true) {
                    viewModel?.getExclusiveRoom()
                } else {
                    APPModuleService.getInstance().startService(this)
                }
            }
        }
    }

    fun handleResult(result: UiEvent) {
        if (result is UiEvent.Idle) {
            // Success is toasted only the first time; a replay through updateProfile skips the
            // toast but repeats the broadcast and app start.
            if (null == lastResult) {
                ToastUtil.show("注册成功")
            }
            registered = true
            lastResult = result
            updateStepIndicator()
            EventBus.getDefault().post(EventBusMessage<Any>("REGISTER_SUCCESS"))
            //注册成功，可以进入app了
            APPModuleService.getInstance().startService(this)
        } else if (result is UiEvent.RegisterFail) {
            lastResult = result
            ToastUtil.show(result.message)
        } else if (result is UiEvent.GetRecommendRoomSuccess) {
        } else if (result is UiEvent.GetRecommendRoomFail) {
            ToastUtil.show(result.message)
            // Records the failed room request as false for the current user.
            AccountTracker.CompleteInfoTracker.trackBrokerConnectClick(false, UserInfoUtils.getCurrentId())
        }
    }

    fun updateStepIndicator() {
        setStepBackground(
            binding.tvStep1,
            binding.tvStep2,
            binding.tvStep3,
            binding.viewPager.getCurrentItem()
        )
    }

    fun setStepBackground(step1: TextView, step2: TextView, step3: TextView, step: Int) {
        // Example: step 1 gives step2 completedBg and step1 and step3 pendingBg.
        step1.setBackgroundResource(stepBackground(step == 0))
        step2.setBackgroundResource(stepBackground(step == 1))
        step3.setBackgroundResource(stepBackground(step == 2))
    }

    fun stepBackground(completed: Boolean): Int {
        return if (completed) completedBg else pendingBg
    }

    override fun onResume() {
        super.onResume()
        // 精确与大致定位权限都已授予时关闭弹窗
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PermissionChecker.PERMISSION_GRANTED
        ) {
            if (null != customDialog && customDialog!!.isDialogShowing()) {
                customDialog?.dismiss()
            }
        }
        // Exposure tracking is paired: started here, closed in onPause.
        AccountTracker.CompleteInfoTracker.trackViewExposure()
    }

    override fun onPause() {
        super.onPause()
        AccountTracker.CompleteInfoTracker.trackViewExposureDefault()
    }

    companion object {
        fun newIntent(context: Context): Intent {
            // Carries no extras; the screen reads nothing from its intent.
            return Intent(context, RegisterActivity::class.java)
        }
    }
}

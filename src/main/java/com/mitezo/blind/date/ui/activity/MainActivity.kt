package com.mitezo.blind.date.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import app.databinding2.MainActivityBinding
import app.jail.state.JailState
import app.risk.check.RiskWarningChecker
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.main.home.PerfectInfoBanner
import com.app.main.splash.SplashActivity
import com.app.sdk.gift.GiftManager
import com.app.user.UserManager
import com.app.user.account.business.UserAccountManager
import com.app.user.account.ui.in_jail.InJailActivity
import com.basic.PageManager
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.mainactivity.MainVM
import com.mitezo.blind.date.ui.fragment.IMFragment
import com.mitezo.blind.date.ui.fragment.PersonalFragment
import com.teltarex.AdolescentLogic
import dynamic.DynamicListFragment
import evvanix.room.list.EvvaNixRoomFragment
import kotlinx.coroutines.launch

/**
 * The main screen: a header, the bottom tabs and the non-swiping pager that holds the tab screens
 * ([TAB_SCREENS]). The action "user_list" opens the recommended-users tab, whose header menu icon
 * opens the user search. A user in jail is sent to the jail screen. The teen-mode prompt shows once a
 * day, and the fraud warning when the messages tab is shown.
 */
class MainActivity : BaseActivity<MainActivityBinding>() {

    /** One entry per bottom tab, in the order of the tab buttons: title and the screen it shows. */
    val tabs = TAB_SCREENS

    private lateinit var viewModel: MainVM

    private var adolescentLogic: AdolescentLogic? = null

    override fun getLayoutId() = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = bindViewModel(this, 22, MainVM::class.java)
        binding.viewModel = viewModel
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size
            override fun getItem(position: Int) = tabs[position].second()
        }
        binding.viewPager.offscreenPageLimit = 5
        tabButtons().forEachIndexed { index, tab ->
            tab.visibility = if (index < tabs.size) View.VISIBLE else View.GONE
            tab.setOnClickListener { selectTab(index) }
        }
        titleViews().forEachIndexed { index, title -> if (index < tabs.size) title.text = tabs[index].first }
        binding.ivMenu.setImageResource(R.drawable.icon_search)
        binding.ivMenu.setOnClickListener { startActivity(UserAccountManager.instance.searchIntent(this)) }
        selectTab(tabIndexFor(intent))
        UserManager.instance.getCurrentProfile().addBanner(this, RuntimeParametersUtil.getRuntimeParameter())
        // The gift and car catalogue, with their pictures and effect files, for the gift panels and effects.
        GiftManager.instance.cacheToFile()
        adolescentLogic = AdolescentLogic(this).also { logic -> lifecycleScope.launch { logic.isShowToday() } }
        viewModel.jailInfoLiveData.observe(this) { state ->
            when (state) {
                is JailState.JailInfo -> {
                    InJailActivity.startWithVisibleId(this, state.response.reason, state.response.active_time, state.response.user_id)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        adolescentLogic?.onDestroy()
        adolescentLogic = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.action == ACTION_USER_LIST) selectTab(tabIndexFor(intent))
    }

    private fun tabIndexFor(intent: Intent?): Int =
        if (intent?.action == ACTION_USER_LIST) tabs.indexOfFirst { it.first == USER_LIST_TITLE }.coerceAtLeast(0) else 0

    fun hidePerfectInfoBanner() = PerfectInfoBanner.hide(this)

    private fun tabButtons(): List<View> = with(binding) { listOf(llTabOne, llTabTwo, llTabThree, llTabFour, llTabFive) }

    private fun titleViews(): List<TextView> = with(binding) { listOf(tvTabOne, tvTabTwo, tvTabThree, tvTabFour, tvTabFive) }

    /** Shows tab [index]: its page in the pager, its button in the selected colour, its title in the header. */
    fun selectTab(index: Int) {
        val icons: List<ImageView> = with(binding) { listOf(ivTabOne, ivTabTwo, ivTabThree, ivTabFour, ivTabFive) }
        val titles = titleViews()
        icons.forEachIndexed { i, icon -> icon.isSelected = i == index }
        titles.forEachIndexed { i, title ->
            title.isSelected = i == index
            title.setTextColor(if (i == index) SELECTED_COLOR else NORMAL_COLOR)
        }
        if (index < tabs.size) {
            binding.viewPager.setCurrentItem(index, false)
            binding.tvHeader.text = tabs[index].first
            binding.ivMenu.visibility = if (tabs[index].first == USER_LIST_TITLE) View.VISIBLE else View.GONE
            if (tabs[index].first == MESSAGE_TITLE) RiskWarningChecker().showIfNeeded()
        }
    }

    companion object {
        private val SELECTED_COLOR = Color.parseColor("#634D99")
        private val NORMAL_COLOR = Color.parseColor("#8A8E99")

        /** The action of [com.app.business.app.APPModuleService.intentForMain] that opens the recommended-users tab. */
        const val ACTION_USER_LIST = "user_list"
        private const val USER_LIST_TITLE = "缘分"
        private const val MESSAGE_TITLE = "消息"

        /** The tab screens in the order of the tab buttons: rooms, recommended users, moments, messages, mine. */
        val TAB_SCREENS: List<Pair<String, () -> Fragment>> = listOf(
            "首页" to { EvvaNixRoomFragment.create() },
            USER_LIST_TITLE to { UserAccountManager.instance.userListFragment() },
            "动态" to { DynamicListFragment.newInstance() },
            MESSAGE_TITLE to { IMFragment.newInstance() },
            "我的" to { PersonalFragment.newInstance() },
        )

        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * A tapped call notification: brings the app to the front, where the queued invitation is
         * offered again; an app not running starts from the splash.
         */
        fun handleCallInvitation(context: Context) {
            val target = if (PageManager.findActivity(MainActivity::class.java) != null) MainActivity::class.java else SplashActivity::class.java
            context.startActivity(
                Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        }
    }
}

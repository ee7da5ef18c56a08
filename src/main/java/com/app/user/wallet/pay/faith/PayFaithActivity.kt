/*
 * Runs the recharge screen. PayFaithViewModel loads the recharge options and the user state, and
 * PayVM runs payments and reports their results through payStateEvents. Click handlers open the
 * customer-service chat, the spending record and the first-recharge dialog. onCreate creates PayVM
 * from the launch extra and gives it to the view model before loading data. A successful payment
 * refreshes the data, posts a user-info refresh on the EventBus and returns RESULT_OK with the
 * coin balance to the caller.
 */
package com.app.user.wallet.pay.faith

import adapter.ModelAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.fragment.BaseActivity
import com.component.meiqia.MeiQiaManager
import com.app.user.UserManager
import com.app.user.wallet.first_recharge.FirstRechargeDialog
import com.app.user.wallet.first_recharge.FirstRechargeUtils
import com.app.user.wallet.pay.PayVM
import com.app.user.wallet.pay.consume_record.PersonalInfoPayFaithConsumeRecordActivity
import com.basic.util.KLog
import com.basic.view.recycler_view.VHModel
import common.BR
import app.basic.event.EventBusMessage
import app.basic.toast.DrawableUtils
import app.window.setStatusBarDarkTheme
import common.R
import app.databinding.PayFaithBinding
import app.base2.ModelListUpdate
import app.base2.ListItem
import org.greenrobot.eventbus.EventBus
import app.payment.PayResult
import app.spans.TextLink
import app.spans.TextSpanStyle
import app.spans.setOnClickBlock
import app.spans.showToast
import app.spans.toSpannable
import app.moments.track.AccountTracker
import app.value.Level

class PayFaithActivity : BaseActivity<PayFaithBinding>() {

    companion object {
        /**
         * The recharge source set here is read back in onCreate and normalized before PayVM
         * receives it.
         */
        fun createIntent(context: Context, rechargeSource: Int): Intent {
            val intent = Intent(context, PayFaithActivity::class.java)
            intent.putExtra("rechargeSource", rechargeSource)
            return intent
        }
    }

    /**
     * Created on first use; bindViewModel also attaches it to the layout's viewModel variable.
     */
    private val viewModel: PayFaithViewModel by lazy {
        bindViewModel(this, BR.viewModel, PayFaithViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_pay_faith

    /**
     * Only ModelListUpdate is handled here, and it feeds the recordList adapter; every event,
     * handled or not, still goes on to the base class.
     */
    override fun handleUiEvent(uiEvent: ListItem) {

        when (uiEvent) {
            is ModelListUpdate -> {
                // A reset replaces the whole list; otherwise the new models are appended.
                if (uiEvent.isRefresh) {
                    adapter.replaceAll(uiEvent.models)
                } else {
                    adapter.appendAll(uiEvent.models)
                }
            }
        }
        super.handleUiEvent(uiEvent)
    }

    /**
     * Null until onCreate creates it, so every later use goes through a safe call.
     */
    private var payVM: PayVM? = null
    /**
     * Backs recordList and is filled only through ModelListUpdate events.
     */
    private val adapter = ModelAdapter<VHModel>()

    private fun initListener() {

        // 充值遇到问题？联系客服咨询【在线客服】
        binding.tipText.text = ("充值遇到问题？联系客服咨询" + "【" + "在线客服" + "】").toSpannable(
            TextSpanStyle(
                text = "在线客服",
                fontColor = DrawableUtils.getColor(R.color.h5Text),
                link = object : TextLink {
                    override val textView: TextView = binding.tipText

                    override fun onClick(view: View) {
                        MeiQiaManager.getInstance().startConversation(this@PayFaithActivity)
                    }
                }
            )
        )

        // The balance text opens the same customer-service chat as the link in the tip text.
        binding.balanceText.setOnClickBlock {
            MeiQiaManager.getInstance().startConversation(this@PayFaithActivity)
        }

        // 消费记录
        binding.rechargeText.setOnClickBlock {
            AccountTracker.RechargeTracker.trackExpensesRecordClick()
            startActivity(
                Intent(
                    this@PayFaithActivity,
                    PersonalInfoPayFaithConsumeRecordActivity::class.java
                )
            )
        }

        // 首充特惠
        binding.helpImage.setOnClickBlock {
            AccountTracker.RechargeTracker.trackBannerClick()
            // The dialog hands back the chosen item and its origin, and both go straight to
            // viewModel.firstRecharge.
            FirstRechargeDialog()
                .setListener { item, from -> viewModel.firstRecharge(item, from) }
                .show(this@PayFaithActivity.supportFragmentManager, "FirstRechargeDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        window.setStatusBarDarkTheme(false)

        // If the extra or the intent is missing, the value falls back to level7, and
        // Level.normalize is applied to it either way.
        val defaultValue = Level.level7.value
        val value = intent?.getIntExtra(
            "rechargeSource",
            defaultValue
        ) ?: defaultValue
        val rechargeSource = Level.normalize(value).value
        // The factory lambda is needed so that PayVM is built with the recharge source.
        payVM = createViewModel(this, PayVM::class.java) { PayVM(rechargeSource) }

        // Both view models then share the same PayVM instance.
        viewModel.payVM = payVM

        viewModel.loadPayFaithList()
        // The first-recharge offer (the help image) lists the options loaded here.
        FirstRechargeUtils.instance.requestHaveFirstRecharge()

        binding.recordList.adapter = adapter

        // detailList is bound directly to the user state items and does not use ModelListUpdate
        // events.
        binding.detailList.adapter = ModelAdapter(viewModel.userState.items)

        initListener()

        // Observed with this activity as lifecycle owner, so results are handled while the
        // screen's lifecycle allows.
        payVM?.payStateEvents?.observe(this@PayFaithActivity) {
            KLog.logDebug("PayFaithLog", "充值结果 : $it")
            when (it) {
                // 充值成功
                is PayResult.Success -> {
                    showToast("充值成功")
                    viewModel.refreshData(true)

                    // 通知刷新个人信息
                    EventBus.getDefault()
                        .post(EventBusMessage<Any>("REFRESH_USER_INFO"))

                    // The coin value is read from UserManager at the moment the success result
                    // arrives.
                    val intent = Intent()
                    setResult(
                        Activity.RESULT_OK,
                        intent.putExtra("coin", UserManager.instance.getUserInfo()?.secure?.coin)
                    )
                }
                // 充值取消
                is PayResult.Cancelled -> {
                    showToast("充值取消")
                }
                // 充值失败
                is PayResult.Failure -> {
                    showToast("充值失败")
                }
            }
        }

        payVM?.updatePayProtocolUI(binding.ruleText)
    }

    override fun onPause() {
        super.onPause()
        // The default exposure event is sent on pause, and the regular one is sent on resume.
        AccountTracker.RechargeTracker.trackViewExposureDefault()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the WeChat result check repeats each time the user returns to
        // this screen.
        payVM?.checkWeChatToHomeResult()
        AccountTracker.RechargeTracker.trackViewExposure()
    }
}

package com.app.user.wallet.pay.faith

import adapter.ModelAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.fragment.BaseActivity
import com.app.business.app.APPModuleService
import com.app.user.UserManager
import com.app.user.wallet.first_recharge.FirstRechargeDialog
import com.app.user.wallet.pay.PayVM
import com.app.user.wallet.pay.consume_record.PersonalInfoPayFaithConsumeRecordActivity
import com.basic.util.KLog
import com.basic.view.recycler_view.VHModel
import common.BR
import common.EventMessage
import common.R
import app.databinding.PayFaithBinding
import app.base2.ModelListUpdate
import event.UiEvent
import org.greenrobot.eventbus.EventBus
import app.payment.PayResult
import res.ResUtils
import spans.TextSpanClick
import app.spans.TextSpanStyle
import app.spans.setOnClickBlock
import app.spans.showToast
import app.spans.toSpannable
import app.moments.track.AccountTracker
import app.value.Level

class PayFaithActivity : BaseActivity<PayFaithBinding>() {

    companion object {
        /**
         * The "rechargeSource" key must match the one read in onCreate.
         */
        fun createIntent(context: Context, rechargeSource: Int): Intent {
            val intent = Intent(context, PayFaithActivity::class.java)
            intent.putExtra("rechargeSource", rechargeSource)
            return intent
        }
    }

    private val viewModel: PayFaithViewModel by lazy {
        bindViewModel(this, BR.viewModel, PayFaithViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.pay_faith

    override fun handleUiEvent(uiEvent: UiEvent<*>) {

        when (uiEvent) {
            is ModelListUpdate<*> -> {
                // A reset replaces the whole list; otherwise the new models are appended. The cast
                // assumes datas holds only VHModel items.
                if (uiEvent.isReset) {
                    adapter.replaceAll(uiEvent.datas as List<VHModel>)
                } else {
                    adapter.addAll(uiEvent.datas as List<VHModel>)
                }
            }
        }
        // Called after the list update, so every event still reaches the base handler.
        super.handleUiEvent(uiEvent)
    }

    private var payVM: PayVM? = null
    private val adapter = ModelAdapter<VHModel>()

    private fun initListener() {

        // 充值遇到问题？联系客服咨询【在线客服】
        binding.alertTv.text = toSpannable(
            "充值遇到问题？联系客服咨询" + "【" + "在线客服" + "】",
            TextSpanStyle(
                text = "在线客服",
                color = ResUtils.getColor(R.color.h5Text),
                click = object : TextSpanClick() {
                    override fun getTextView(): TextView = binding.alertTv

                    override fun onClick(view: View) {
                        APPModuleService.getInstance().clearCache(this@PayFaithActivity)
                    }
                }
            )
        )

        binding.tvBalance.setOnClickBlock {
            APPModuleService.getInstance().clearCache(this@PayFaithActivity)
        }

        // 消费记录
        binding.tvRecord.setOnClickBlock {
            AccountTracker.RechargeTracker.trackExpensesRecordClick()
            startActivity(
                Intent(
                    this@PayFaithActivity,
                    PersonalInfoPayFaithConsumeRecordActivity::class.java
                )
            )
        }

        // 首充特惠
        binding.ivHelp.setOnClickBlock {
            AccountTracker.RechargeTracker.trackBannerClick()
            FirstRechargeDialog()
                .setListener { item, from -> viewModel.firstRecharge(item, from) }
                .show(this.supportFragmentManager, "FirstRechargeDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        setStatusBarLightMode(lightMode = false)

        val defaultValue = Level.defaultLevel.value
        // A missing intent or extra falls back to the default level's value before it is mapped by
        // Level.fromValue.
        val value = intent?.getIntExtra(
            "rechargeSource",
            defaultValue
        ) ?: defaultValue
        val rechargeSource = Level.fromValue(value)
        // The recharge source is fixed when PayVM is first created, since it is a constructor
        // argument.
        payVM = createViewModel(this, PayVM::class.java) { PayVM(rechargeSource) }

        viewModel.setPayFaithModule(payVM)

        viewModel.loadPayFaithList()

        binding.rvRecord.adapter = adapter

        binding.rvDetail.adapter = ModelAdapter(viewModel.userVM.coinModels())

        initListener()

        // The observer follows this activity's lifecycle, so results arrive only while it is
        // started.
        payVM?.payRunState?.observe(this@PayFaithActivity) {
            KLog.d("PayFaithLog", "充值结果 : $it")
            when (it) {
                // 充值成功
                is PayResult.Success -> {
                    showToast(this@PayFaithActivity, "充值成功")
                    viewModel.refreshData(true)

                    // 通知刷新个人信息
                    EventBus.getDefault()
                        .post(EventMessage<Any>("REFRESH_USER_INFO"))

                    val intent = Intent()
                    // The result carries the coin balance as UserManager holds it now; it is null
                    // when userInfo or secure is missing.
                    setResult(
                        Activity.RESULT_OK,
                        intent.putExtra("coin", UserManager.instance.getUserInfo()?.secure?.coin)
                    )
                }
                // 充值取消
                is PayResult.Cancel -> {
                    showToast(this@PayFaithActivity, "充值取消")
                }
                // 充值失败
                is PayResult.Failure -> {
                    showToast(this@PayFaithActivity, "充值失败")
                }
            }
        }

        payVM?.updatePayProtocolUI(binding.tvProtocol)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the exposure tracked in onResume.
        AccountTracker.RechargeTracker.trackViewExposureDefault()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a result is also checked when the user comes back from another
        // app.
        payVM?.checkWeChatToHomeResult()
        AccountTracker.RechargeTracker.trackViewExposure()
    }
}

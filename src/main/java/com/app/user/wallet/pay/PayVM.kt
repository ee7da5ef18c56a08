/*
 * Runs a coin or VIP recharge from start to finish. A selected option from a list adapter goes to
 * goRecharge, which asks UserRepo for pay parameters. handlePayData then sends them to the Alipay
 * PayTask when pay_token is a string, or to a WeChat PayReq when it is a map. When either channel
 * reports success on the client, queryCount is reset and queryPayResult polls the server status.
 * Results reach the UI through payStateEvents and LoadingState UI events, and payEventBLogic
 * reports each step; paymentId and isPaying are the state these later steps share.
 */
package com.app.user.wallet.pay

import analytics.trackEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coin.item.CoinItemViewModel
import com.alipay.sdk.app.PayTask
import com.app.sdk.pay.AliPay
import com.app.business.app.APPModuleService
import com.app.sdk.bp.BPVideo
import com.app.user.PayParamBean
import com.app.user.UserRepo
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.PageManager
import com.basic.dialog.BasicDialogRepo
import com.basic.util.KLog
import com.mitezo.blind.date.wxapi.WeChatLoginManager
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.user.vip.VipPaymentOptionModel
import money.MoneyType
import app.payment.PayChannel
import app.payment.PayResult
import app.payment.ThirdPartyPayStep
import adapter.ModelAdapter
import com.blind.date.pan.xin.R
import app.config.AppConfig
import app.base2.ValueHolder
import app.base2.LoadingState
import app.spans.SingleClickListener
import app.spans.TextLink
import app.spans.TextSpanStyle
import app.spans.toSpannable
import app.spans.showToast
import app.basic.toast.AppContextHolder
import app.basic.toast.DrawableUtils
import app.vip.payment.VipPaymentOptionViewModel
import wechat.PayCallback

/** 充值VM */
class PayVM(private val rechargeSource: Int) : BaseViewModel() {
    companion object

    /**
     * Counts how many "0" (pending) answers one polling round has received; each channel's success
     * branch resets it to 0 before the first query.
     */
    private var queryCount = 0                                          // 支付结果查询次数
    /**
     * Within this class it is set to true only in handlePayData, just before a WeChat request. It
     * is cleared by the WeChat callback or by checkWeChatToHomeResult; the Alipay path never reads
     * or sets it.
     */
    private var isPaying = false                                        // 是否正在充值
    /**
     * Set from the pay parameters in handlePayData and read by queryPayResult. It becomes null
     * when the last parameters carried no payment id.
     */
    private var paymentId: String? = null                               // 充值记录的Id
    /**
     * This is the default payModel argument of goRecharge, so setPayModel has to run before a
     * recharge for the choice to take effect.
     */
    private var payModel: Int = PayChannel.Alipay                       // 默认支付方式
    private val payEventBLogic by lazy { PayEventBLogic() }
    /**
     * A back click posts a new PayVMEventDefault, so observers get a fresh instance each time.
     */
    val backClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            payResultEvents.value = PayVMEvent.PayVMEventDefault()
        }
    }

    /**
     * queryCount is incremented before it is compared. Three pending answers in a row go 1<3
     * (query again), 2<3 (query again), then 3, which stops polling, so three queries at most.
     */
    private val maxQueryCount = 3                                       // 最多查询3次
    val payStateEvents = MutableLiveData<PayResult>()                   // UI 刷新
    val payResultEvents = MutableLiveData<PayVMEvent>()
    val buttonText = ObservableField("去充值")
    private val userRepo: UserRepo by lazy { UserRepo() }

    fun setPayModel(payModel: Int) {
        this.payModel = payModel
    }

    fun getPayModel(): Int {
        return payModel
    }

    fun setPaying(isPaying: Boolean) {
        this.isPaying = isPaying
    }

    /** 是否正在充值 */
    fun isPaying(): Boolean {
        return isPaying
    }

    /**
     * 微信充值时进入了桌面，再返回App，需要提示充值取消
     * isPaying 用来确定是否是充值取消的情况
     */
    fun checkWeChatToHomeResult() {
        // Without an outstanding WeChat request there is nothing to cancel.
        if (!isPaying) {
            return
        }
        viewModelScope.launch {
            // The half-second wait lets a WeChat callback that arrives on return clear isPaying
            // first. Only if the flag is still set afterwards is the payment reported as
            // cancelled.
            delay(500)
            if (isPaying()) {
                KLog.logInfo("PayVM", "微信充值时进入了桌面，再返回App，需要提示充值取消")
                setPaying(false)
                payStateEvents.value = PayResult.Cancelled()
            }
        }
    }

    /** 获取充值档位列表 */
    fun getPayFaithList() {
        // The call runs on the IO dispatcher. A failed result is dropped with no UI event, and a
        // successful one is sent wrapped in a ValueHolder.
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepo.getPayFaithList()
            if (result.isFailure) {
                return@launch
            }
            if (result.isSuccess) {
                sendUIEvent(ValueHolder(result.data))
            }
        }
    }

    /** 处理开通VIP会员的结果 */
    fun openSelectedVip(adapter: ModelAdapter<VipPaymentOptionViewModel>) {
        // Only the first selected entry counts. With none selected the method returns before
        // tracking or recharging.
        val selectedVM = adapter.getModelList().firstOrNull { it.selected }
        val item = selectedVM?.paymentOption
        if (item == null) {
            return
        }
        // 记录事件
        trackEvent(AppContextHolder.context, "OPEN_VIP_" + item.days)
        // The OPEN_VIP event is logged before the request, so it is recorded even if the recharge
        // later fails.
        goRecharge(item.id, item.amount, MoneyType.VIP)
    }

    /** 处理购买金币的结果 */
    fun openSelectedCoin(adapter: ModelAdapter<CoinItemViewModel>) {
        // Same selection rule as for VIP, but no trackEvent is sent for coins.
        val selectedVM = adapter.getModelList().firstOrNull { it.getIsSelected() }
        val item = selectedVM?.info
        if (item == null) {
            return
        }
        goRecharge(item.id, item.amount, MoneyType.COIN)
    }

    /** 处理开通VIP会员的结果 */
    fun openSelectedVipOption(adapter: ModelAdapter<VipPaymentOptionModel>) {
        // Same flow as openSelectedVip, but the option is read from VipPaymentOptionModel.data.
        val selectedVM = adapter.getModelList().firstOrNull { it.isSelected() }
        val item = selectedVM?.data
        if (item == null) {
            return
        }
        // 记录事件
        trackEvent(AppContextHolder.context, "OPEN_VIP_" + item.days)
        goRecharge(item.id, item.amount, MoneyType.VIP)
    }

    /** 调用微信支付 */
    fun payByWeChat(moneyType: Int, money: Number, payToken: Map<String, String>) {
        // The Start event is sent before the activity check. With no top activity, a Start is
        // recorded but no request is sent and isPaying stays true.
        payEventBLogic.sendPayEvent(moneyType, PayChannel.Wechat, ThirdPartyPayStep.Start, money)
        val activity = PageManager.getTopActivity()
        if (activity != null) {
            // Each field is copied from the server map under a fixed key; a missing key leaves
            // that field null.
            val req = PayReq()
            req.appId = payToken["appId"]
            req.partnerId = payToken["partner_id"]
            req.prepayId = payToken["prepay_id"]
            req.timeStamp = payToken["timeStamp"]
            req.nonceStr = payToken["nonceStr"]
            req.packageValue = payToken["package"]
            req.signType = payToken["signType"]
            req.sign = payToken["paySign"]
            // The callback branches on errCode: 0 starts the server query, 2 reports a
            // cancellation, and any other value reports a failure.
            WeChatLoginManager.getInstance(activity).sendRequest(req, object : PayCallback {
                override fun onResult(errCode: Int, errStr: String?) {
                    KLog.logDebug("PayVM", "errCode:$errCode errStr:$errStr")
                    // Clearing isPaying here, before the branch, makes a pending
                    // checkWeChatToHomeResult skip its cancel report.
                    setPaying(false)
                    when (errCode) {
                        0 -> {
                            // Resetting the counter gives each new payment the full set of polls.
                            queryCount = 0
                            // 调用支付结果接口
                            queryPayResult(moneyType, money, PayChannel.Wechat)
                        }

                        2 -> {
                            payStateEvents.value = PayResult.Cancelled()
                            payEventBLogic.sendPayEvent(
                                moneyType,
                                PayChannel.Wechat,
                                ThirdPartyPayStep.Cancelled, money
                            )
                        }

                        else -> {
                            payStateEvents.value = PayResult.Failure(false, "微信充值失败")
                            payEventBLogic.sendPayEvent(
                                moneyType,
                                PayChannel.Wechat,
                                ThirdPartyPayStep.failure,
                                money
                            )
                        }
                    }
                }
            })
        }
    }

    /** 处理充值的参数及调用微信或支付宝充值 */
    private fun handlePayData(moneyType: Int, money: Number, data: PayParamBean) {
        val payment = data.payment
        paymentId = payment?._id
        // Without an id the status query has nothing to look up, so the flow stops here with a
        // failure.
        if (paymentId == null) {
            payStateEvents.value = PayResult.Failure(false, "无效的支付Id")
            KLog.logInfo("payment?._id == null")
            return
        }
        // The channel is chosen by the runtime type of pay_token. Any other type starts no payment
        // and sends no event.
        if (data.pay_token is String) {
            // 阿里支付
            handlerPayForAli(moneyType, money, data.pay_token.toString())
        } else if (data.pay_token is Map<*, *>) {
            // 调用微信支付，已获取相关支付参数
            isPaying = true
            // The cast is unchecked; payByWeChat reads each value as a String.
            @Suppress("UNCHECKED_CAST")
            val payTokenMap = data.pay_token as Map<String, String>
            payByWeChat(moneyType, money, payTokenMap)
        }
    }

    /** 阿里充值 */
    fun handlerPayForAli(moneyType: Int, money: Number, payToken: String) {
        payEventBLogic.sendPayEvent(moneyType, PayChannel.Alipay, ThirdPartyPayStep.Start, money)
        val activity = PageManager.getTopActivity()
        if (activity != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // payV2 blocks until the Alipay flow returns, which is why this runs on the IO
                // dispatcher.
                val alipay = PayTask(activity)
                val result = AliPay.Result.newInstance(alipay.payV2(payToken, true))
                // The local names are crossed: resultCode holds result.resultStatus, and that is
                // the value compared with "9000".
                val resultStatus = result.result
                val resultCode = result.resultStatus
                KLog.logInfo("alipay result: $resultCode $resultStatus ${result.memo}")
                if ("9000" == resultCode) {
                    KLog.logDebug("支付成功:$result $resultStatus")
                    queryCount = 0
                    // 调用支付结果接口
                    queryPayResult(moneyType, money, PayChannel.Alipay)
                } else {
                    // 非"9000"则代表可能支付失败
                    KLog.logDebug("支付失败:$result $resultStatus")
                    // The LiveData value is set from a Main-dispatcher coroutine, because the
                    // surrounding code runs on IO.
                    viewModelScope.launch(Dispatchers.Main) {
                        payStateEvents.value = PayResult.Failure(false, "支付失败")
                        payEventBLogic.sendPayEvent(moneyType, PayChannel.Alipay, ThirdPartyPayStep.failure, money)
                    }
                }
            }
        }
    }

    /** 调用检查支付结果来判断充值成功与否 */
    fun queryPayResult(moneyType: Int, money: Number, payModel: Int) {
        // The query is launched on viewModelScope's default dispatcher. A null paymentId is sent
        // as an empty string.
        viewModelScope.launch {
            val result = userRepo.queryPayResult(paymentId ?: "")
            // 微信和阿里的状态都是 "1"- 成功: "-2"- 取消: "0"- 等待支付结果: "-1"- 充值失败
            val payment = result.data
            // A failed call or a missing body counts as a failed payment, using the repository's
            // message.
            if (result.isFailure || payment == null) {
                payStateEvents.value = PayResult.Failure(false, result.message)
                payEventBLogic.sendPayEvent(moneyType, payModel, ThirdPartyPayStep.failure, money)
                return@launch
            }
            when (payment.status) {
                "-2" -> {
                    // 取消
                    payStateEvents.value = PayResult.Cancelled()
                    payEventBLogic.sendPayEvent(moneyType, payModel, ThirdPartyPayStep.Cancelled, money)
                }

                "-1" -> {
                    payStateEvents.value = PayResult.Failure(false, "充值失败")
                    payEventBLogic.sendPayEvent(moneyType, payModel, ThirdPartyPayStep.failure, money)
                }

                "0" -> {
                    // 等待支付结果
                    queryCount++
                    if (queryCount < maxQueryCount) {
                        // The log shows the number of the query about to run; after the first
                        // pending answer it reads 2.
                        KLog.logInfo("查询支付结果: 第${(queryCount + 1)}次")
                        // 最多尝试轮询查询maxQueryCount次，超过之后提醒用户
                        delay(1000)
                        // Each poll launches a new coroutine after a one-second wait, and the
                        // shared queryCount carries across the calls.
                        queryPayResult(moneyType, money, payModel)
                    } else {
                        // The true flag marks this failure as still undecided after the last poll
                        // rather than as a definite failure.
                        payStateEvents.value = PayResult.Failure(true, "充值结果正在查询中...")
                    }
                }

                "1" -> {
                    // 充值成功
                    UserRepo().refreshUserInfo()
                    // User info is refreshed through a new UserRepo instance before Success is
                    // posted with the charged amount.
                    payStateEvents.value = PayResult.Success(money)
                    payEventBLogic.sendPayEvent(moneyType, payModel, ThirdPartyPayStep.success, money)
                }

                else -> {
                    // Any status string other than -2, -1, 0 or 1 is treated as a failure.
                    payStateEvents.value = PayResult.Failure(false, "充值失败")
                    payEventBLogic.sendPayEvent(moneyType, payModel, ThirdPartyPayStep.failure, money)
                }
            }
        }
    }

    /** 开始充值 */
    fun goRecharge(
        payment_option_id: String?, //支付选项Id
        money: Number,
        moneyType: Int,
        payModel: Int = this.payModel, //支付方式类型
        rechargeSource: Int = this.rechargeSource  //充值来源
    ) {
        // The network work runs in this coroutine, while the BPVideo.trackPayment call below runs
        // at once, before any result, with an empty id when none was given.
        viewModelScope.launch {
            sendUIEvent(LoadingState.createLoading())
            val result = userRepo.getPayParam(payment_option_id ?: "", payModel)
            // A success with null data starts no payment and only clears the loading state in the
            // next step.
            if (result.isSuccess && result.data != null) {
                val data = result.data!!
                handlePayData(moneyType, money, data)
            }
            if (result.isSuccess) {
                sendUIEvent(LoadingState.createDefault())
                return@launch
            }
            // For code -6005 the flow waits 1.5 s and then shows a one-button dialog with
            // detailMessage, or message if that is null. No dialog appears if that text is empty
            // or the top activity is not a FragmentActivity.
            when (result.code) {
                -6005 -> {
                    delay(1500)
                    val activity = PageManager.getTopActivity()
                    val fragmentActivity = if (activity is FragmentActivity) activity else {
                        sendUIEvent(LoadingState.createDefault())
                        return@launch
                    }
                    val message = result.detailMessage ?: result.message
                    if (message.isNotEmpty()) {
                        val dialog = BasicDialogRepo.confirm(content = message, textLeft = "", textRight = "确定")
                        dialog.show(fragmentActivity.supportFragmentManager, "tips")
                    }
                    sendUIEvent(LoadingState.createDefault())
                }

                else -> {
                    // Every other failure code shows a toast with the same text choice before the
                    // loading state is cleared.
                    showToast(result.detailMessage ?: result.message)
                    sendUIEvent(LoadingState.createDefault())
                }
            }
        }
        // 记录充值事件
        BPVideo.trackPayment(
            payment_option_id ?: "", payModel,
            moneyType, rechargeSource
        )
    }

    /** 指定默认参数，开始充值 */
    fun startRecharge(paymentOptionId: String, money: Number) {
        // Recharges coins using the stored payModel and the constructor's rechargeSource.
        goRecharge(paymentOptionId, money, MoneyType.COIN)
    }

    /** 充值协议 */
    fun updatePayProtocolUI(textView: TextView) {
        // agreementUrlText occurs inside agreementText, and TextSpanStyle gets it together with
        // the primary color and the link.
        val agreementText = "充值及代表同意《充值协议》服务内容"
        val agreementUrlText = "《充值协议》"
        val protocolView = textView
        val textPayProtocol = object : TextLink {
            override fun onClick(view: View) {
                // A click opens the recharge agreement as an H5 page titled 充值协议, built by
                // APPModuleService and opened through NavManager.
                viewModelScope.launch {
                    val context = view.context
                    val intent = APPModuleService.getInstance().intentForH5(
                        view.context,
                        AppConfig.address("http://203.0.113.10:3880/recharge"),
                        "充值协议"
                    )
                    NavManager.navTo(context, intent)
                }
            }

            override val textView: TextView = protocolView
        }
        textView.text = agreementText.toSpannable(
            TextSpanStyle(
                agreementUrlText,
                fontColor = DrawableUtils.getColor(R.color.color_primary),
                link = textPayProtocol
            )
        )
    }

    override fun onDestroy() {
        // payEventBLogic is released before the base class cleanup runs.
        payEventBLogic.onDestroy()
        super.onDestroy()
    }

    /**
     * PayVMEventDefault is the only event type, and it is posted only by backClickListener.
     */
    sealed class PayVMEvent {
        class PayVMEventDefault : PayVMEvent()
    }
}

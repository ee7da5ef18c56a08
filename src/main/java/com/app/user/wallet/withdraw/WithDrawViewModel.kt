/*
 * View model for a withdrawal screen: the user picks bank card or Alipay, picks a preset amount or
 * types a custom one, fills in account details and, when the server asks, an SMS code, and then
 * submits. reloadWithdrawState prepares the screen in a fixed order: method and visibility,
 * balance text, preset list, then the cached inputs. Click listeners and the text watcher change
 * the shared state (withdrawMethod, amount, isCustomAmount, isNeedCode and the account strings).
 * checkWithdraw validates that state, saves the raw inputs to KvStore, calls IncomeRepo and
 * branches on the result code. A second flow requests an SMS code and drives a 60-second countdown
 * that blocks repeated requests.
 */
package com.app.user.wallet.withdraw

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.LoadingState
import app.base2.ModelListUpdate
import app.base2.ValueHolder
import app.basic.toast.DrawableUtils
import app.basic.toast.GsonProvider
import app.basic.toast.KvStore
import app.common.FeatureFlags
import app.common.NumberFormatUtil
import app.spans.DebouncedClickListener
import app.spans.SingleClickListener
import app.spans.TextSpanStyle
import app.spans.showToast
import app.spans.toSpannable
import app.spans.toVisibility
import app.wallet.R
import app.withdraw.WithdrawMethod
import com.app.business.DialogRepo
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.wallet.UserWalletManager
import com.app.user.wallet.income.IncomeRepo
import com.app.user.wallet.income.WithdrawCacheBean
import com.app.user.wallet.withdraw.bing_card.BindBankCardActivity
import com.app.user.wallet.withdraw.record.WithDrawInfoRecord
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.PageManager
import com.basic.dialog.BasicDialogRepo
import com.basic.util.KLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 *
 * 提现viewModel
 **/
class WithDrawViewModel: BaseViewModel() {

    /**
     * 支付宝提现icon
     */
    val aliPayIcon = MutableLiveData<Drawable>()
    /**
     * aliPayText颜色
     */
    val aliPayTextColor = MutableLiveData<Int>()
    /**
     * 银行卡提现icon
     */
    val bankIcon = MutableLiveData<Drawable>()
    /**
     * bankText颜色
     */
    val bankTextColor = MutableLiveData<Int>()

    /**
     * Set only by selectWithdrawMethod, which makes exactly one of these two check marks visible
     * at a time.
     */
    val alipayCheckVisible = MutableLiveData<Int>()
    val bankCheckVisible = MutableLiveData<Int>()

    // 是否开放银行卡提现
    val agreementChecked = MutableLiveData<Int>()

    // 是否显示验证码输入框
    val codeLayoutVisibility = ObservableField<Int>()
    /**
     * Countdown text and the send-code button trade visibility during codeCountdown; applyNeedCode
     * also sets the button.
     */
    val countdownVisibility = ObservableField<Int>()
    val codeButtonVisibility = ObservableField<Int>()
    val countdownText = ObservableField<String>()

    // 是否正在执行网络请求
    private var isLoading = false

    // 是否自定义金额
    val customAmountVisibility = ObservableField<Int>(View.GONE)

    /**
     * Both are lazy, but checkIcon below reads bigNoCheck as its initial value, so that drawable
     * loads when the view model is built.
     */
    private val bigChecked by lazy { DrawableUtils.getDrawable(R.drawable.wallet_ic_box_check) }
    private val bigNoCheck by lazy { DrawableUtils.getDrawable(R.drawable.wallet_ic_box_uncheck) }

    // 当前选中的 icon 动态变化
    val checkIcon = ObservableField<Drawable>(bigNoCheck)

    // 自定义金额输入内容双向绑定
    val customAmountText = ObservableField<String>("")

    /**
     * Two-way bound to the custom amount input: any non-empty text switches to custom mode, and
     * clearing the text switches back to preset mode.
     */
    val amountWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Turning custom mode on calls setAmount(0), which deselects the preset amount.
            setCustomAmountMode(!TextUtils.isEmpty(s))
        }
    }

    //余额
    val balanceText = MutableLiveData<String>()

    //提现方式
    private var withdrawMethod : WithdrawMethod = WithdrawMethod.Bank

    //银行卡号
    var bankCardNum: String = ""

    //支付宝账号
    var aliPayNum: String = ""

    //姓名
    var realName: String = ""

    //身份证号码
    var idCard: String = ""

    //银行卡绑定手机号
    var bankMobile: String = ""

    //支付宝绑定手机号
    var aliPayMobile: String = ""

    /**
     * Sent as the captcha on the Alipay path, and required by checkWithdraw only while isNeedCode
     * is true.
     */
    val verifyCode = ObservableField<String>()

    /**
     * Rebuilt from scratch by each initWithdrawList call; it is the list sent in the
     * ModelListUpdate event.
     */
    private val withdrawItems = ArrayList<WithdrawVH>()

    /**
     * Stores the flag and updates both views: the input row follows the flag, while the send-code
     * button shows only for Alipay with a code required, and otherwise uses the isPlaceholder form
     * of toVisibility.
     */
    private fun applyNeedCode(value: Boolean) {
        isNeedCode = value
        codeLayoutVisibility.set(value.toVisibility())
        codeButtonVisibility.set(
            (withdrawMethod == WithdrawMethod.AliPay && value).toVisibility(isPlaceholder = true)
        )
    }

    /**
     * Zero is the signal coming from setCustomAmountMode(true), so only non-zero amounts leave
     * custom mode; this keeps the two methods from calling each other in a loop.
     */
    private fun setAmount(amt: Int) {
        amount = amt
        if (amt != 0) {
            setCustomAmountMode(false)
        }
        // The ValueHolder event carries the new amount to the UI, including 0 when custom mode
        // clears the preset.
        sendUIEvent(ValueHolder(amt))
    }

    /**
     * Amounts here are in yuan. checkWithdraw multiplies them by 100 to compare against the
     * balance, which is in cents.
     */
    fun initWithdrawList() {
        val remoteList =
            RuntimeParametersUtil.getRuntimeParameter().withdraw_gear?.toMutableList()
                ?: mutableListOf(10, 100, 500, 1000)
        // Example: with no remote gears the list is [10, 100, 500, 1000]. With the flag not
        // disabled it becomes [1, 10, 100, 500, 1000], and the default amount 10 marks the second
        // item as selected.
        if (!FeatureFlags.disabled) {
            remoteList.add(0, 1)
        }
        withdrawItems.clear()
        for (i in remoteList.indices) {
            // Only an item equal to the current amount is selected; after custom mode sets amount
            // to 0, no preset is selected.
            val isSelect = remoteList[i] == amount
            withdrawItems.add(WithdrawVH(this, remoteList[i], isSelect){
                setAmount(it)
            })
        }
        sendUIEvent(ModelListUpdate(isRefresh = true, models = withdrawItems))
    }

    companion object {
        private const val TAG = "WithDrawTag"
        /**
         * Key under which checkWithdraw saves the entered account details as JSON and from which
         * restoreCache reads them back.
         */
        private const val cacheKey = "WithDrawCacheKey"
    }

    private fun selectWithdrawMethod(newMethod: WithdrawMethod) {
        withdrawMethod = newMethod
        KLog.logInfo(TAG, "更换提现方式 : ${newMethod.name},isNeedCode:$isNeedCode")

        // Re-applied because the send-code button depends on the method as well as on isNeedCode.
        applyNeedCode(isNeedCode)

        if (withdrawMethod is WithdrawMethod.Bank) {
            aliPayIcon.value = DrawableUtils.getDrawable(R.drawable.wallet_ic_bank_withdraw_un_selected)
            aliPayTextColor.value = DrawableUtils.getColor(R.color.wallet_color_666666)

            bankIcon.value = DrawableUtils.getDrawable(R.drawable.wallet_ic_bank_withdraw_selected)
            bankTextColor.value = DrawableUtils.getColor(R.color.wallet_color_333333)

            bankCheckVisible.value = true.toVisibility()
            alipayCheckVisible.value = false.toVisibility()
        } else if (withdrawMethod is WithdrawMethod.AliPay) {
            aliPayIcon.value = DrawableUtils.getDrawable(R.drawable.wallet_ic_bank_withdraw_selected)
            aliPayTextColor.value = DrawableUtils.getColor(R.color.wallet_color_333333)

            bankIcon.value = DrawableUtils.getDrawable(R.drawable.wallet_ic_bank_withdraw_un_selected)
            bankTextColor.value = DrawableUtils.getColor(R.color.wallet_color_666666)

            bankCheckVisible.value = false.toVisibility()
            alipayCheckVisible.value = true.toVisibility()
            // On switching to Alipay, fields are filled from the record saved after the last
            // successful withdrawal; if no record exists, the current values stay.
            WithDrawInfoRecord().loadRecord()?.let {
                aliPayNum = it.alipay
                aliPayMobile = it.mobile
                idCard = it.identity
                realName = it.name
            }
        }
    }

    /**
     * 可提现金额，单位分
     */
    fun getAvailableBalance(): Double {
        // Returns 0.0 when there is no user info or no income value.
        return getUserInfo()?.secure?.income ?: 0.0
    }

    private fun getUserInfo() = UserManager.instance.getUserInfo()

    private fun refreshBalanceText() {
        val coinCount = getAvailableBalance()
        // The cents balance is formatted as yuan by NumberFormatUtil, with the 元 unit appended.
        balanceText.value = NumberFormatUtil.centsToYuan(coinCount) + "元"
    }



    fun reloadWithdrawState() {
        val isRemoteSupportWithdraw = RuntimeParametersUtil.isOpenBankWithdraw
        agreementChecked.value = isRemoteSupportWithdraw.toVisibility()
        // When the remote config disables bank withdrawal, the bank option is hidden and Alipay
        // is used; otherwise the chosen method (the bank card at first) stays.
        selectWithdrawMethod(if (isRemoteSupportWithdraw) withdrawMethod else WithdrawMethod.AliPay)
        // The balance text, then the preset list, are rebuilt after the method so that every
        // reload shows current values.
        refreshBalanceText()
        initWithdrawList()
        // Runs after selectWithdrawMethod, so cached inputs override the fields that the Alipay
        // record loaded.
        restoreCache()
    }

    /**
     * Cleared while a countdown runs; requestGongmallPhoneCode refuses to send while it is false.
     */
    private var canSendCode = true

    /**
     * Counts down from 60 once per second. The loop ends early when the scope is cancelled or
     * isNeedCode turns false (as applyNeedCode(false) does), and then sending is allowed again and
     * the button returns.
     */
    private fun codeCountdown() {
        canSendCode = false
        viewModelScope.launch {
            var secondsLeft = 60
            codeButtonVisibility.set(false.toVisibility(true))
            countdownVisibility.set(true.toVisibility())
            // The condition is checked before each tick, so the text runs from 60s down to 1s.
            while (isActive && secondsLeft > 0 && isNeedCode) {
                countdownText.set("${secondsLeft}s")
                delay(1000)
                secondsLeft--
            }
            canSendCode = true
            codeButtonVisibility.set(true.toVisibility())
            countdownVisibility.set(false.toVisibility())
        }
    }

    /**
     * Also called after a successful withdrawal to fire the app-wide withdraw refresh event.
     */
    override fun onViewClicked() {
        AppEventObserves.withdrawRefresh()
    }

    /**
     * Gson returns null for a missing string. A parse failure is caught and treated as no cache,
     * so the current fields stay unchanged in both cases.
     */
    private fun restoreCache() {
        val save = KvStore.getString(cacheKey)
        val bean = try {
            GsonProvider.gson.fromJson(save, WithdrawCacheBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        bean?.let {
            // A null field in the cached bean becomes an empty string, matching the defaults of
            // the fields.
            bankCardNum = it.bankCardNum ?: ""
            aliPayNum = it.aliPayNum ?: ""
            realName = it.realName ?: ""
            idCard = it.idCard ?: ""
            bankMobile = it.bankMobile ?: ""
            aliPayMobile = it.aliPayMobile ?: ""
        }
    }

    val alipayMethodClick = object : SingleClickListener(){
        override fun onSingleClick(v: View) {
            selectWithdrawMethod(WithdrawMethod.AliPay)
        }
    }
    val bankMethodClick = object : SingleClickListener(){
        override fun onSingleClick(v: View) {
            selectWithdrawMethod(WithdrawMethod.Bank)
        }
    }

    /**
     * 切换是否自定义金额
     */
    fun setCustomAmountMode(enabled: Boolean) {
        // Entering custom mode zeroes the preset amount; leaving it clears the typed text, and the
        // watcher then sees empty input.
        isCustomAmount = enabled
        customAmountVisibility.set(enabled.toVisibility())
        checkIcon.set(if (enabled) bigChecked else bigNoCheck)
        if (enabled) {
            setAmount(0)
        } else {
            customAmountText.set("")
        }
    }

    /**
     * Fields are checked in a fixed order after spaces are removed, and only the first missing one
     * is reported in a toast. The countdown starts only after the server accepts the request.
     */
    private fun requestGongmallPhoneCode() {
        if (!canSendCode) {
            showToast("请稍候再试")
            return
        }
        val aliPayNum = aliPayNum.replace(" ", "")
        val mName = realName.replace(" ", "")
        val mIdCard = idCard.replace(" ", "")
        val mAliPayMobile = aliPayMobile.replace(" ", "")

        if (aliPayNum.isEmpty()) {
            showToast("请输入支付宝账号")
            return
        }
        if (mAliPayMobile.isEmpty()) {
            showToast("请输入手机号")
            return
        }
        if (mName.isEmpty()) {
            showToast("请输入姓名")
            return
        }
        if (mIdCard.isEmpty()) {
            showToast("请输入身份证号")
            return
        }
        viewModelScope.launch {
            // Set for the length of the request, so sendCodeClickListener ignores taps while it
            // runs.
            this@WithDrawViewModel.isLoading = true
            val repo = IncomeRepo()
            val result = repo.gongmallPhoneCode(
                    userId = getUserInfo()?._id ?: "",
                    mobile = mAliPayMobile,
                    name = mName,
                    identity = mIdCard
                )
            isLoading = false
            // Without a FragmentActivity on top, the result is dropped: no countdown and no
            // dialog.
            val activity = PageManager.getTopActivity() as? FragmentActivity
                ?: return@launch
            if (result.isSuccess) {
                codeCountdown()
                val tipsDialog = DialogRepo.buildDialog(
                    "发送成功",
                    "您将收到来自运营商（工猫管家）的验证短信，请及时填入；10分钟内有效。",
                )
                tipsDialog.show(activity.supportFragmentManager, "tips")
            } else {
                // -11010 is the only failure code handled; any other failed result shows nothing.
                if(result.code == -11010){
                    // 用户需要重新签约
                    val tipsDialog = BasicDialogRepo.confirm(
                        "提示",
                        "当前用户已经在其他账户上完成了签约，请刷新页面后重新提交。",
                        textLeft = "",
                        textRight = "刷新页面",
                        onClickRight = {
                            it.dismissAllowingStateLoss()
                            viewModelScope.launch {
                                // The refresh reloads the coin balance and then rebuilds the whole
                                // screen state, with a loading state shown until it finishes.
                                sendUIEvent(LoadingState.createLoading("刷新中...", false, false))
                                val walletMgr = UserWalletManager.instance
                                walletMgr.refreshCoin()
                                reloadWithdrawState()
                                sendUIEvent(LoadingState.createDefault())
                            }
                        }
                    )
                    tipsDialog.show(activity.supportFragmentManager, "tips2")
                }
            }
        }
    }

    val sendCodeClickListener = object : DebouncedClickListener {
        override fun onSingleClick(v: View) {
            // Prevents a second code request while one is still in flight.
            if (isLoading) {
                return
            }
            requestGongmallPhoneCode()
        }
    }

    val submitClick = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            checkWithdraw()
        }
    }

    // 是否自定义金额
    private var isCustomAmount = false
    /**
     * Default preset amount in yuan; it matches the 10 in the fallback preset list, so that item
     * starts selected.
     */
    private var amount = 10
    // 是否需要验证码
    private var isNeedCode = false

    private fun checkWithdraw() {
        KLog.logInfo(
            TAG, "\n点击提现\n" +
                    "提现方式 : ${withdrawMethod.name}\n" +
                    "金额 : $amount"
        )

        // 可提现金额判等
        val ableWithdrawAmount = (getAvailableBalance() / 100).toInt()
        // Example: a balance of 99 cents becomes 0.99, toInt gives 0, and the toast says the
        // withdrawable amount is zero. Any balance under one yuan stops the withdrawal here.
        if (NumberFormatUtil.signum(ableWithdrawAmount.toDouble()) <= 0) {
            showToast("可提现金额为0")
            return
        }

        // 自选金额还是固定金额
        var customizedType = 0
        // This local shadows the field. Custom text that cannot be parsed becomes 0, which fails
        // the 5000–98000 range check further down.
        val amount = if (isCustomAmount) {
            customizedType = 1
            customAmountText.get()?.toIntOrNull() ?: 0
        } else this.amount
        // Example: a balance of 50000 cents with amount 1000 gives 50000 < 100000, so the
        // withdrawal is refused as insufficient.
        if (NumberFormatUtil.compareDouble(getAvailableBalance(), amount * 100.0) < 0) {
            showToast("余额不足，无法提现")
            return
        }

        // Spaces are removed for validation and the request, but the cache below stores the raw
        // values as typed.
        val mBankCardNum = bankCardNum.replace(" ", "")
        val mAliPayNum = aliPayNum.replace(" ", "")
        val mName = realName.replace(" ", "")
        val mIdCard = idCard.replace(" ", "")
        val mBankMobile = bankMobile.replace(" ", "")
        val mAliPayMobile = aliPayMobile.replace(" ", "")

        // Bank needs a card number and mobile; Alipay needs an account and mobile; both then need
        // a name and ID number.
        if (withdrawMethod is WithdrawMethod.Bank) {
            if (mBankCardNum.isEmpty()) {
                showToast("请输入银行卡号")
                return
            }
            if (mBankMobile.isEmpty()) {
                showToast("请输入手机号")
                return
            }
        } else {
            if (mAliPayNum.isEmpty()) {
                showToast("请输入支付宝账号")
                return
            }
            if (mAliPayMobile.isEmpty()) {
                showToast("请输入手机号")
                return
            }
        }
        if (mName.isEmpty()) {
            showToast("请输入姓名")
            return
        }
        if (mIdCard.isEmpty()) {
            showToast("请输入身份证号")
            return
        }

        val code: String = verifyCode.get() ?: ""
        // The code is required only after the server has asked for one (-11011), which sets
        // isNeedCode.
        if (isNeedCode && TextUtils.isEmpty(code)) {
            showToast("请输入工猫管家发送的验证码")
            return
        }

        // 大额
        if (customizedType == 1) {
            // Custom amounts are in yuan and must fall between 5000 and 98000 inclusive.
            if (amount < 5000 || amount > 98000) {
                showToast("请输入5000-98000之间的数字")
                return
            }
        }
        viewModelScope.launch {
            // Returns before anything is saved or sent if no FragmentActivity is on top.
            val activity = PageManager.getTopActivity() as? FragmentActivity ?: return@launch

            val bean = WithdrawCacheBean(
                bankCardNum = bankCardNum,
                aliPayNum = aliPayNum,
                realName = realName,
                idCard = idCard,
                bankMobile = bankMobile,
                aliPayMobile = aliPayMobile
            )
            val bean2Json = GsonProvider.gson.toJson(bean, WithdrawCacheBean::class.java)
            // Inputs are cached before the request, so they survive a failed attempt and the
            // reloadWithdrawState call in the failure branches.
            KvStore.putString(cacheKey, bean2Json)

            // The bank call receives the amount in yuan as is, while the Alipay call below
            // receives amount * 100.
            val result = if (withdrawMethod is WithdrawMethod.Bank) {
                // 银行卡提现结果
                sendUIEvent(LoadingState.createLoading())
                IncomeRepo().withdrawByBank(
                    amount = amount,
                    bank_no = mBankCardNum,
                    bank_mobile = mBankMobile,
                    real_name = mName,
                    real_id = mIdCard
                )
            } else {
                // 支付宝提现结果
                // 如果是大额提现，则需要选择支付宝还是银行卡到账
                val type : Int = if (customizedType == 0) {
                    // Preset amounts skip the dialog and go straight to type 0.
                    0//普通提现默认支付宝
                } else {
                    // The coroutine resumes only from the dismiss listener, with the choice made
                    // before the dialog closed; closing without a choice leaves -1.
                    suspendCoroutine { callback ->
                        // 0 (支付宝)  2 (银行卡)  -1 (未选择)
                        var way = -1

                        val cancelAliPay = "提现到支付宝".toSpannable(
                            TextSpanStyle(
                                text = "提现到支付宝",
                                fontColor = Color.parseColor("#333333")
                            )
                        )
                        val selectBank = "提现到银行卡".toSpannable(
                            TextSpanStyle(
                                text = "提现到银行卡",
                                fontColor = Color.parseColor("#333333")
                            )
                        )
                        // The service fee percentage shown in the dialog comes from the runtime
                        // parameters.
                        val confirmDialog = BasicDialogRepo.confirm2(
                            title = "服务费说明",
                            content = "立即到账收取${RuntimeParametersUtil.getRuntimeParameter().withdraw_rate}%的服务费",
                            textCancel = cancelAliPay,
                            onClickCancel = {
                                way = 0
                                it.dismissAllowingStateLoss()
                            },
                            textConfirm = selectBank,
                            onClickConfirm = {
                                way = 2
                                it.dismissAllowingStateLoss()
                            },
                            closeable = true,
                        )
                        // Every way of closing the dialog passes through dismissal, so this is
                        // where the choice is delivered.
                        confirmDialog.addOnDismissListener {
                            callback.resume(way)
                        }
                        // Outside touches and the back key are disabled, so the dialog closes only
                        // through its buttons or its close control.
                        confirmDialog.addStyleConfiguration {
                            it.copy(
                                isCanceledOnTouchOutside = false,
                                isCanCancelForBackKey = false
                            )
                        }
                        confirmDialog.show(activity.supportFragmentManager, "tips")
                    }
                }
                // 返回用户选择提现到支付宝或银行卡
                if (type < 0) {
                    // 用户点击取消关闭了弹框
                    return@launch
                }
                // The loading state appears only after a choice is made, so a cancelled dialog
                // never shows loading.
                sendUIEvent(LoadingState.createLoading())
                // source is 2 when the user picked the bank card in the dialog, and 0 otherwise.
                IncomeRepo().withdrawByAliPayBig(
                    amount = amount * 100,
                    alipay = mAliPayNum,
                    mobile = mAliPayMobile,
                    name = mName,
                    identity = mIdCard,
                    customized_type = customizedType,
                    captcha = code,
                    source = if (type == 2) 2 else 0
                )
            }

            // Clears loading for both the bank and Alipay paths once a result is back.
            sendUIEvent(LoadingState.createDefault())

            KLog.logDebug(TAG, "提现 result : $result")
            if (result.isSuccess) {
                KLog.logInfo(TAG, "提现申请成功,刷新用户信息")
                // The user info refresh is called before refreshBalanceText, which reads the
                // balance from the user info.
                UserRepo().refreshUserInfo()
                refreshBalanceText()
                // The Alipay fields are stored even after a bank withdrawal; selectWithdrawMethod
                // reads them on the next switch to Alipay.
                WithDrawInfoRecord().saveRecord(
                    WithDrawInfoRecord.Info(
                        alipay = mAliPayNum,
                        mobile = mAliPayMobile,
                        name = mName,
                        identity = mIdCard,
                    )
                )
                val content = "提现申请已提交，请耐心等待审核"
                showToast(content)
                onViewClicked()
            } else {
                // -11003 asks the user to bind a card, -11011 asks for an SMS code, and any other
                // code shows the server message and reloads.
                when (result.code) {
                    -11003 -> {
                        // 没绑定银行卡
                        applyNeedCode(false)
                        val tipsDialog = BasicDialogRepo.confirm2(
                            content = "需要先绑定银行卡号",
                            textConfirm = "去绑卡",
                            closeable = true,
                            onClickConfirm = {
                                it.dismissAllowingStateLoss()
                                viewModelScope.launch {
                                    // Navigation uses the activity captured before the request.
                                    val intent = BindBankCardActivity.createIntent(activity)
                                    NavManager.navTo(activity, intent)
                                }
                            }
                        )
                        tipsDialog.show(activity.supportFragmentManager, "tips")
                    }
                    -11011 -> {
                        // 需要验证码
                        applyNeedCode(true)
                        // The reload restores the inputs that were just cached and re-applies the
                        // code visibility for the current method before the countdown starts.
                        reloadWithdrawState()
                        codeCountdown()
                        val tipsDialog = DialogRepo.buildDialog(
                            "发送成功",
                            "您将收到来自运营商（工猫管家）的验证短信，请及时填入；10分钟内有效。",
                        )
                        tipsDialog.show(activity.supportFragmentManager, "tips")
                    }
                    else->{
                        // Clearing the flag also ends any running countdown at its next tick.
                        applyNeedCode(false)
                        // The detailed message is preferred; the plain message is the fallback
                        // when it is null.
                        val msg = result.detailMessage ?: result.message
                        showToast(msg)
                        reloadWithdrawState()
                    }
                }
            }

        }
    }
}

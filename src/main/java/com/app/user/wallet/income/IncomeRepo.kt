/*
 * IncomeRepo wraps each income and withdrawal endpoint of IncomeApi in
 * NetworkResultHandler.instance.request, so every method is a suspend call that returns a
 * NetworkResult. It holds no state of its own: callers pass paging values or account details. The
 * two delete methods work out their own time window from server time. The Alipay withdrawal picks
 * its endpoint at call time from a runtime parameter.
 */
package com.app.user.wallet.income

import android.text.TextUtils
import app.basic.toast.TimeUtil
import com.app.business.network.ServiceTimeManager
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.user.wallet.income.detail.IncomeDetailJson
import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler

class IncomeRepo {

    /**
     * Paging values pass through unchanged, so skip counts records rather than pages.
     */
    suspend fun getIncomeDetail(limit: Int, skip: Int): NetworkResult<IncomeDetailJson> {
        return NetworkResultHandler.instance.request {
            IncomeApi.instance.getIncomeDetail(limit, skip)
        }
    }


    /**
     * 删除所有的提现记录
     */
    suspend fun deleteAllWithdrawRecord(): NetworkResult<Any>{
        val curTime=ServiceTimeManager.getServiceTimeMillis()
        // The window spans 3650 days back from server time. Calling toLong before multiplying
        // keeps the product out of Int range, since a day's milliseconds times 3650 is about
        // 3.15e11.
        val startTime=curTime- TimeUtil.MILLIS_PER_DAY.toLong() * 3650
        return NetworkResultHandler.instance.request {
            IncomeApi.instance.deleteWithdraws(startTime,curTime)
        }
    }

    suspend fun gongmallPhoneCode(userId: String, mobile: String, name: String, identity: String): NetworkResult<Any> {
        val requestBean = WithdrawAliPayGongMallSignBean(userId, mobile, name, identity)
        return NetworkResultHandler.instance.request {
            IncomeApi.instance.requestGongMallCaptcha(requestBean)
        }
    }

    suspend fun bindBankCard(bankNo:String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request {
            IncomeApi.instance.bindBankCard(BankCardBody(bankNo))
        }
    }

    /**
     * 支付宝提现
     */
    suspend fun withdrawByAliPayBig(amount: Int, alipay: String, mobile: String, name: String, identity: String, customized_type: Int,captcha: String,source:Int): NetworkResult<Any> {
        // An empty captcha is sent as null, not as an empty string.
        val requestBean = WithdrawAliPayBigBean(amount, alipay, mobile, name, identity, if (TextUtils.isEmpty(captcha)) null else captcha,customized_type,source)
        return NetworkResultHandler.instance.request(false) {
            // 按运行时参数选择提现接口
            if(RuntimeParametersUtil.getRuntimeParameter().is_yinashui_withdraw == "1"){
                // Only the exact string "1" selects V5; any other value falls through to V6.
                IncomeApi.instance.withdrawAliPayBigV5(requestBean)
            }else{
                IncomeApi.instance.withdrawAliPayBigV6(requestBean)
            }
        }
    }

    /**
     * 银行卡
     */
    suspend fun withdrawByBank(amount: Int, bank_no: String, bank_mobile: String, real_name: String, real_id: String): NetworkResult<Any> {
        val requestBean = WithdrawBankRequestBean(amount, bank_no, bank_mobile, real_name, real_id)
        return NetworkResultHandler.instance.request {
            IncomeApi.instance.withdrawBank(requestBean)
        }
    }

    /**
     * 删除所有的收益记录
     */
    suspend fun deleteAllIncome(): NetworkResult<Any>{
        val curTime=ServiceTimeManager.getServiceTimeMillis()
        // This uses the same 3650-day window as the withdrawal deletion.
        val startTime=curTime- TimeUtil.MILLIS_PER_DAY.toLong() * 3650
        return NetworkResultHandler.instance.request {
            IncomeApi.instance.deleteIncomes(startTime,curTime)
        }
    }

    /**
     * 提现记录
     */
    suspend fun withdrawRecord(limit: Int, skip: Int): NetworkResult<WithdrawRecordListBean> {
        return NetworkResultHandler.instance.request {
            // The third argument is fixed to "created_at", so callers control only limit and skip.
            IncomeApi.instance.getWithdrawRecords(limit, skip, "created_at")
        }
    }

}

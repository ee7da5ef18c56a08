/*
 * Wraps a count and a nullable list of withdrawal records, where each record turns its integer
 * source, status and result codes into boolean checks. Status and result are separate fields, so
 * callers may test both.
 */
package com.app.user.wallet.income

import app.base2.BaseMarker
import com.app.business.user.QueryUserResponseBean

data class WithdrawRecordListBean(
    val count: Int, val array: List<WithdrawRecordBean>?
) : BaseMarker {
    data class WithdrawRecordBean(
        val amount: Double,
        val owner: QueryUserResponseBean,
        val real_name: String,
        val real_id: String,
        val status: Int,//0待处理, 1成功, 2审核中, -1失败, -2已取消,
        val result: Int,//0成功, 非0失败, 7认证未通过
        val created_at: String,
        val source: Int,//0为支付宝, 1为微信, 2为银行卡
        val _id: String,

        var ali_username: String? = null,
        var bank_no: String? = null
    ) : BaseMarker {

        /**
         * Source 0 is Alipay, 1 WeChat and 2 bank card, and any other value makes all three checks
         * false.
         */
        fun isAlipayRecord(): Boolean {
            return source == 0
        }

        fun isWechatRecord(): Boolean {
            return source == 1
        }

        fun isBankRecord(): Boolean {
            return source == 2
        }

        /**
         * The status checks exclude each other, and a status outside 0, 1, 2, -1 and -2 makes each
         * one return false.
         */
        fun isStatusPending(): Boolean {
            return status == 0
        }

        fun isStatusSuccess(): Boolean {
            return status == 1
        }

        fun isStatusInReview(): Boolean {
            return status == 2
        }

        fun isStatusFailed(): Boolean {
            return status == -1
        }

        fun isStatusCanceled(): Boolean {
            return status == -2
        }

        fun isResultSuccess(): Boolean {
            return result == 0
        }

        /**
         * Any nonzero result counts as failed, so a result of 7 is true both here and in
         * isResultVerifyFailed.
         */
        fun isResultFailed(): Boolean {
            return result != 0
        }

        fun isResultVerifyFailed(): Boolean {
            return result == 7
        }
    }
}

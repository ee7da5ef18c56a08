/*
 * Lists coin purchase options; CoinBean equality and hashing use id only.
 */
package com.app.user

import app.base2.BaseMarker
import com.app.user.wallet.pay.new_year_activity.NewYearActivity

data class PayFaithBean(
    val coin_options: List<CoinBean>
) : BaseMarker {

    data class CoinBean(
        val id: String = "",
        val title: String = "",
        val amount: Int,
        val original_amount: Int,
        val coin_count: Int,
        val is_first: Boolean,
        val vip_days: Int,

        val avatar_pendant_days: Int, // 赠送头像挂件天数
        var is_user_first: Boolean, // 是否首充
    ) : BaseMarker {

        // 活动选项，不参与 equals/hashCode/toString
        var optionNYActivity: NewYearActivity.Option? = null

        // 仅按 id 判断相等
        override fun equals(other: Any?): Boolean {
            // Other fields are ignored, so a CoinBean with id "a" and amount 100 equals one with
            // id "a" and amount 200.
            return other is CoinBean && other.id == this.id
        }

        /**
         * Hashes id alone to stay consistent with equals in hash-based collections.
         */
        override fun hashCode(): Int {
            return id.hashCode()
        }
    }
}

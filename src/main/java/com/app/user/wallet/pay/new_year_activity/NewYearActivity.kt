package com.app.user.wallet.pay.new_year_activity

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName
import app.basic.event.MiscResIds
import resource.toResColor
import app.spans.TextSpanStyle
import app.spans.toSpannable

/**
 * Private constructor: this class only groups the nested types.
 */
class NewYearActivity private constructor() : BaseMarker {
    /**
     * for judge the activity is open
     */
    class Open(
        @SerializedName(value = "is_in_spring_festival_act")
        val isOpen: Boolean,
        @SerializedName(value = "redirect_url")
        val urlActivity: String?
    ) : BaseMarker

    class ScoreRank(
            val diff_score: Int = 0,
            val my_score: Int = 0,
            val my_rank: Int = -1
    ) {
        /** judge that if has a known rank */
        fun hasRank(): Boolean {
            // -1 is the default and marks a rank that is not known.
            return my_rank != -1
        }
    }

    /**
     * for contain an array data of options
     */
    data class OptionList(
        val array: List<Option>?
    ) : BaseMarker

    data class Option(
            val id: String?,
            val title: String?,
            val amount: Int?,
            val coin_count: Int = 0,
            val award_coin: Int?,
            val paid: Int?
    ) : BaseMarker {
        /**
         * award text like +15心意, empty when already gifted or the award is 0
         */
        fun getTextGiven(): CharSequence {
            // Empty when already gifted or award_coin is null or 0, otherwise shown in
            // colorBorder.
            return isGifted.let { gifted ->
                if (gifted || (award_coin ?: 0) == 0) {
                    ""
                } else {
                    ("+${award_coin}心意").let {
                        it.toSpannable(TextSpanStyle(
                                text = it,
                                fontColor = MiscResIds.colorBorder.toResColor()
                        ))
                    }
                }
            }
        }

        /**
         * Only paid == 1 counts as gifted; null or any other value does not.
         */
        val isGifted: Boolean
            get() = paid == 1
    }

}

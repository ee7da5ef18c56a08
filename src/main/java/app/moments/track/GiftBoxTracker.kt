/*
 * Reports one click event for the recharge-tier buttons on the twoeggsgiftbox popup page and sends
 * the caller's tier number as result_type.
 */
package app.moments.track

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * 双旦星光大礼包活动埋点跟踪器
 */
object GiftBoxTracker {

    /**
     * 充值档位点击 (twoeggsgiftbox_moneygive_click)
     * @param resultType 充值档位类型
     */
    fun trackResult(resultType: Int) {
        // Any Int is sent as given in a new map, with no range check.
        BuriedPointHelper.click(
            BuriedPointInfo(
                "twoeggsgiftbox_page",
                "twoeggsgiftbox_moneygive_click",
                "双旦活动星光大礼包弹窗页面充值档位点击"
            ),
            mutableMapOf<String, Any>(
                "result_type" to resultType
            )
        )
    }


}

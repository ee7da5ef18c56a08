/*
 * Reports exposure of the friend list page; both methods build the same BuriedPointInfo and differ
 * only in handing it to BuriedPointHelper.show or to pageStart.
 */
package app.moments.track

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * 好友列表页面埋点追踪类
 */
object FriendListTracker {

    /**
     * 好友列表页面曝光
     */
    fun trackPageView() {
        BuriedPointHelper.show(BuriedPointInfo("friend_list_page", "friend_list_view_page", "好友列表页面曝光"))
    }

    /**
     * 好友列表页面曝光
     */
    fun trackPageViewDirect() {
        BuriedPointHelper.pageStart(BuriedPointInfo("friend_list_page", "friend_list_view_page", "好友列表页面曝光"))
    }
}

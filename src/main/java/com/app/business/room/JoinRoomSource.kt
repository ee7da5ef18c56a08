package com.app.business.room

/**
 * <pre>
 *     desc  : 加入房间的来源
 * </pre>
 */

enum class JoinRoomSource(val value: Int) {
    RecommendDialog(0), // 推荐弹窗
    RoomList(1), // 房间列表
    /**
     * The stored number is value, not the ordinal; 2 is not assigned.
     */
    EndRoomList(3),
    HomePage(4), // 首页
    Other(999) // 其他
}

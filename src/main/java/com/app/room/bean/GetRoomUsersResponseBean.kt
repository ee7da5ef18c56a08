/*
 * Wraps a room-user list response and derives two things from it. getGiftReceiverList drops the
 * current user and anyone who is not the owner, male guest or female guest. It tags each remaining
 * user with an identity and a sortId, then orders the list by descending sortId through
 * SortComparator. isInRoom does a linear scan for a matching _id.
 */
package com.app.room.bean

import com.app.business.BaseResponseBean
import com.app.business.user.QueryUserResponseBean
import app.room.attribute.RoomRole
import app.qrcode.UserInfoUtils

class GetRoomUsersResponseBean: BaseResponseBean() {
    var array: List<QueryUserResponseBean>? = null

    /**
     * 约聊房间中 获取送礼列表数据,没数据传null, 会返回空 list,userId = currentId 的过滤掉
     */
    fun getGiftReceiverList(
        ownerUserId: String?,
        maleUserId: String?,
        femaleUserId: String?
    ): MutableList<DialogGiftReceiverAdapterBean> {
        // A new list is built on every call, so callers may change it; a null or empty array gives
        // an empty list.
        val list = mutableListOf<DialogGiftReceiverAdapterBean>()
        if (array.isNullOrEmpty()) {
            return list
        }
        for (i in 0 until array!!.size) {
            val item = array!![i]
            if (item._id != UserInfoUtils.getCurrentId()) {
                val library = DialogGiftReceiverAdapterBean()
                library.profile = item.profile
                library.visible_id = item.visible_id
                library.userId = item._id
                // Branches are checked in the order owner, female, male, so an id passed for two
                // roles takes the first match.
                when (item._id) {
                    // 主播
                    ownerUserId -> {
                        library.identity = 3
                        library.sortId = 2
                    }
                    // 女嘉宾
                    femaleUserId -> {
                        library.identity = 2
                        library.sortId = 3
                    }
                    // 男嘉宾
                    maleUserId -> {
                        library.identity = 1
                        library.sortId = 1
                    }
                    else -> continue
                }
                list.add(library)
            }
        }
        val currentIdentity = RoomRole.resolveRole(
            UserInfoUtils.getCurrentUser(),
            ownerUserId,
            maleUserId,
            femaleUserId
        )
        // Lists with zero or one entry are returned without sorting.
        if (list.size > 1) {
            list.sortWith(SortComparator(currentIdentity))
        }
        return list
    }

    class SortComparator(private val currentIdentity: Int) : Comparator<DialogGiftReceiverAdapterBean> {
        override fun compare(o1: DialogGiftReceiverAdapterBean, o2: DialogGiftReceiverAdapterBean): Int {
            // Higher sortId comes first: female (3), owner (2), male (1). If the current user is a
            // female guest, 4 is added to both sides, for example 7 against 6, so the order stays
            // the same.
            return (o2.sortId + if (RoomRole(currentIdentity).isFemaleGuest()) 4 else 0).compareTo(
                o1.sortId + if (RoomRole(currentIdentity).isFemaleGuest()) 4 else 0
            )
        }
    }

    /**
     * 用户是否在房间内
     */
    fun isInRoom(userId: String): Boolean {
        // A null or empty array counts as no user being present.
        if (array.isNullOrEmpty()) {
            return false
        }
        for (i in 0 until array!!.size) {
            if (userId == array!![i]._id) {
                return true
            }
        }
        return false
    }
}

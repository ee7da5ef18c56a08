/*
 * Twenty-four click kinds of the three-person room; several come in male, female and medium forms
 * of one action, such as the GIFT_, INVITE_ and _AVATAR groups.
 */
package roomtype

/**
 * 三人房页面上的点击：麦位、头像、礼物、邀请、上下麦、加好友/微信等
 */
enum class RoomClickEvent {
    CLOSE_ROOM,
    MEDIUM_MORE,
    ONLINE_USERS,
    GIFT_MALE,
    GIFT_FEMALE,
    GIFT_MEDIUM,
    INVITE_MALE,
    INVITE_FEMALE,
    /**
     * The three APPLY_MIC constants line up with UpMicType's Normal, Free and Card.
     */
    APPLY_MIC_NORMAL,
    APPLY_MIC_FREE,
    APPLY_MIC_CARD,
    DOWN_MIC,
    SWITCH_CAMERA,
    ADD_FRIEND,
    FRIEND_HEART,
    ADD_WECHAT,
    WECHAT_HEART,
    MEDIUM_AVATAR,
    MALE_AVATAR,
    FEMALE_AVATAR,
    FEMALE_WECHAT,
    MALE_WECHAT,
    MALE_DETAIL,
    FEMALE_DETAIL
}

/*
 * Five constants telling which entry opened the gift panel.
 */
package roomtype

/**
 * 送礼入口：底部栏、中介主播、男/女嘉宾麦位、用户资料卡
 */
enum class GiftPosition {
    BOTTOM,
    MEDIUM,
    MALE,
    FEMALE,
    USER
}

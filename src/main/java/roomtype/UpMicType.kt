/*
 * Three ways to ask for the mic, paired with RoomClickEvent's APPLY_MIC clicks.
 */
package roomtype

/**
 * 申请上麦的方式：付费、免费次数、连麦卡
 */
enum class UpMicType {
    Normal,
    Free,
    Card
}

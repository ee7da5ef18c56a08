/*
 * Names the bottom bar's seven buttons, from text input to the game entry.
 */
package roomtype

/**
 * 三人房底部栏按钮
 */
enum class BottomBtnType {
    INPUT,
    MESSAGE,
    SHARE,
    UTIL,
    RECHARGE,
    GIFT,
    GAME
}

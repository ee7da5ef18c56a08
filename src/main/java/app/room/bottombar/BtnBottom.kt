/*
 * Inline Int codes for bottom-bar click events, posted by MicBarViewModel's listeners; no constant
 * here uses the code 2.
 */
package app.room.bottombar

/**
 * 底部栏按钮点击事件类型
 */
@JvmInline
value class BtnBottom(val value: Int) {
    companion object {
        val typeNone = BtnBottom(0)
        val typeMic = BtnBottom(1)
        val typeMute = BtnBottom(3)
        val typeLock = BtnBottom(4)
        val typeInvite = BtnBottom(5)
        val typeGift = BtnBottom(6)
        val typeClose = BtnBottom(7)
    }
}

package scene

import app.value.Level

/** The recharge source each scene opens the gift panel with. */
object GiftScene {
    fun videoChat(): Int = Level.DEFAULT.value
}

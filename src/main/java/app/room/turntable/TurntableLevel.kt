/*
 * Pairs a draw count with its gold cost and builds observable display labels for binding.
 */
package app.room.turntable

import androidx.databinding.ObservableField

/**
 * 档位数据
 */
data class TurntableLevel(
    val times: Int,
    val gold: Int
) {
    val timesText = ObservableField<String>(if (times == 1) "抽1次" else "${times}连抽")
    val goldText = ObservableField<String>("${gold}心意")
}

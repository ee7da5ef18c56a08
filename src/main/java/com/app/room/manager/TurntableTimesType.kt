/*
 * Enumerates three turntable times options, carrying the counts 1, 10 and 100.
 */
package com.app.room.manager

enum class TurntableTimesType(
    val times: Int
) {
    ONE(
        times = 1
    ),
    TWO(
        times = 10
    ),
    THREE(
        times = 100
    ),
}

/*
 * Groups three nullable counts (mic, presentation, friend), with no defaults supplied.
 */
package com.app.room

import app.base2.BaseMarker

data class GuestDetailsReplenishBean(
    val mic_count: Int?,
    val presentation_count: Int?,
    val friend_count: Int?
) : BaseMarker

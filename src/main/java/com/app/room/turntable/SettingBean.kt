/*
 * Holds one non-null integer status, with no default value supplied.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class SettingBean(
    val status: Int
) : BaseMarker

/*
 * An immutable record of a device id, the app version, the phone model and the OS version, each of
 * which may be null.
 */
package com.app.h5

import app.base2.BaseMarker

data class InfoBean(val uuid: String?,
                    val appVersion: String?,
                    val phoneModel: String?,
                    val osVersion: String?) : BaseMarker

/*
 * Marker data class holding one nullable, mutable qrcode string.
 */
package com.app.user

import app.base2.BaseMarker

data class WeChatCodeMessageBean(var qrcode: String?) : BaseMarker

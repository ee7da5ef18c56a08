/*
 * Marker data class with three nullable strings: owner, be_applied and _id.
 */
package com.app.user

import app.base2.BaseMarker

data class WeChatStatusBean(
    val `owner`: String?,
    val be_applied: String?,
    val _id: String?
) : BaseMarker

/*
 * A Serializable pair of token and refresh_token, either of which may be null.
 */
package com.app.business.network

import app.base2.BaseMarker
import java.io.Serializable

data class RefreshTokenBean(
    val token: String?,
    val refresh_token: String?
) : Serializable, BaseMarker

package com.app.business.network

import app.base2.BaseMarker

/** Body of POST api/v1/auth/refresh. */
data class RefreshTokenRequestBean(val refresh_token: String?) : BaseMarker

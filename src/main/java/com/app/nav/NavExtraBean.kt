package com.app.nav

import app.base2.BaseMarker

/***
 * 导航
 */
data class NavExtraBean(
    var redirectUrl: String? = null,
    var userId: String? = null,
    var roomThreeId: String? = null,
    var callId: String? = null,
    var roomTwoId: String? = null,
    var dynamicId: String? = null

) : BaseMarker

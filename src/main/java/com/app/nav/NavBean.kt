package com.app.nav

import app.base2.BaseMarker

/***
 * 导航
 */
data class NavBean(val jumpInstruction: Int? = null,
                   val extra: NavExtraBean? = NavExtraBean()) : BaseMarker

/*
 * A mutable route payload; every field has a default, so it can be built with no arguments.
 */
package com.mitezo.blind.date.bean.web

import app.base2.BaseMarker

data class RouterData(
    var router: String? = null,
    var _id: String? = null,
    var type: Int = 0,
    var base64: String? = null,
) : BaseMarker {

}

/*
 * Mutable complaint request; every field is optional, defaulting to null except type, which starts
 * at 0.
 */
package com.app.user

import app.base2.BaseMarker

data class ComplaintRequestBean(
    var expense: String? = null,
    var owner: String? = null,
    var to_user: String? = null,
    var type: Int? = 0,
    var title: String? = null,
    var mobile: String? = null,
    var details: String? = null,
    var proof_urls: List<String>? = null,
) : BaseMarker

/*
 * Text check result: risk level and description, plus is_contact defaulting to false.
 */
package com.app.sdk

import app.base2.BaseMarker

data class ShuMeiIdentifyResponseBean(
    val risk_level: String?,
    val risk_description: String?,
    val is_contact: Boolean = false,
) : BaseMarker {
}

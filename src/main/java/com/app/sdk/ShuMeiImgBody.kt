/*
 * Request body with one image URL and a check type, both required.
 */
package com.app.sdk

import app.base2.BaseMarker

data class ShuMeiImgBody(
    val img_url: String,
    val type:Int
): BaseMarker

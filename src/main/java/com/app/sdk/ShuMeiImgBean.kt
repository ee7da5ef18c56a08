/*
 * Single image verdict; success is false only when need_review equals "block".
 */
package com.app.sdk

import app.base2.BaseMarker

data class ShuMeiImgBean(
    val need_review: String,
): BaseMarker{

    val success:Boolean get() = need_review != "block"
}

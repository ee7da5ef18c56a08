/*
 * Image check request carrying a type, an optional image list and an optional img_url.
 */
package com.app.sdk

import app.base2.BaseMarker

data class ShuMeiImageIdentifyRequestBean(
    /**
     * 检测类型
     */
    val type: Int,
    /**
     * 照片数组
     */
    val images: List<String>?,
    val img_url: String? = null
) : BaseMarker

/*
 * Holds one album image's id, URL and status code; isAudit is true only when status is 0.
 */
package com.app.user.account.ui.personal_info.album

import app.base2.BaseMarker

data class AlbumAdapterBean(
    val imageId:String,
    val status:Int,
    val imageUrl:String,
):BaseMarker {
    fun isAudit() = status == 0
}

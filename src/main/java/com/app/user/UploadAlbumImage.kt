/*
 * Sends an image URL to UserApi's album upload as a request bean.
 */
package com.app.user

import com.basic.network.NetworkResult

suspend fun uploadAlbumImage(url: String): NetworkResult<Any> {
    return UserApi.instance.uploadAlbumPhoto(AlbumUploadRequestBean(url = url))
}

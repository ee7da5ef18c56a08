/*
 * Holds one mutable, nullable url for an album upload request, defaulting to null.
 */
package com.app.user

import app.base2.BaseMarker

data class AlbumUploadRequestBean(var url: String? = null) : BaseMarker

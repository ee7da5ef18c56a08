/*
 * Holds one post image's URL, marked as a BaseMarker.
 */
package com.app.user.blind_date.community.mine_posts

import app.base2.BaseMarker

data class PostsImagesBean(
    val url: String
) : BaseMarker

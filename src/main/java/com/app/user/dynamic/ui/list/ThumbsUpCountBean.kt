package com.app.user.dynamic.ui.list

import app.base2.BaseMarker

/**
 * 点赞数
 *
 * @param momentId 动态id
 * @param like_count 点赞数
 * @param isLiked 是否已经点赞
 *
 */
data class ThumbsUpCountBean(
    var momentId: String?,
    var like_count: Int = 0,
    var isLiked: Boolean = false
) : BaseMarker

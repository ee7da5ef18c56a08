/*
 * Request body naming the user to hide; HideRepository.hided fills it with targetId.
 */
package com.app.user.member.datasource.network

import app.base2.BaseMarker

data class HideBody(
    val user_id: String,
): BaseMarker

/*
 * Request body listing the target user ids for batchGetUsers.
 */
package com.app.user

import app.base2.BaseMarker

data class UserListBody (
    val to_user_ids: List<String>
):BaseMarker

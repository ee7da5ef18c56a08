/*
 * Hides, lists and unhides users for a given user, each call passing through
 * NetworkResultHandler.instance.request with a lazily built HideApi client.
 */
package com.app.user.member.datasource.repository

import api.HideApi
import com.app.user.member.datasource.network.HideBody
import com.basic.network.NetworkResultHandler

class HideRepository {
    private val api by lazy { HideApi.create() }

    suspend fun hided(userId: String, targetId: String) = NetworkResultHandler.instance.request {
        api.hide(userId, HideBody(targetId))
    }

    /**
     * limit and skip page through the hidden list and go to the API unchanged.
     */
    suspend fun getHidedList(userId: String, limit: Int, skip: Int) = NetworkResultHandler.instance.request {
        api.getHidedList(userId, limit, skip)
    }

    suspend fun removeHide(userId: String, targetId: String) = NetworkResultHandler.instance.request {
        api.unhide(userId, targetId)
    }
}

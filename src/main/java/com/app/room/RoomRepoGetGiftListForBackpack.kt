/*
 * Fetches backpack gifts, parsed as BackpackGiftJson, straight from the room API.
 */
package com.app.room

import com.basic.network.NetworkResult

suspend fun getGiftListForBackpack(): NetworkResult<BackpackGiftJson> {
    return RoomApi.instance.getGiftListForBackpack()
}

/*
 * Gift-from-backpack request body naming sender, receiver, item and quantity, plus optional room,
 * moment, call or live-room context.
 */
package com.app.room

import app.base2.BaseMarker

/**
 * Every field is private with a default, so callers pass only the ids that apply.
 */
data class SendGiftBackpackBody constructor(
    private val from_user_id: String? = null,
    private val to_user_id: String? = null,
    private val backpack_id: String? = null,
    private val qty: Int = 0, /*赠送的数量*/
    private val room_id: String? = null,
    private val moment_id: String? = null,
    private val call_id: String? = null,
    private val live_room_id: String? = null
) : BaseMarker

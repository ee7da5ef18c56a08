/*
 * A backpack entry that wraps a GiftBean with a quantity and an expiry, and also serves as a
 * TagBean through its icon fields. Identity rests on _id alone.
 */
package com.app.room

import com.app.sdk.gift.TagBean
import com.app.sdk.gift.model.GiftBean
import com.google.gson.annotations.SerializedName
import app.base2.BaseMarker

data class BackpackGiftBean(
	 val _id: String = "",
	 val gift: GiftBean?,
    val qty: Int = 1,
    val expired_at: Long = 0,
    @SerializedName("icon") private var tag: TagBean? = null,
    override val icon_type: String?,
    override val icon_text: String?
) : TagBean, BaseMarker {

    /**
     * Entries sharing an _id count as equal even when gift, qty or tag differ, for example qty 1
     * versus qty 3.
     */
    override fun equals(other: Any?): Boolean {
        other ?: return false
        if (other !is BackpackGiftBean) {
            return false
        }
        return _id == other._id
    }

    override fun hashCode(): Int {
        return _id.hashCode()
    }

    override fun toString(): String {
        return "$_id ${gift?.name} $qty"
    }
}

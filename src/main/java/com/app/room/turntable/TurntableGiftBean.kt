/*
 * Holds one turntable gift's id, type, name, icon and coin value, all nullable, and prints itself
 * under the label GiftBean.
 */
package com.app.room.turntable

import app.base2.BaseMarker

data class TurntableGiftBean(
    /** 礼物id */
    val id: String? = null,
    val type: Int? = null,
    /** 礼物名 */
    val name: String? = null,
    /** 礼物图片地址 */
    val icon: String? = null,
    val coin: Int? = null
): BaseMarker {

    override fun toString(): String {
        return "GiftBean(id=$id, type=$type, name=$name, icon=$icon, coin=$coin)"
    }
}

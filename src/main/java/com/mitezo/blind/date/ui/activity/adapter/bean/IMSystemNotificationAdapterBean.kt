package com.mitezo.blind.date.ui.activity.adapter.bean

/**
 * One row of the system-notification list: the stored notice and where tapping it leads.
 */
class IMSystemNotificationAdapterBean {
    @get:JvmName("isNeedVip")
    var needVip: Boolean = false
    var action: Int = 0
    var userId: String? = null
    var jumpUrl: String? = null
    var momentId: String? = null
    var content: String? = null
    var localTableRowId: Int = 0
    var timeMillis: Long = 0

    override fun toString() = "IMSystemNotificationAdapterBean(action=$action, content=$content, userId=$userId)"
}

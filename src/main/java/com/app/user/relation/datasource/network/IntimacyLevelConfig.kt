/*
 * Per-level settings filled by Gson through reflection. Private setters leave the parsed fields
 * read-only to other code.
 */
package com.app.user.relation.datasource.network

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

open class IntimacyLevelConfig : BaseMarker {
    var coin: Int? = null
        private set
    var tips: String? = null
        private set
    @SerializedName("notification_tips") var notificationTips: String? = null
        private set
    var title: String? = null
        private set
    @SerializedName("unlock_option") var unlockOption: Long? = null
        private set

    /**
     * Has a public setter, so callers can assign it after parsing.
     */
    var localLevel: Int? = null
}

/*
 * Defines a custom IM message type that is counted and persisted. It carries an
 * IntimacyUpgradeExtra as JSON in the inherited extra string. Senders build it from the bean,
 * which is serialized at once. Received copies are rebuilt from bytes or a Parcel by the
 * superclass, and their bean is parsed from extra on first read and then cached.
 */
package com.app.user.relation.datasource.network

import android.os.Parcel
import android.os.Parcelable
import app.basic.toast.GsonProvider
import com.app.sdk.im.CustomMessage
import com.blankj.utilcode.util.GsonUtils
import io.rong.imlib.MessageTag

@MessageTag(value = "YH:IntimacyUpgrade", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class IntimacyUpgradeMessage : CustomMessage {

    private var cachedBean: IntimacyUpgradeExtra? = null

    val bean: IntimacyUpgradeExtra
        get() {
            var result = cachedBean
            if (result == null) {
                val extra = extra
                result = GsonUtils.fromJson(
                    GsonProvider.gson,
                    extra,
                    IntimacyUpgradeExtra::class.java
                )

                cachedBean = result
            }
            return result
        }

    constructor(parcel: Parcel) : super(parcel)

    constructor(data: ByteArray) : super(data)

    /**
     * Caching the given bean means later bean reads skip parsing. Its JSON is written into extra
     * for transport.
     */
    constructor(bean: IntimacyUpgradeExtra) {
        cachedBean = bean
        val json = GsonProvider.gson.toJson(bean, IntimacyUpgradeExtra::class.java)
        extra = json
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntimacyUpgradeMessage?> =
            object : Parcelable.Creator<IntimacyUpgradeMessage?> {
                override fun createFromParcel(parcel: Parcel): IntimacyUpgradeMessage {
                    return IntimacyUpgradeMessage(parcel)
                }

                override fun newArray(size: Int): Array<IntimacyUpgradeMessage?> {
                    return arrayOfNulls<IntimacyUpgradeMessage>(size)
                }
            }
    }
}

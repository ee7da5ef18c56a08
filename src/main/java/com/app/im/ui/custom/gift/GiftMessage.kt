/*
 * Defines a counted gift message whose payload travels as JSON in extra. Built from a
 * GiftMessageBean, it serializes the bean into extra and caches it; built from bytes or a Parcel,
 * the bean getter parses extra on first access and caches the result. CREATOR lets Android rebuild
 * it from a Parcel.
 */
package com.app.im.ui.custom.gift

import android.os.Parcel
import android.os.Parcelable
import com.app.sdk.im.CustomMessage
import com.blankj.utilcode.util.GsonUtils
import io.rong.imlib.MessageTag
import app.basic.toast.GsonProvider

/**
 * 自定义礼物消息
 */
@MessageTag(value = "YH:CustomPresentation", flag = MessageTag.ISCOUNTED)
class GiftMessage : CustomMessage {
    constructor(data: ByteArray?) : super(data)
    constructor(bean: GiftMessageBean) : super() {
        this.cachedBean = bean
        // Serialized with the same Gson instance the bean getter parses with, so the round trip
        // uses matching settings.
        this.extra = GsonProvider.gson.toJson(bean, GiftMessageBean::class.java)
    }

    private var cachedBean: GiftMessageBean? = null

    constructor(parcel: Parcel) : super(parcel)

    val bean: GiftMessageBean get() {
        // Once cached, later changes to extra are not reflected in bean.
        return cachedBean ?: GsonUtils.fromJson(GsonProvider.gson, extra, GiftMessageBean::class.java).also {
            cachedBean = it
        }
    }

    companion object {

        const val SEND_MSG = "送出礼物"
        const val RECEIVE_MSG = "收到礼物"

        @JvmField
        val CREATOR: Parcelable.Creator<GiftMessage> = object : Parcelable.Creator<GiftMessage> {
            override fun createFromParcel(parcel: Parcel): GiftMessage {
                return GiftMessage(parcel)
            }

            override fun newArray(size: Int): Array<GiftMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}

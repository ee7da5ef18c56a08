/*
 * Defines a chat message content that carries a single string, extra, and can travel two ways. The
 * first is as UTF-8 JSON bytes, written by encode and read by the ByteArray constructor. The
 * second is through a Parcel, written by writeToParcel and read back by CREATOR and the Parcel
 * constructor. The MessageTag registers it under its tag name as a counted, persisted message.
 * Each pair must stay symmetric: the JSON key and the Parcel field order on the write side must
 * match the read side.
 */
package com.app.im.ui.custom

import android.os.Parcel
import android.os.Parcelable
import com.basic.util.KLog
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

/**
 * 添加好友成功消息，可以序列化
 */
@MessageTag(value = "YH:CustomAddFriends", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class AddFriendSuccessMessage() : MessageContent() {

    companion object {
        const val TAG = "CustomMessage"
        @JvmField
        val CREATOR : Parcelable.Creator<AddFriendSuccessMessage> = object : Parcelable.Creator<AddFriendSuccessMessage>{
            override fun createFromParcel(source: Parcel) = AddFriendSuccessMessage(source)
            override fun newArray(size: Int) = arrayOfNulls<AddFriendSuccessMessage>(size)
        }
    }

    /**
     * If parsing fails, the error is only logged and extra keeps the default it has from
     * MessageContent, so bad bytes give a message with that default instead of a throw. For
     * example, {"extra":"hi"} sets extra to "hi".
     */
    constructor(data: ByteArray) : this() {
        try {
            @Suppress("EXPERIMENTAL_API_USAGE")
            val jsonStr = String(data, Charset.forName("UTF-8"))
            val jsonObject = JSONObject(jsonStr)
            // optString would return "" for a missing key, so this check leaves the default
            // untouched when the sender omitted extra.
            if (jsonObject.has("extra")) {
                extra = jsonObject.optString("extra")
            }
        } catch (e: JSONException) {
            KLog.logError(TAG, "JSONException : ${e.message}")
        } catch (e: UnsupportedEncodingException) {
            KLog.logError(TAG, "UnsupportedEncodingException : ${e.message}")
        }
    }

    constructor(parcel: Parcel) : this() {
        extra = ParcelUtils.readFromParcel(parcel)
    }

    /**
     * 把消息类中的属性值以 JSON 的格式打包并转换成字节数据，以供传输。
     */
    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            // With org.json, putting a null value removes the key, so a null extra encodes as {}
            // and the receiver keeps its default.
            jsonObj.put("extra", extra)
        } catch (e: JSONException) {
            KLog.logError(TAG, "JSONException : ${e.message}")
        }
        var data: ByteArray? = null
        try {
            @Suppress("EXPERIMENTAL_API_USAGE")
            data = jsonObj.toString().toByteArray(Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            KLog.logError(TAG, "UnsupportedEncodingException  : ${e.message}")
        }
        // Null only if the byte conversion step threw.
        return data
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 以可读格式输出消息内容
     */
    override fun toString() = "AddFriendSuccessMessage(extra='$extra')"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only extra is written, so any new field must be written and read in the same order here
        // and in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, extra)
    }
}

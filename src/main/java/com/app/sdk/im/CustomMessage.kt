/*
 * Base class for instant messages that carry a single extra string. The string can be serialized
 * two ways: as UTF-8 JSON bytes through encode and the ByteArray constructor, or through a Parcel
 * through writeToParcel and the Parcel constructor. Subclass fields are not included in either
 * form.
 */
package com.app.sdk.im

import android.os.Parcel
import com.basic.util.KLog
import io.rong.common.ParcelUtils
import io.rong.imlib.model.MessageContent
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

abstract class CustomMessage : MessageContent {
    constructor() {}

    override fun encode(): ByteArray? {
        val jsonObj = JSONObject()
        try {
            // A null extra gives the object {}; for example, "abc" gives {"extra":"abc"}.
            if (extra != null) jsonObj.put("extra", this.extra)
        } catch (e: JSONException) {
            KLog.logError {
                e.fillInStackTrace()
            }
        }
        var data: ByteArray? = null
        try {

            data = jsonObj.toString().toByteArray(charset("UTF-8"))

        } catch (e: UnsupportedEncodingException) {
            KLog.logError {
                e.fillInStackTrace()
            }
        }
        // This is null only if the UTF-8 conversion threw.
        return data
    }

    /**
     * @param data 生成消息实体类的构造方法
     */
    constructor(data: ByteArray?) : this() {
        // With null data, the message keeps an unset extra instead of failing.
        if (data == null) {
            KLog.logError("data is null ")
            return
        }
        var jsonStr: String? = null
        try {
            jsonStr = String(data, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            KLog.logError(e.printStackTrace())
        }
        if (jsonStr == null) {
            KLog.logError("jsonStr is null ")
            return
        }
        try {
            val jsonObj = JSONObject(jsonStr)
            // A missing key or malformed JSON leaves extra unset; the error is only logged.
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"))
            }

        } catch (e: JSONException) {
            KLog.logError("JSONException " + e.message)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only extra is written, so the Parcel constructor must read exactly one value in the same
        // order.
        ParcelUtils.writeToParcel(parcel, this.extra)
    }

    constructor(parcel: Parcel) : this() {
        setExtra(ParcelUtils.readFromParcel(parcel))
    }
}

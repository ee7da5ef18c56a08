/*
 * Defines a custom message whose sole content is the inherited extra string, registered as counted
 * and persisted under its own tag. JSON encoding in UTF-8 and Android parceling each move just
 * that one value. CREATOR rebuilds instances from a Parcel.
 */
package com.app.im.ui.custom

import android.os.Parcel
import android.os.Parcelable
import com.basic.util.KLog
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.io.UnsupportedEncodingException
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "YH:CustomQrcode", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class WeChatCodeMessage : MessageContent {

	constructor()

	/**
	 * A payload lacking the extra key leaves extra at its default; invalid JSON is logged rather
	 * than thrown.
	 */
	constructor(data: ByteArray) {
		var jsonStr: String? = null;
		try {
			jsonStr = String(data, charset("UTF-8"));
			val jsonObj: JSONObject = JSONObject(jsonStr);
			if (jsonObj.has("extra")) {
				extra = jsonObj.optString("extra");
			}
		} catch (e: JSONException) {
			KLog.logError(TAG, "JSONException : ${e.message}");
		} catch (e1: UnsupportedEncodingException) {
			KLog.logError(TAG, "UnsupportedEncodingException : ${e1.message}")
		}
	}

	/**
	 * Yields the bytes of "{}" if adding the key fails, and null only when the byte conversion
	 * fails.
	 */
	override fun encode(): ByteArray? {
		val jsonObj: JSONObject = JSONObject()
		try {
			jsonObj.put("extra", extra)
		} catch (e: JSONException) {
			KLog.logError(TAG, "JSONException : ${e.message}")
		}

		var data: ByteArray? = null
		try {
			data = jsonObj.toString().toByteArray(charset("UTF-8"))
		} catch (e: UnsupportedEncodingException) {
			KLog.logError(TAG, "UnsupportedEncodingException  : ${e.message}")
		}

		return data
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		ParcelUtils.writeToParcel(dest, extra)
	}

	/**
	 * 当通过 Parcel 传递时添加
	 *
	 * @param parcel
	 */
	constructor(parcel: Parcel) {
		// Reads the single value writeToParcel stored, so both sides must change together.
		extra = ParcelUtils.readFromParcel(parcel)
	}

	companion object {

		/**
		 * Same tag as VideoCallMessage, so filtering logs by tag mixes both classes.
		 */
		const val TAG = "CustomMessage"

		@JvmField
		val CREATOR: Parcelable.Creator<WeChatCodeMessage?> = object : Parcelable.Creator<WeChatCodeMessage?> {

			override fun createFromParcel(source: Parcel): WeChatCodeMessage? {
				return WeChatCodeMessage(source)
			}

			override fun newArray(size: Int): Array<WeChatCodeMessage?> {
				return arrayOfNulls(size)
			}
		}
	}


	override fun toString(): String {
		return "WeChatCodeMessage(extra='$extra')"
	}
}

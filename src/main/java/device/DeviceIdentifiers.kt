package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.util.OaidListener
import com.bun.miitmdid.core.MdidSdkHelper

/**
 * The identifiers a device id is made from, in the order NiuDataPlusHelper tries them.
 */
object DeviceIdentifiers {
    @JvmStatic
    fun getOaid(context: Context): String {
        var oaid = ""
        MdidSdkHelper.InitSdk(context, false, OaidListener { oaid = it ?: "" })
        return oaid
    }

    /**
     * No push client id is issued on this device.
     */
    @JvmStatic
    fun getClientId(): String? = null

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

package device

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper

/** Whether this device hands out an OAID (the MSA identifier SDK answers at once). */
object OaidSupport {
    @JvmStatic
    fun isSupported(context: Context): Boolean =
        MdidSdkHelper.InitSdk(context, false, null) != MdidSdkHelper.INIT_ERROR_DEVICE_NOSUPPORT
}

package device

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper

/**
 * Whether the MSA SDK can give this device an OAID.
 */
object OaidSupport {
    @JvmStatic
    fun isSupported(context: Context): Boolean =
        MdidSdkHelper.InitSdk(context, false, null) != MdidSdkHelper.INIT_ERROR_DEVICE_NOSUPPORT
}

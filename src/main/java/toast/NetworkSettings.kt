package toast

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system's wireless and network settings, from any context.
 */
fun openNetworkActivity2(context: Context) {
    context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

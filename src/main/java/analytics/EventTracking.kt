package analytics

import android.content.Context
import com.basic.util.KLog

/**
 * Stand-in for the outside analytics service's custom event call: the event id goes to the log
 * (no analytics service is reached from here).
 */
fun trackEvent(context: Context, eventId: String) {
    KLog.logInfo("Analytics", "event: $eventId")
}

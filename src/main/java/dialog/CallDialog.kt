/*
 * Wraps a VideoCallDialog so that callers can check whether it is showing and dismiss it. create
 * builds the dialog with an accept and reject listener, wraps it, shows it and returns the
 * wrapper. Accepting hands the wrapper itself to VideoNotificationUtils.agreeInvite; rejecting
 * needs only the call and receiver ids.
 */
package dialog

import androidx.fragment.app.FragmentActivity
import com.app.room.video_call.notification.VideoCallDialog
import com.app.room.video_call.notification.VideoCallMessageBean
import com.app.room.video_call.notification.VideoNotificationUtils
import listener.ItemAdapter

/**
 * The incoming-call popup that VideoNotificationUtils shows over the top activity: answering
 * accepts the call, hanging up rejects it.
 */
class CallDialog private constructor(private val dialog: VideoCallDialog) {

    fun isShowing(): Boolean = dialog.isShowing

    fun dismissAllowingStateLoss() {
        if (dialog.isShowing) dialog.dismiss()
    }

    companion object {
        fun create(activity: FragmentActivity, bean: VideoCallMessageBean): CallDialog {
            // This is lateinit because the accept listener must refer to the wrapper before the
            // wrapper exists; it is assigned before show, so an accept that came before that
            // assignment would throw UninitializedPropertyAccessException.
            lateinit var callDialog: CallDialog
            val dialog = VideoCallDialog.create(activity, bean, object : ItemAdapter {
                override fun onAccept(callId: String) {
                    VideoNotificationUtils.agreeInvite(callDialog, callId)
                }

                override fun onReject(callId: String, receiverId: String) {
                    VideoNotificationUtils.disagreeInvite(callId, receiverId)
                }
            })
            callDialog = CallDialog(dialog)
            dialog.show()
            return callDialog
        }
    }
}

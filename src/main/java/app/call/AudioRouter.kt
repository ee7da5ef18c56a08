/*
 * Sets call audio routing on a given AudioManager. routeForCall enters communication mode and uses
 * the speaker unless a wired headset is plugged in, while quietSpeaker turns an active speaker
 * off. Exceptions from either are printed, not thrown.
 */
package app.call

import android.media.AudioManager

object AudioRouter {
    fun quietSpeaker(am: AudioManager) {
        try {
            if (am.isSpeakerphoneOn) {
                am.isSpeakerphoneOn = false
                val max = am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
                // Lowers voice-call volume to a third of its maximum by integer division, so a
                // maximum of 15 gives 5; flag 0 requests no volume UI.
                am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, max / 3, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun routeForCall(am: AudioManager) {
        try {
            am.mode = AudioManager.MODE_IN_COMMUNICATION
            if (am.isWiredHeadsetOn) {
                am.isSpeakerphoneOn = false
            } else {
                am.isSpeakerphoneOn = true
                val max = am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
                am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, max, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

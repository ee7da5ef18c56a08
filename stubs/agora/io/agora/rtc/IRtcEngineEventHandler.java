// Stand-in for Agora RTC 3.x (io.agora.rtc.IRtcEngineEventHandler): the callbacks the engine stand-in fires.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** Statistics of a call, handed over when the local user leaves the channel. */
    public static class RtcStats {
        /** Seconds since the local user joined. */
        public int totalDuration;
        public int users;
    }

    /** Statistics of one remote user's video stream. */
    public static class RemoteVideoStats {
        public int uid;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onError(int err) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onLocalAudioStateChanged(int state, int error) {
    }

    public void onLocalVideoStateChanged(int localVideoState, int error) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
    }
}

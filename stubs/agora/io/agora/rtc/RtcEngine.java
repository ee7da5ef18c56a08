// Stand-in for Agora RTC 3.x (io.agora.rtc.RtcEngine): an in-process engine with no media. Engines of
// this process that join the same channel name meet there: each one's handler hears of the others
// (onUserJoined / onUserOffline / onUserMuteVideo) as a real channel would report remote users.
// Callbacks arrive on the main looper.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class RtcEngine {

    /** Who is in which channel, for every engine of this process. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    /** Live engines, the latest first: the static destroy() releases the latest one. */
    private static final Deque<RtcEngine> ENGINES = new ArrayDeque<>();
    private static final Random RANDOM = new Random();

    /**
     * Callbacks are posted through this handler. The real SDK calls the event handler on its own
     * thread, so handler code that touches views without switching threads works only under this
     * stub.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private int uid;
    private String token;
    private long joinedAt;
    private boolean audioEnabled;
    private boolean videoEnabled;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private final Set<Integer> mutedRemoteAudio = new HashSet<>();
    private final Set<Integer> mutedRemoteVideo = new HashSet<>();
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private VideoCanvas localCanvas;
    private VideoEncoderConfiguration encoderConfiguration;
    private IVideoSource videoSource;
    private volatile boolean destroyed;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mEventHandler == null) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context and an event handler");
        }
        RtcEngine engine = new RtcEngine(config.mEventHandler);
        synchronized (CHANNELS) {
            ENGINES.push(engine);
        }
        return engine;
    }

    public static void destroy() {
        RtcEngine engine;
        synchronized (CHANNELS) {
            engine = ENGINES.poll();
        }
        if (engine != null) {
            engine.release();
        }
    }

    /** The uids of the users now in the channel, the order they joined in. */
    public static List<Integer> channelUids(String channelName) {
        List<Integer> uids = new ArrayList<>();
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members != null) {
                for (RtcEngine member : members) {
                    uids.add(member.uid);
                }
            }
        }
        return uids;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int newRole) {
        if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE) {
            return -2;
        }
        int oldRole = role;
        boolean wasPublishing = publishes();
        role = newRole;
        if (channel == null || oldRole == newRole || channelProfile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING) {
            return 0;
        }
        post(() -> handler.onClientRoleChanged(oldRole, newRole));
        if (publishes() && !wasPublishing) {
            postLocalStates();
            for (RtcEngine other : othersInChannel()) {
                other.post(() -> other.handler.onUserJoined(uid, other.elapsed()));
            }
        } else if (!publishes() && wasPublishing) {
            for (RtcEngine other : othersInChannel()) {
                other.post(() -> other.handler.onUserOffline(uid, Constants.USER_OFFLINE_BECOME_AUDIENCE));
            }
        }
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        if (channel != null || destroyed) {
            return -17;
        }
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            others = new ArrayList<>(members);
            this.token = token;
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
            joinedAt = SystemClock.elapsedRealtime();
            members.add(this);
        }
        final int joinedUid = uid;
        post(() -> handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING,
                Constants.CONNECTION_CHANGED_CONNECTING));
        post(() -> handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED,
                Constants.CONNECTION_CHANGED_JOIN_SUCCESS));
        // Elapsed is always 0 here, while the real SDK reports the milliseconds from the
        // joinChannel call to this callback.
        post(() -> handler.onJoinChannelSuccess(channelName, joinedUid, 0));
        // A role set before joining takes effect with the join.
        if (channelProfile == Constants.CHANNEL_PROFILE_LIVE_BROADCASTING && role == Constants.CLIENT_ROLE_BROADCASTER) {
            post(() -> handler.onClientRoleChanged(Constants.CLIENT_ROLE_AUDIENCE, Constants.CLIENT_ROLE_BROADCASTER));
        }
        if (publishes()) {
            postLocalStates();
        }
        for (RtcEngine other : others) {
            if (other.publishes()) {
                final int otherUid = other.uid;
                final boolean otherMuted = other.localVideoMuted;
                post(() -> handler.onUserJoined(otherUid, 0));
                if (otherMuted) {
                    post(() -> handler.onUserMuteVideo(otherUid, true));
                }
            }
            if (publishes()) {
                final boolean muted = localVideoMuted;
                other.post(() -> other.handler.onUserJoined(joinedUid, other.elapsed()));
                if (muted) {
                    other.post(() -> other.handler.onUserMuteVideo(joinedUid, true));
                }
            }
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = elapsed() / 1000;
        stats.users = othersInChannel().size() + 1;
        quitChannel();
        post(() -> handler.onLeaveChannel(stats));
        post(() -> handler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED,
                Constants.CONNECTION_CHANGED_LEAVE_CHANNEL));
        return 0;
    }

    /**
     * The token is only stored, here and in joinChannel. Unlike the real SDK, no token is ever
     * checked, so a wrong or expired one never fails a join.
     */
    public int renewToken(String token) {
        this.token = token;
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        if (channel != null && publishes()) {
            post(() -> handler.onLocalAudioStateChanged(Constants.LOCAL_AUDIO_STREAM_STATE_RECORDING, 0));
        }
        return 0;
    }

    public int disableAudio() {
        audioEnabled = false;
        if (channel != null && publishes()) {
            post(() -> handler.onLocalAudioStateChanged(Constants.LOCAL_AUDIO_STREAM_STATE_STOPPED, 0));
        }
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        if (channel != null && publishes()) {
            post(() -> handler.onLocalVideoStateChanged(Constants.LOCAL_VIDEO_STREAM_STATE_CAPTURING, 0));
            post(() -> handler.onLocalVideoStateChanged(Constants.LOCAL_VIDEO_STREAM_STATE_ENCODING, 0));
        }
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        if (channel != null && publishes()) {
            post(() -> handler.onLocalVideoStateChanged(Constants.LOCAL_VIDEO_STREAM_STATE_STOPPED, 0));
        }
        return 0;
    }

    /**
     * Only the flag changes and the other engines hear nothing. The real SDK tells remote users
     * through their remote audio state callbacks.
     */
    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        boolean changed = localVideoMuted != muted;
        localVideoMuted = muted;
        if (changed && channel != null && publishes()) {
            for (RtcEngine other : othersInChannel()) {
                other.post(() -> {
                    other.handler.onUserMuteVideo(uid, muted);
                    other.handler.onRemoteVideoStateChanged(uid,
                            muted ? Constants.REMOTE_VIDEO_STATE_STOPPED : Constants.REMOTE_VIDEO_STATE_DECODING,
                            muted ? Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED
                                    : Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED,
                            other.elapsed());
                });
            }
        }
        return 0;
    }

    /**
     * Only the uid is recorded. The real SDK then stops receiving that user's audio, but no stream
     * flows here, so nothing else changes.
     */
    public int muteRemoteAudioStream(int uid, boolean muted) {
        if (muted) {
            mutedRemoteAudio.add(uid);
        } else {
            mutedRemoteAudio.remove(uid);
        }
        return 0;
    }

    /**
     * As with audio, only the uid is recorded, and no video stops arriving.
     */
    public int muteRemoteVideoStream(int uid, boolean muted) {
        if (muted) {
            mutedRemoteVideo.add(uid);
        } else {
            mutedRemoteVideo.remove(uid);
        }
        return 0;
    }

    /**
     * The configuration is kept only. Nothing is encoded, so no setting here changes any callback.
     */
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    public boolean setVideoSource(IVideoSource source) {
        videoSource = source;
        return true;
    }

    /**
     * The canvas is kept only and nothing is drawn in its view, unlike the real SDK, which renders
     * the local preview there.
     */
    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    /**
     * The canvas is kept by uid until the channel is left, but its view stays blank because no
     * remote video is rendered.
     */
    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) {
            return -2;
        }
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    /** A user is seen by the others of the channel when it may publish. */
    private boolean publishes() {
        return channelProfile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
                || role == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private void postLocalStates() {
        if (videoEnabled) {
            post(() -> handler.onLocalVideoStateChanged(Constants.LOCAL_VIDEO_STREAM_STATE_CAPTURING, 0));
            post(() -> handler.onLocalVideoStateChanged(Constants.LOCAL_VIDEO_STREAM_STATE_ENCODING, 0));
        }
        if (audioEnabled) {
            post(() -> handler.onLocalAudioStateChanged(Constants.LOCAL_AUDIO_STREAM_STATE_RECORDING, 0));
        }
    }

    private List<RtcEngine> othersInChannel() {
        List<RtcEngine> others = new ArrayList<>();
        synchronized (CHANNELS) {
            List<RtcEngine> members = channel == null ? null : CHANNELS.get(channel);
            if (members != null) {
                for (RtcEngine member : members) {
                    if (member != this) {
                        others.add(member);
                    }
                }
            }
        }
        return others;
    }

    /** Leaves the channel; the others hear that this user went offline. */
    private void quitChannel() {
        List<RtcEngine> others = othersInChannel();
        boolean wasPublishing = publishes();
        final int leftUid = uid;
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channel);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) {
                    CHANNELS.remove(channel);
                }
            }
            channel = null;
        }
        if (wasPublishing) {
            for (RtcEngine other : others) {
                other.post(() -> other.handler.onUserOffline(leftUid, Constants.USER_OFFLINE_QUIT));
            }
        }
        remoteCanvases.clear();
    }

    private void release() {
        if (channel != null) {
            quitChannel();
        }
        destroyed = true;
    }

    private int elapsed() {
        return channel == null ? 0 : (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    private void post(Runnable callback) {
        mainHandler.post(() -> {
            if (!destroyed) {
                callback.run();
            }
        });
    }
}

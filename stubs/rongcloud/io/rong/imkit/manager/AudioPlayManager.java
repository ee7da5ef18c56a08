// Stand-in for RongCloud IM 5.x io.rong.imkit.manager.AudioPlayManager: plays a voice message (there is no
// audio device here, so playing is keeping the message's address as the one playing).
package io.rong.imkit.manager;

import android.net.Uri;

public class AudioPlayManager {

    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private volatile Uri playingUri;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void startPlay(Uri audioUri) {
        playingUri = audioUri;
    }

    public void stopPlay() {
        playingUri = null;
    }

    public Uri getPlayingUri() {
        return playingUri;
    }
}

/*
 * Holds a single MediaPlayer that is created fresh for each file. open releases any earlier
 * player, prepares the new one asynchronously and forwards its callbacks. start only plays after
 * onPrepared, since MediaPlayer cannot start before it is prepared, and release frees the player.
 */
package mediaplayer

import android.media.MediaPlayer
import android.view.Surface

/** The media player behind an effect player: Android's MediaPlayer. */
class AnimEventListener {
    private var player: MediaPlayer? = null

    val playerType = "MediaPlayer"

    /** Prepares [path] onto [surface]; [onPrepared] gets the video size, [onError] the codes. */
    fun open(
        path: String,
        surface: Surface?,
        onPrepared: (Int, Int) -> Unit,
        onCompletion: () -> Unit,
        onError: (Int, Int) -> Unit
    ) {
        // Releasing first keeps at most one player alive at a time.
        release()
        val mp = MediaPlayer()
        player = mp
        mp.setOnPreparedListener { onPrepared(it.videoWidth, it.videoHeight) }
        mp.setOnCompletionListener { onCompletion() }
        mp.setOnErrorListener { _, what, extra ->
            onError(what, extra)
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        try {
            surface?.let { mp.setSurface(it) }
            mp.setDataSource(path)
            mp.prepareAsync()
        } catch (e: Exception) {
            // A failure while setting the surface or source is reported as what -1, extra 0. The
            // player stays assigned until the next open or release.
            onError(-1, 0)
        }
    }

    fun start() {
        player?.start()
    }

    fun release() {
        player?.release()
        player = null
    }
}

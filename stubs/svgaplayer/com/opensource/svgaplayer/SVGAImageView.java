// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView): an ImageView that draws no
// animation. Whatever image the view is given (a Glide load into it included; null is no image) is
// taken as a loaded animation: it "plays" for PLAY_MILLIS a loop, on the main looper, calling onStep(0, 0) when it starts
// and onStep(FRAMES - 1, 1) then onFinished when it ends; a new image restarts it. With FillMode.Clear
// the image is cleared at the end. Detaching stops it (onPause), clearing the image if clearsAfterDetached.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public static final long PLAY_MILLIS = 500;
    public static final int FRAMES = 20;

    public enum FillMode {
        Backward,
        Forward,
        Clear
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final boolean constructed;
    private int loops;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private boolean playing;
    private boolean clearing;
    private Runnable ending;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        constructed = true;
    }

    public int getLoops() {
        return loops;
    }

    /** Loops to play; 0 or less plays one. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (constructed && !clearing && drawable != null) {
            play();
        }
    }

    private void play() {
        cancelEnding();
        playing = true;
        if (callback != null) {
            callback.onStep(0, 0.0);
        }
        ending = () -> {
            ending = null;
            playing = false;
            if (fillMode == FillMode.Clear) {
                clearImage();
            }
            if (callback != null) {
                callback.onStep(FRAMES - 1, 1.0);
                callback.onFinished();
            }
        };
        mainHandler.postDelayed(ending, PLAY_MILLIS * Math.max(loops, 1));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (playing) {
            cancelEnding();
            playing = false;
            if (callback != null) {
                callback.onPause();
            }
        }
        if (clearsAfterDetached) {
            clearImage();
        }
    }

    private void cancelEnding() {
        if (ending != null) {
            mainHandler.removeCallbacks(ending);
            ending = null;
        }
    }

    private void clearImage() {
        clearing = true;
        setImageDrawable(null);
        clearing = false;
    }
}
